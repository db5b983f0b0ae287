/*
 * Supplies the Parcelable creator for BaseData: the untyped interface methods pass to typed
 * helpers, which call the Parcel constructor or allocate an empty array of the requested size.
 */
package com.alteza.pricetool.biz.base;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseDataCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createData(source);
    }

    public BaseData createData(Parcel source) {
        return new BaseData(source);
    }

    public BaseData[] newDataArray(int size) {
        return new BaseData[size];
    }

    @Override
    public Object[] newArray(int size) {
        return newDataArray(size);
    }
}
