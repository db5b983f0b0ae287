/*
 * Priority level constants; StatReporter stores LEVEL_TWO as the priority of click rows.
 */
package com.alteza.common.module.stat;

/**
 * 上报优先级
 */
@Deprecated
public class StatPriority {

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE = 3;
}
