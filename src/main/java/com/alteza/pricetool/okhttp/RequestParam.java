/*
 * The request envelope, a header plus a body, converted to and from JSON with the shared Gson
 * instance. The body class is passed as a type argument so Gson reads and writes the body field as
 * that class and not as a bare Object.
 */
package com.alteza.pricetool.okhttp;

import com.alteza.pricetool.util.GsonHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class RequestParam<T> {

    public T body;
    public RequestHeader header;

    public static RequestParam fromJson(String json, Class... clazz) {
        return GsonHelper.getGson().fromJson(json, type(RequestParam.class, clazz));
    }

    public String toJson(Class<T> clazz) {
        return GsonHelper.getGson().toJson(RequestParam.this, type(RequestParam.class, clazz));
    }

    static ParameterizedType type(Class raw, Type... args) {
        return new ParameterizedTypeImpl(raw, args);
    }
}
