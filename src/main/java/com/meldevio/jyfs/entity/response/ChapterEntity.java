/*
 * Holds a chapter's title and chapter text with its course id, and passes them between components
 * as a Parcelable. The only constructor reads from a Parcel, so instances here come only from one.
 * The write and read sides must keep the same field order.
 */
package com.meldevio.jyfs.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entry of the course tab list: a course chapter with the course it belongs to.
 */
public class ChapterEntity implements Parcelable {
    private Integer courseId;
    private String title;
    private String chapter;

    protected ChapterEntity(Parcel in) {
        // A 0 marker byte means courseId was null; otherwise an int follows, as writeToParcel
        // wrote it.
        if (in.readByte() == 0) {
            courseId = null;
        } else {
            courseId = in.readInt();
        }
        title = in.readString();
        chapter = in.readString();
    }

    public static final Creator<ChapterEntity> CREATOR = new Creator<ChapterEntity>() {
        @Override
        public ChapterEntity createFromParcel(Parcel in) {
            return new ChapterEntity(in);
        }

        @Override
        public ChapterEntity[] newArray(int size) {
            return new ChapterEntity[size];
        }
    };

    public Integer getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getChapter() {
        return chapter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the marker byte before the optional id, which keeps the layout the constructor
        // expects to read.
        if (courseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(courseId);
        }
        dest.writeString(title);
        dest.writeString(chapter);
    }
}
