/*
 * Request body with two settable fields; courseId is sent under the key course_id and chapter
 * under its own name.
 */
package com.meldevio.jyfs.entity.request;

import com.google.gson.annotations.SerializedName;

public class CourseRequest {
    @SerializedName("course_id")
    private Integer courseId;
    private String chapter;

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
