package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * A place to deliver to or search around: the current location (type 0) or a saved address or
 * search result (type 1). title is the street line, address the wider area. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
public class LocationModel implements Parcelable {
    private String province;
    private String city;
    private String area;
    private String address;
    private String title;
    private double lat;
    private double lng;
    private int type;

    public LocationModel() {
    }

    /**
     * The current location as the location client reports it, built as the location picker builds
     * it: area is the district and title the street with its number.
     */
    public LocationModel(BDLocation bdLocation) {
        this.province = bdLocation.getProvince();
        this.city = bdLocation.getCity();
        this.area = bdLocation.getDistrict();
        this.title = bdLocation.getAddress().street + bdLocation.getAddress().streetNumber;
        this.address = province + city;
        this.lat = bdLocation.getLatitude();
        this.lng = bdLocation.getLongitude();
        this.type = 0;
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

    /**
     * May be null or empty when the district is not known yet.
     */
    public String getArea() {
        return area;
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

    public String getTitle() {
        return MyApplication.ReturnStringForNull(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Baidu's LatLng takes latitude first, then longitude. A new instance is built on every call.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeString(this.title);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.type);
    }

    protected LocationModel(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.title = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<LocationModel> CREATOR = new Parcelable.Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel source) {
            return new LocationModel(source);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };
}
