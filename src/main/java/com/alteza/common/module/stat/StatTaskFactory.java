/*
 * create hands out StatReporter's getInstance result, never a new task.
 */
package com.alteza.common.module.stat;

/**
 * 埋点任务工厂 (StatUploadThread 使用)
 */
@Deprecated
public class StatTaskFactory {

    public static StatTask create() {
        return StatReporter.getInstance();
    }
}
