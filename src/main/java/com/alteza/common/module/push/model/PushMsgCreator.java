/*
 * Raw Parcelable.Creator for PushMsg. Its interface methods delegate to typed helpers that call
 * PushMsg's Parcel constructor or allocate a PushMsg array of the given size.
 */
package com.alteza.common.module.push.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PushMsgCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createMsg(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newMsgArray(size);
    }

    public PushMsg createMsg(Parcel parcel) {
        return new PushMsg(parcel);
    }

    public PushMsg[] newMsgArray(int size) {
        return new PushMsg[size];
    }
}
