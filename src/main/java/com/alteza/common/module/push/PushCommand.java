/*
 * Holds one push command: a class name, a method name and a JSON argument object, all set once by
 * the constructor and only read afterwards.
 */
package com.alteza.common.module.push;

import org.json.JSONObject;

/**
 * 推送命令
 */
public class PushCommand {

    /** 命令的关键KEY */
    public static final String KEY_CLASS = "clz";
    /**
     * Companion JSON keys to KEY_CLASS; this class defines them but parses nothing itself.
     */
    public static final String KEY_ARGS = "args";
    public static final String KEY_METHOD = "method";

    private String className;
    private JSONObject args;
    private String method;

    public String getClassName() {
        return className;
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getArgs() {
        return args;
    }

    public PushCommand(String className, JSONObject args, String method) {
        this.className = className;
        this.args = args;
        this.method = method;
    }
}
