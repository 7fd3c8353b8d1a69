/*
 * Represents one saved address of a user, with contact details and coordinates, and can be passed
 * between Android components as a Parcelable. String getters pass their fields through
 * MyApplication.ReturnStringForNull, while setters store values unchanged. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR is how the platform
 * rebuilds instances from a Parcel.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.jalberia.onemoreagain.utils.MyApplication;

public class AddressModel implements Parcelable {
    private long userRecvAddressId;
    private long userId;
    /**
     * Read and written by two getter and setter pairs, isIsDefault/setIsDefault and
     * isDefault/setDefault, which both act on this same field.
     */
    private boolean isDefault;
    private String province;
    private String city;
    private String area;
    private String address;
    private String linkName;
    private String linkPhone;
    private double longitude;
    private double latitude;
    /**
     * Boxed, so it can hold null as a third state besides true and false; writeToParcel carries
     * that null across.
     */
    private Boolean canSelect;

    public long getUserRecvAddressId() {
        return userRecvAddressId;
    }

    public void setUserRecvAddressId(long userRecvAddressId) {
        this.userRecvAddressId = userRecvAddressId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getProvince() {
        return MyApplication.ReturnStringForNull(province);
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return MyApplication.ReturnStringForNull(city);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return MyApplication.ReturnStringForNull(area);
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return MyApplication.ReturnStringForNull(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkName() {
        return MyApplication.ReturnStringForNull(linkName);
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return MyApplication.ReturnStringForNull(linkPhone);
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    /**
     * Joins the fields, a missing one as "", with no separator. For example, province "A", city "B",
     * area "C" and address "D" give "ABCD". getAreaAddress puts spaces between parts and leaves out
     * the street address.
     */
    public String getAllAddress(){
        return getProvince() + getCity() + getArea() + getAddress();
    }

    /**
     * With province "A", city "B" and area "C", the result is "A B C".
     */
    public String getAreaAddress(){
        return getProvince() + " " + getCity() + " " + getArea();
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * LatLng takes latitude first, then longitude, the reverse of the field order here. A new
     * object is built on each call from the two primitive values, so changing it does not touch
     * this model.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public Boolean getCanSelect() {
        return canSelect;
    }

    public void setCanSelect(Boolean canSelect) {
        this.canSelect = canSelect;
    }

    public AddressModel() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of writes is the parcel format: the Parcel constructor reads the same
        // twelve fields in exactly this order. Adding or moving a field here needs the same change
        // there, or values shift into the wrong fields.
        dest.writeLong(this.userRecvAddressId);
        dest.writeLong(this.userId);
        // The flag is stored as a single byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeString(this.linkName);
        dest.writeString(this.linkPhone);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        // writeValue records a type tag with the value, which lets a null canSelect come back as
        // null.
        dest.writeValue(this.canSelect);
    }

    protected AddressModel(Parcel in) {
        this.userRecvAddressId = in.readLong();
        this.userId = in.readLong();
        this.isDefault = in.readByte() != 0;
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.linkName = in.readString();
        this.linkPhone = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.canSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: the platform uses createFromParcel to rebuild a single
     * address and newArray for typed arrays.
     */
    public static final Parcelable.Creator<AddressModel> CREATOR = new Parcelable.Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
