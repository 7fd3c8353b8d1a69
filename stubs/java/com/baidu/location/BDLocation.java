// Stand-in for Baidu location SDK's BDLocation: one location fix with its administrative address.
package com.baidu.location;

/**
 * An immutable fix of coordinates and address parts, built only inside this package, as
 * LocationClient does.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final Address address;

    BDLocation(double latitude, double longitude, String province, String city, String district, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Address getAddress() {
        return address;
    }
}
