/*
 * Holds a process id, a short process name and CPU time samples. Only the id and name pass between
 * components through Android's Parcel, and ProcessInfoCreator rebuilds instances with the
 * package-private Parcel constructor.
 */
package com.alteza.common.module.test;

import android.os.Parcel;
import android.os.Parcelable;

public class ProcessInfo implements Parcelable {
    public int pid;
    public String name;
    public float[] cpuTimes;

    public float[] getCpuTimes() {
        return cpuTimes;
    }

    public void setCpuTimes(float[] cpuTimes) {
        this.cpuTimes = cpuTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, pid then name, must match the read order in the Parcel constructor.
        // cpuTimes is not written, so a rebuilt copy has it null.
        dest.writeInt(pid);
        dest.writeString(name);
    }
    
    public static final Parcelable.Creator<ProcessInfo> CREATOR
    = new ProcessInfoCreator();

    public ProcessInfo() {}

    ProcessInfo(Parcel in) {
        pid = in.readInt();
        name = in.readString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two instances are equal when their names match, whatever their pid or cpuTimes.
        if (o instanceof ProcessInfo) {
            ProcessInfo info = (ProcessInfo) o;
            return name.equals(info.name);
        }
        return super.equals(o);
    }
}
