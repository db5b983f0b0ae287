/*
 * Parcelable creator for PhotoInfo: createFromParcel hands the whole Parcel to PhotoInfo's
 * package-private constructor, and newArray allocates an empty typed array of the asked size.
 */
package com.alteza.pricetool.biz.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PhotoInfo through its Parcel constructor.
 */
final class PhotoInfoCreator implements Parcelable.Creator<PhotoInfo> {

    @Override
    public PhotoInfo createFromParcel(Parcel source) {
        return new PhotoInfo(source);
    }

    @Override
    public PhotoInfo[] newArray(int size) {
        return new PhotoInfo[size];
    }
}
