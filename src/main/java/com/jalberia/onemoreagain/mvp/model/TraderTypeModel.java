package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * A top category of merchants on the home grid. province, city, lat and lng are set by the client
 * to the place the merchant list of the category is searched around.
 */
public class TraderTypeModel {
    private String name;
    private String categoryCode;
    private String iconUrl;
    private String province;
    private String city;
    private double lat;
    private double lng;

    public String getName() {
        return MyApplication.ReturnStringForNull(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryCode() {
        return MyApplication.ReturnStringForNull(categoryCode);
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getIconUrl() {
        return MyApplication.ReturnStringForNull(iconUrl);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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
}
