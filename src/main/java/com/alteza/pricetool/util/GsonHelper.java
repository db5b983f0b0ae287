/*
 * Holds one Gson built when the class loads, so callers reuse it instead of creating their own.
 */
package com.alteza.pricetool.util;

import com.google.gson.Gson;

/**
 * One Gson for the request and response envelopes (Gson is thread-safe).
 */
public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
