/*
 * Generic reply envelope whose body type is chosen at parse time through fromJson.
 */
package com.alteza.pricetool.okhttp;

import com.alteza.pricetool.util.GsonHelper;

/**
 * A reply: header (code) and body. It is also the form answers are cached in.
 */
public class ResponseParam<T> {

    public ResponseHeader header;
    public T body;

    /**
     * The clazz entries become ResponseParam's type arguments, so Gson builds body as that class.
     */
    public static ResponseParam fromJson(String json, Class... clazz) {
        // With one class, Foo.class, the JSON is parsed as ResponseParam<Foo>; a missing body
        // field leaves body null.
        return GsonHelper.getGson().fromJson(json, new GenericTypeImpl(ResponseParam.class, clazz));
    }
}
