/*
 * Holds one stored report row: its id, type code, serialized message bytes, priority and insert
 * time, plus an extra code and message set only by the longer constructor.
 */
package com.alteza.common.module.stat;

/**
 * 埋点上报记录
 */
public class ReportRecord {

    public long id;

    public int type;

    public byte[] data;
    public int priority;
    public long insertTime;
    public int extraCode;
    public String extraMsg;

    public ReportRecord(long id, byte[] data, int type, int priority, long insertTime) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.priority = priority;
        this.insertTime = insertTime;
    }

    public ReportRecord(long id, byte[] data, int type, int priority, long insertTime, int extraCode, String extraMsg) {
        this(id, data, type, priority, insertTime);
        this.extraCode = extraCode;
        this.extraMsg = extraMsg;
    }
}
