/*
 * Lets Parcel rebuild SearchRequest through its Parcel constructor and make SearchRequest arrays
 * of the size asked.
 */
package com.alteza.pricetool.biz.plansearch;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchRequestCreator implements Parcelable.Creator<SearchRequest> {

    @Override
    public SearchRequest createFromParcel(Parcel in) {
        return new SearchRequest(in);
    }

    @Override
    public SearchRequest[] newArray(int size) {
        return new SearchRequest[size];
    }
}
