/*
 * Parcelable factory: createFromParcel builds a PerfSample from the parcel's current position, and
 * newArray returns an array of the given size holding only nulls.
 */
package com.alteza.common.module.test;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PerfSample from parcels for PerfSample.CREATOR.
 */
final class PerfSampleCreator implements Parcelable.Creator<PerfSample> {

    @Override
    public PerfSample createFromParcel(Parcel source) {
        return new PerfSample(source);
    }

    @Override
    public PerfSample[] newArray(int size) {
        return new PerfSample[size];
    }
}
