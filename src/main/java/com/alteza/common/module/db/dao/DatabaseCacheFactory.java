/*
 * Gives each DAO class a single shared instance, built on first request through its no-argument
 * constructor and cached in a concurrent map.
 */
package com.alteza.common.module.db.dao;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one DAO per class. The DAOs' constructors are private, so each is built once through
 * reflection and kept.
 */
public class DatabaseCacheFactory {

    private static final ConcurrentHashMap<Class<?>, Object> daos = new ConcurrentHashMap<>();

    private DatabaseCacheFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDao(Class<T> daoClass) {
        Object dao = daos.get(daoClass);
        if (dao == null) {
            try {
                Constructor<T> constructor = daoClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                // Two threads can both build an instance here, but putIfAbsent keeps only the
                // first one.
                daos.putIfAbsent(daoClass, constructor.newInstance());
            } catch (ReflectiveOperationException e) {
                // A missing or failing constructor becomes an unchecked exception carrying the
                // reflective cause.
                throw new IllegalStateException("DatabaseCacheFactory# cannot create " + daoClass, e);
            }
            // The map is read again, so every caller gets the instance that was stored, not the
            // one it may have built itself.
            dao = daos.get(daoClass);
        }
        return (T) dao;
    }

    public static <T> T get(Class<T> daoClass) {
        return getDao(daoClass);
    }
}
