/*
 * Raw Parcelable.Creator for PushInfo. Its two interface methods delegate to typed helpers that
 * either call PushInfo's Parcel constructor or allocate a PushInfo array of the requested size.
 */
package com.alteza.common.module.push;

import android.os.Parcel;
import android.os.Parcelable;

final class PushInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createPushInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPushInfoArray(size);
    }

    public PushInfo createPushInfo(Parcel parcel) {
        return new PushInfo(parcel);
    }

    public PushInfo[] newPushInfoArray(int size) {
        return new PushInfo[size];
    }
}
