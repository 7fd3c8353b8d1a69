package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * One corner of a merchant's delivery area; the corners in order make the polygon.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
public class TraderbusScopeModel implements Parcelable {
    private double latitude;
    private double longitude;

    /**
     * Baidu's LatLng takes latitude first, then longitude. A new instance is built on every call.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public TraderbusScopeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected TraderbusScopeModel(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<TraderbusScopeModel> CREATOR = new Parcelable.Creator<TraderbusScopeModel>() {
        @Override
        public TraderbusScopeModel createFromParcel(Parcel source) {
            return new TraderbusScopeModel(source);
        }

        @Override
        public TraderbusScopeModel[] newArray(int size) {
            return new TraderbusScopeModel[size];
        }
    };
}
