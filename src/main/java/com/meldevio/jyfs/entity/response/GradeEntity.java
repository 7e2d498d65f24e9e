package com.meldevio.jyfs.entity.response;

/**
 * A school grade: its id and display name.
 */
public class GradeEntity {
    /**
     * This is boxed, so a grade missing from the JSON stays null rather than 0.
     */
    private Integer grade;
    private String gradeName;

    public Integer getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }
}
