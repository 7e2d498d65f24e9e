package com.meldevio.jyfs.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

/**
 * Watch progress of a course: one row per course, keyed by the course id.
 */
@Entity
public class VideoHistoryEntity {
    @Id
    private Long courseId;
    private Integer position;
    private String chapter;
    @Generated(hash = 1213074017)
    public VideoHistoryEntity(Long courseId, Integer position, String chapter) {
        this.courseId = courseId;
        this.position = position;
        this.chapter = chapter;
    }
    @Generated(hash = -1941621560)
    public VideoHistoryEntity() {
    }
    public Long getCourseId() {
        return this.courseId;
    }
    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }
    public Integer getPosition() {
        return this.position;
    }
    public void setPosition(Integer position) {
        this.position = position;
    }
    public String getChapter() {
        return this.chapter;
    }
    public void setChapter(String chapter) {
        this.chapter = chapter;
    }
}
