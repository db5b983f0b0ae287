/*
 * Parcelable record of one metric value: pid, metric type, value and process name, written and
 * read in that order. CREATOR rebuilds it through the Parcel constructor.
 */
package com.alteza.common.module.test;

import android.os.Parcel;
import android.os.Parcelable;

public class PerfSample implements Parcelable {

    public int pid;

    public int type;

    public float value;

    public String processName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeInt(type);
        dest.writeFloat(value);
        dest.writeString(processName);
    }

    public static final Creator<PerfSample> CREATOR = new PerfSampleCreator();

    public PerfSample() {
    }

    /**
     * Package-private, so outside this package instances come from CREATOR or the public
     * constructor.
     */
    PerfSample(Parcel in) {
        pid = in.readInt();
        type = in.readInt();
        value = in.readFloat();
        processName = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        boolean r = true;
        if (o != this) {
            if (o instanceof PerfSample) {
                PerfSample s1 = (PerfSample) o;
                // Equality uses only pid and type, ignoring value and name. Anything that is not a
                // PerfSample, including null, falls back to Object identity and is therefore
                // unequal.
                r = pid == s1.pid && type == s1.type;
            } else {
                r = super.equals(o);
            }
        }
        return r;
    }
}
