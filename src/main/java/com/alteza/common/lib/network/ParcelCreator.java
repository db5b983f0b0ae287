/*
 * Rebuilds a NetworkInfo from a Parcel: the first int picks the enum constant by ordinal, then
 * five fields are read back in the order they were written.
 */
package com.alteza.common.lib.network;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator<NetworkInfo> {
    ParcelCreator() {
    }

    @Override
    public NetworkInfo createFromParcel(Parcel source) {
        NetworkInfo networkInfo = NetworkInfo.values()[source.readInt()];
        // These assignments overwrite fields on the shared enum constant itself.
        networkInfo.label = source.readString();
        networkInfo.type = source.readInt();
        networkInfo.subtype = source.readString();
        networkInfo.extra = source.readString();
        networkInfo.detail = source.readString();
        return networkInfo;
    }

    @Override
    public NetworkInfo[] newArray(int size) {
        return new NetworkInfo[size];
    }
}
