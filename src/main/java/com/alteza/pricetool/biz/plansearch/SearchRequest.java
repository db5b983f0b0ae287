/*
 * Carries the floor-plan search parameters as a Parcelable so they can travel between Android
 * components. A Parcel stores values by position, not by name, so the constructor must read each
 * field with the same type and in the same place that writeToParcel writes it. Adding, removing or
 * reordering a field in one method but not the other shifts every later value.
 */
package com.alteza.pricetool.biz.plansearch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The floor-plan search's parameters (the same values go into the query string). Parcel order:
 * writeToParcel and SearchRequest(Parcel) list the fields alike.
 */
public class SearchRequest implements Parcelable {

    public String appKey;
    public String appSecret;
    public String sign;
    public String query;
    public long timestamp;
    public int start;
    public int num;
    public int cityId;

    /**
     * Android finds this static CREATOR by its name when it rebuilds a SearchRequest from a
     * Parcel.
     */
    public static final Creator<SearchRequest> CREATOR = new SearchRequestCreator();

    /**
     * Strings start null and numbers start 0 until the caller fills them.
     */
    public SearchRequest() {
    }

    SearchRequest(Parcel in) {
        this.appKey = in.readString();
        this.appSecret = in.readString();
        this.sign = in.readString();
        this.query = in.readString();
        // timestamp is the one long, so readLong here must pair with writeLong; reading an int
        // instead would misalign start, num and cityId.
        this.timestamp = in.readLong();
        this.start = in.readInt();
        this.num = in.readInt();
        this.cityId = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appKey);
        dest.writeString(this.appSecret);
        dest.writeString(this.sign);
        dest.writeString(this.query);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.start);
        dest.writeInt(this.num);
        dest.writeInt(this.cityId);
    }
}
