package com.meldevio.jyfs.entity.response;

/**
 * A course the user owns, with the course itself.
 */
public class UserCourseEntity {
    private Integer courseId;
    /**
     * The nested course object is null when the response omits it, even though courseId may be
     * set.
     */
    private CourseEntity course;

    public Integer getCourseId() {
        return courseId;
    }

    public CourseEntity getCourse() {
        return course;
    }
}
