/*
 * Carries one Serializable payload plus the inherited count through a Parcel, writing the int and
 * then the object, and reading them back in that same order.
 */
package com.alteza.pricetool.biz.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseData<T extends Serializable> extends BaseModel implements Parcelable {

    public T data;

    public BaseData() {

    }

    public BaseData(Parcel source) {
        this.count = source.readInt();
        this.data = (T) source.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Rebuilds instances from a Parcel by calling this class's Parcel constructor.
     */
    public static final Parcelable.Creator<BaseData> CREATOR = new BaseDataCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeSerializable(this.data);
    }

    @Override
    public String toString() {
        return "BaseData [mData=" + data + "]";
    }
}
