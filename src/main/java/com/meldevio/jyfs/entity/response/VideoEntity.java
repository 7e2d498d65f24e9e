package com.meldevio.jyfs.entity.response;

/**
 * A lesson of a course chapter; cover is the URL of its picture, videoUrl that of its video.
 */
public class VideoEntity {
    /**
     * Every field is boxed, so a key missing from the response stays null. Unbox id and courseId
     * with care.
     */
    private Integer id;
    private Integer courseId;
    private String cover;
    private String videoUrl;

    public Integer getId() {
        return id;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
