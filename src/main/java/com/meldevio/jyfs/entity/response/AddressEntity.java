/*
 * Holds a delivery address and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. The nullable id is preceded
 * by a marker byte, 0 for null and 1 for a value, while isDefault is written as a plain int.
 * CREATOR rebuilds instances through the protected constructor.
 */
package com.meldevio.jyfs.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery address; also the body of address/create. isDefault is 1 for the default address, 0
 * otherwise.
 */
public class AddressEntity implements Parcelable {
    private Integer id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    private int isDefault;

    public AddressEntity() {
    }

    protected AddressEntity(Parcel in) {
        // The marker byte from writeToParcel tells whether an int follows. Reading an int without
        // this check would shift every later field out of place.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        isDefault = in.readInt();
    }

    /**
     * Parcelable requires this public static field under this exact name; Android uses it to
     * rebuild addresses from a Parcel.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Takes 1 for the default address and 0 otherwise. This class has no matching getter.
     */
    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the read in the Parcel constructor: the marker byte comes first, and the int
        // follows only when id is set. A new address without an id therefore comes back as null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeInt(isDefault);
    }
}
