/*
 * Describes a generic type at runtime as a raw class plus type arguments, with no owner.
 * RequestParam.type builds one so Gson treats RequestParam with the given body class as its type
 * argument.
 */
package com.alteza.pricetool.okhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ParameterizedTypeImpl implements ParameterizedType {
    final Class rawType;
    final Type[] typeArguments;

    ParameterizedTypeImpl(Class rawType, Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
