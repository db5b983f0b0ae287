/*
 * Parcelable model of one push message. It holds an id, title, content, type, time, read state and
 * two extension fields. PushMsgCreator rebuilds it through the Parcel constructor, which reads the
 * fields in the same order writeToParcel writes them.
 */
package com.alteza.common.module.push.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息实体
 */

public class PushMsg implements Parcelable {


    /**
     * Values for readState. Nothing here assigns them, so a default-constructed message holds 0,
     * which matches neither.
     */
    public static final int STATE_UNREAD = 1;
    public static final int STATE_READ = 2;


    public int msgId;
    public String title;
    public String content;
    /**
     * 消息类型
     */
    public int msgType;
    public long time;
    /**
     * 阅读状态
     */
    public int readState;
    /**
     * 拓展字段1
     */
    public int extend1;
    /**
     * 拓展字段2
     */
    public String extend2;


    public PushMsg() {
    }

    public static final Parcelable.Creator<PushMsg> CREATOR = new PushMsgCreator();

    /**
     * The field order mirrors writeToParcel, with the long time between the ints; a mismatch in
     * type or order misreads every later field.
     */
    public PushMsg(Parcel in) {
        msgId = in.readInt();
        title = in.readString();
        content = in.readString();
        msgType = in.readInt();
        time = in.readLong();
        readState = in.readInt();
        extend1 = in.readInt();
        extend2 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(msgType);
        dest.writeLong(time);
        dest.writeInt(readState);
        dest.writeInt(extend1);
        dest.writeString(extend2);
    }


    @Override
    public String toString() {
        return "GjjPushMsg" +
                " [mMsgID=" + msgId +
                ", mMsgTitle=" + title +
                ", mMsgContent=" + content +
                ", mMsgType=" + msgType +
                ", mTime=" + time +
                ", mReadState=" + readState +
                ", mExtend1=" + extend1 +
                ", mExtend2=" + extend2 +
                "]";
    }
}
