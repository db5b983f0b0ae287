/*
 * A Parcelable holding one enabled flag, written as the int 1 or 0 and read back by CREATOR.
 */
package com.alteza.common.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 调试开关, 通过广播在进程间传递.
 */
public class DebugSwitchEvent implements Parcelable {

    public static final Creator<DebugSwitchEvent> CREATOR = new Creator<DebugSwitchEvent>() {
        @Override
        public DebugSwitchEvent createFromParcel(Parcel source) {
            // Only 1 reads back as true; any other int gives false.
            return new DebugSwitchEvent(source.readInt() == 1);
        }

        @Override
        public DebugSwitchEvent[] newArray(int size) {
            return new DebugSwitchEvent[size];
        }
    };

    public final boolean enabled;

    public DebugSwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled ? 1 : 0);
    }
}
