package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalberia.onemoreagain.utils.MyApplication;

import java.util.ArrayList;

/**
 * A province, city or district. A province lists its cities in childList; shortName is set by the
 * client to the province name of a city. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
public class AreaModel implements Parcelable {
    private long id;
    private String name;
    private String shortName;
    private ArrayList<AreaModel> childList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return MyApplication.ReturnStringForNull(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return MyApplication.ReturnStringForNull(shortName);
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Never null, so a child can be added right after construction.
     */
    public ArrayList<AreaModel> getChildList() {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        return childList;
    }

    public AreaModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeTypedList(getChildList());
    }

    protected AreaModel(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.shortName = in.readString();
        this.childList = in.createTypedArrayList(AreaModel.CREATOR);
    }

    public static final Parcelable.Creator<AreaModel> CREATOR = new Parcelable.Creator<AreaModel>() {
        @Override
        public AreaModel createFromParcel(Parcel source) {
            return new AreaModel(source);
        }

        @Override
        public AreaModel[] newArray(int size) {
            return new AreaModel[size];
        }
    };
}
