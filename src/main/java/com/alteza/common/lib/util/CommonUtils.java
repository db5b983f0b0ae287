/*
 * Stateless static helpers for string building, UTF-8 and Base64 conversion, byte packing, closing
 * resources quietly, time formatting, rounding and dp conversion. Several names are aliases that
 * delegate to one implementation.
 */
package com.alteza.common.lib.util;

import android.content.Context;
import android.util.Base64;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * 常用的静态工具: 字符串构造、编码、字节转换、关闭流等.
 */
public final class CommonUtils {

    private static final String CHARSET = "UTF-8";

    private CommonUtils() {
    }

    /**
     * Returns a new builder on every call; nothing is pooled or reused.
     */
    public static StringBuilder obtain() {
        return new StringBuilder();
    }

    public static StringBuilder getStringBuilder() {
        return obtain();
    }

    public static byte[] toBytes(String s) throws UnsupportedEncodingException {
        return s.getBytes(CHARSET);
    }

    public static byte[] stringToBytes(String s) throws UnsupportedEncodingException {
        return toBytes(s);
    }

    public static String bytesToString(byte[] bytes) throws UnsupportedEncodingException {
        return new String(bytes, CHARSET);
    }

    /** Big-endian (network order). */
    public static byte[] intToBytes(int value) {
        // For example, 0x01020304 becomes {1, 2, 3, 4}, and -1 becomes four 0xFF bytes.
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEqual(Object a, Object b) {
        // Null-safe: two nulls are equal, and null never equals a non-null value.
        return a == null ? b == null : a.equals(b);
    }

    /** The key form the DAOs store: URL-safe Base64 of the UTF-8 bytes. */
    public static String encode(String s) {
        // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP leaves out line breaks,
        // so the result is a single line. Null gives null.
        return s == null ? null : Base64.encodeToString(s.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** The inverse of encode. */
    public static String decode(String s) {
        // Android's Base64.decode throws IllegalArgumentException when the input is not valid
        // Base64.
        return s == null ? null : new String(Base64.decode(s, Base64.URL_SAFE | Base64.NO_WRAP),
                java.nio.charset.StandardCharsets.UTF_8);
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    public static String formatTime(long time) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe; it
        // uses the default time zone, and Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(time));
    }

    /** Rounds to two decimals. */
    public static float round(float value) {
        // For example, 1.236 becomes 123.6, then 124, then 1.24.
        return Math.round(value * 100f) / 100f;
    }

    public static int dpToPx(Context context, float dp) {
        // For example, 1.5 dp at density 2.0 gives 3 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
