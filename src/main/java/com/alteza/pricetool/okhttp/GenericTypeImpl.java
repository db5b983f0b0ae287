/*
 * A minimal ParameterizedType: a raw class, the type arguments it was given (the array itself, not
 * a copy) and no owner type. It describes a generic type at runtime.
 */
package com.alteza.pricetool.okhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class GenericTypeImpl implements ParameterizedType {
    final Class rawType;
    final Type[] typeArguments;

    GenericTypeImpl(Class rawType, Type[] typeArguments) {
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
