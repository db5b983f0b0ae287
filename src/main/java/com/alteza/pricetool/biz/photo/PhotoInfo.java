/*
 * Parcelable record of a photo URL and an int checked state, with constants for the unchecked and
 * checked values. The Parcel constructor reads url and then checked, in the order writeToParcel
 * writes them, so the two must change together.
 */
package com.alteza.pricetool.biz.photo;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoInfo implements Parcelable {
    public static final int STATE_UNCHECKED = 0;

    public static final int STATE_CHECKED = 1;

    public static final Creator<PhotoInfo> CREATOR = new PhotoInfoCreator();

    public String url;

    public int checked;

    public static final int DEFAULT_SIZE = 12;

    public PhotoInfo() {
        // default construct

    }

    public PhotoInfo(Parcel in) {
        url = in.readString();
        checked = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(checked);
    }

    @Override
    public String toString() {
        return "PhotoInfo [mUrl=" + url + ", mIsChecked=" + checked + "]";
    }

}
