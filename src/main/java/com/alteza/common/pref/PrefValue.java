/*
 * Mutable row holder; value holds text for every type, and type tells how to read it, e.g.
 * TYPE_INT (1) with value "42".
 */
package com.alteza.common.pref;

/**
 * One preference as kept in the sharedPreferences table: its key, the kind of value (TYPE_*) and
 * the value as text.
 */
public class PrefValue {

    public static final int TYPE_STRING = 0;
    public static final int TYPE_INT = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_FLOAT = 3;
    public static final int TYPE_BOOLEAN = 4;

    public String key;

    public int type;

    public String value;
}
