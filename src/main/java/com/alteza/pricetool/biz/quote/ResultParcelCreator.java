/*
 * Rebuilds PriceData objects from a Parcel for Android's parceling: createFromParcel hands the
 * parcel to the PriceData(Parcel) constructor, and newArray returns a typed PriceData[] so
 * unparceled arrays have the right element type.
 */
package com.alteza.pricetool.biz.quote;

import android.os.Parcel;
import android.os.Parcelable;

final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return this.newResultArray(size);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readResult(parcel);
    }

    public PriceData readResult(Parcel source) {
        return new PriceData(source);
    }

    public PriceData[] newResultArray(int size) {
        return new PriceData[size];
    }
}
