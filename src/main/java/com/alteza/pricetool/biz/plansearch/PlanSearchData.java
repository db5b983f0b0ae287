/*
 * Holds one floor plan from the search response as public fields, filled by whatever parses the
 * response. Parcelable lets it be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.alteza.pricetool.biz.plansearch;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanSearchData implements Parcelable {


    public String obsPlanId;
    public String commName;
    public String planCity;
    public String formatModifiedTime;
    public String formatCreated;
    public long modifiedTime;
    public String pics;
    public long created;
    /**
     * Image the list row displays.
     */
    public String smallPics;
    public float area;
    public String specName;
    public float srcArea;
    /**
     * Row caption; null or empty shows as blank text.
     */
    public String name;


    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }


    /**
     * Strings, longs and floats are interleaved here. A reader that takes them in any other order
     * misreads every later field, so a new field must go at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.obsPlanId);
        dest.writeString(this.commName);
        dest.writeString(this.planCity);
        dest.writeString(this.formatModifiedTime);
        dest.writeString(this.formatCreated);
        dest.writeLong(this.modifiedTime);
        dest.writeString(this.pics);
        dest.writeLong(this.created);
        dest.writeString(this.smallPics);
        dest.writeFloat(this.area);
        dest.writeString(this.specName);
        dest.writeFloat(this.srcArea);
        dest.writeString(this.name);
    }
    //序列化的过程
    public static final Creator<PlanSearchData> CREATOR = new PlanSearchDataCreator();
    /**
     * Leaves every field at its default, for example name null and area 0.
     */
    public PlanSearchData() {
    }
    //从Parcel中按顺序读取每一个字段
    protected PlanSearchData(Parcel in) {
        this.obsPlanId = in.readString();
        this.commName = in.readString();
        this.planCity = in.readString();
        this.formatModifiedTime = in.readString();
        this.formatCreated = in.readString();
        this.modifiedTime = in.readLong();
        this.pics = in.readString();
        this.created = in.readLong();
        this.smallPics = in.readString();
        this.area = in.readFloat();
        this.specName = in.readString();
        this.srcArea = in.readFloat();
        this.name = in.readString();
    }
}
