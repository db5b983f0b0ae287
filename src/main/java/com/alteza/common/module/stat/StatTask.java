/*
 * Base for report tasks run by the send threads: flush stores buffered data, and send uploads
 * stored data.
 */
package com.alteza.common.module.stat;

import android.content.Context;

/**
 * 埋点统计上报任务
 */
public abstract class StatTask {

    protected final Context context;

    StatTask(Context context) {
        this.context = context;
    }

    /**
     * 将缓存中的数据刷入持久层
     */
    protected abstract void flush();

    /**
     * 发送埋点数据
     */
    protected abstract void send(int priority);
}
