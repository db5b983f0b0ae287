/*
 * Mutable tracestat row with public fields; the constructor stores the data array by reference, so
 * changes made through either holder are seen by both.
 */
package com.alteza.common.module.stat;

/**
 * One row of the tracestat table.
 */
public class TraceRecord {

    public long id;

    public byte[] data;
    public int priority;
    public long insertTime;
    public int extraCode;
    public String extraMsg;

    public TraceRecord(long id, byte[] data, int priority, long insertTime, int extraCode, String extraMsg) {
        this.id = id;
        this.data = data;
        this.priority = priority;
        this.insertTime = insertTime;
        this.extraCode = extraCode;
        this.extraMsg = extraMsg;
    }
}
