// Stand-in for EasyPhotos (com.huantansheng.easyphotos.models.album.entity): a picked photo file.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    public String path;
    public long size;

    /**
     * Holds only path and size, whereas the library's Photo also carries name, width, height, type
     * and more.
     */
    public Photo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    protected Photo(Parcel in) {
        path = in.readString();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
