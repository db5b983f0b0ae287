/*
 * Lets Parcel rebuild PlanSearchData through its Parcel-reading constructor and make typed arrays
 * of it. PlanSearchData.CREATOR holds an instance.
 */
package com.alteza.pricetool.biz.plansearch;

import android.os.Parcel;
import android.os.Parcelable;

final class PlanSearchDataCreator implements Parcelable.Creator<PlanSearchData> {



    @Override
    public PlanSearchData createFromParcel(Parcel source) {
        return new PlanSearchData(source);
    }

    @Override
    public PlanSearchData[] newArray(int size) {
        return new PlanSearchData[size];
    }
}
