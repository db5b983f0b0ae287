/*
 * Rebuilds ProcessInfo objects from a Parcel for ProcessInfo.CREATOR through the package-private
 * constructor, and makes typed arrays for Parcel array reads.
 */
package com.alteza.common.module.test;

import android.os.Parcel;
import android.os.Parcelable;

final class ProcessInfoCreator implements Parcelable.Creator<ProcessInfo> {

    @Override
    public ProcessInfo createFromParcel(Parcel source) {
        return new ProcessInfo(source);
    }

    @Override
    public ProcessInfo[] newArray(int size) {
        return new ProcessInfo[size];
    }
}
