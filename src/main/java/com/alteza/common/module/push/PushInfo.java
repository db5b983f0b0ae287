/*
 * Parcelable carrier for one push. It holds an id, title, summary, time, display type, action type
 * with its click target, and a nested Parcelable detail. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, and PushInfoCreator rebuilds instances through
 * that constructor.
 */
package com.alteza.common.module.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送的相关信息
 */
public class PushInfo implements Parcelable {

    /**
     * Codes meant for showType; this class only stores them and assigns them no behavior.
     */
    public static final int SHOW_TYPE_1 = 1;
    public static final int SHOW_TYPE_2 = 2;
    public static final int SHOW_TYPE_3 = 3;
    public static final int SHOW_TYPE_4 = 4;
    public static final int SHOW_TYPE_5 = 5;

    /** 推送ID */
    public int pushId;
    /** 推送标题 */
    public String title;
    /** 推送摘要 */
    public String summary;
    /** 推送时间 */
    public long pushTime;

    /**
     * 推送消息在客户端的显示方式
     */
    public int showType;

    /** 将要执行的操作 */
    public int actionType;
    /** 点击执行,对应actionType */
    public String clickAction;

    /** 推送详情 */
    public Parcelable detail;

    public PushInfo() {

    }

    /**
     * The read order must match writeToParcel field for field; reordering one side alone shifts
     * every later value.
     */
    public PushInfo(Parcel in) {
        pushId = in.readInt();
        title = in.readString();
        summary = in.readString();
        pushTime = in.readLong();
        showType = in.readInt();
        actionType = in.readInt();
        clickAction = in.readString();
        // The detail's class is resolved with this class's loader, so its type must be loadable
        // from here.
        detail = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pushId);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeLong(pushTime);
        dest.writeInt(showType);
        dest.writeInt(actionType);
        dest.writeString(clickAction);
        dest.writeParcelable(detail, flags);
    }

    /**
     * Parcel readers look up this static field to rebuild a PushInfo.
     */
    public static final Parcelable.Creator<PushInfo> CREATOR = new PushInfoCreator();

    @Override
    public String toString() {
        return "GjjPushInfo" +
                " [mPushID=" + pushId +
                ", mPushTitle=" + title +
                ", mPushSummery=" + summary +
                ", mPushTime=" + pushTime +
                ", mShowType=" + showType +
                ", mActionType=" + actionType +
                ", mClickAction=" + clickAction +
                ", mPushDetail" +detail +
                "]";
    }
}
