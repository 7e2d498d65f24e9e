/*
 * Holds a course's display data and price and passes it between components as a Parcelable. Each
 * nullable number (id, price, discount) is written as a marker byte, 0 for null and 1 for present,
 * followed by its value only when present. The constructor reads everything back in the same
 * order: id, title, subtitle, cover, price, discount.
 */
package com.meldevio.jyfs.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Course with its price in yuan; discount is in tenths (8.5 means 85%), 0 for none.
 */
public class CourseEntity implements Parcelable {
    private Integer id;
    private String title;
    private String subtitle;
    private String cover;
    private Double price;
    private Double discount;

    protected CourseEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        subtitle = in.readString();
        cover = in.readString();
        // Each nullable Double has its own marker, so a course with a price but no discount reads
        // back with price set and discount null.
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        if (in.readByte() == 0) {
            discount = null;
        } else {
            discount = in.readDouble();
        }
    }

    public static final Creator<CourseEntity> CREATOR = new Creator<CourseEntity>() {
        @Override
        public CourseEntity createFromParcel(Parcel in) {
            return new CourseEntity(in);
        }

        @Override
        public CourseEntity[] newArray(int size) {
            return new CourseEntity[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCover() {
        return cover;
    }

    public Double getPrice() {
        return price;
    }

    public Double getDiscount() {
        return discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(cover);
        // A price of 99.0 writes byte 1 and then the double; a null price writes only byte 0.
        // Adding a field means changing both this method and the constructor in step.
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(price);
        }
        if (discount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discount);
        }
    }
}
