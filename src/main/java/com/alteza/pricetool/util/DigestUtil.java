/*
 * Static helpers for the quote screens. String-array lookups all go through getArrayItem, with
 * several aliases that behave the same. The room helpers build one QuoteItem and append it to
 * data.items. digest gives an MD5 hex string of a text.
 */
package com.alteza.pricetool.util;

import android.content.Context;

import com.alteza.common.lib.file.FileHashUtil;
import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.quote.PriceData;
import com.alteza.pricetool.biz.quote.QuoteItem;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

/**
 * Array lookups and room items for the quote screens, and the request sign digest. The add methods
 * only append to data.items; the caller keeps the room counters.
 */
public class DigestUtil {

    /** The index-th item of a string array, or null when the index is out of range. */
    public static String getArrayItem(Context context, int arrayId, int index) {
        String[] items = context.getResources().getStringArray(arrayId);
        // The bounds check turns a bad index into null instead of ArrayIndexOutOfBoundsException:
        // index 3 of a 3-item array, or -1, gives null.
        return (index >= 0 && index < items.length) ? items[index] : null;
    }

    /**
     * This and the next two methods only delegate, so they share getArrayItem's null for a bad
     * index.
     */
    public static String getStringFromArray(Context context, int arrayId, int index) {
        return getArrayItem(context, arrayId, index);
    }

    public static String getStringArrayItem(Context context, int arrayId, int index) {
        return getArrayItem(context, arrayId, index);
    }

    public static String getArrayString(Context context, int arrayId, int index) {
        return getArrayItem(context, arrayId, index);
    }

    /** The index-th item of an array of digits (R.array.i), as an int. */
    public static int getIntArrayItem(Context context, int arrayId, int index) {
        // Integer.parseInt throws NumberFormatException on null, so an out-of-range index fails
        // here, and so does an item that is not digits.
        return Integer.parseInt(getArrayItem(context, arrayId, index));
    }

    /**
     * Same result as getIntArrayItem, including its exceptions.
     */
    public static int getIntFromArray(Context context, int arrayId, int index) {
        return getIntArrayItem(context, arrayId, index);
    }

    /** Appends a bathroom (卫生间). */
    public static void addBasicEquipRoom(Context context, PriceData data) {
        QuoteItem item = new QuoteItem();
        item.label = context.getString(R.string.p);
        item.count = QuoteItem.TYPE_BASIC_EQUIP;
        // data.items must already hold a list; on a new PriceData it is null and this throws
        // NullPointerException.
        data.items.add(item);
    }

    public static void addItems(Context context, PriceData data) {
        // Appends exactly one item, as addBasicEquipRoom does.
        addBasicEquipRoom(context, data);
    }

    /** Appends a room of type TYPE_BEDROOM (次卧) or TYPE_SUITE (书房), large when large is 1. */
    public static void addPipeRoom(Context context, PriceData data, int large, int type) {
        QuoteItem item = new QuoteItem();
        // Any type other than TYPE_SUITE takes the R.string.cb label.
        item.label = context.getString(type == QuoteItem.TYPE_SUITE ? R.string.ci : R.string.cb);
        // Only 1 counts as large; 0, 2 or any other value gives the small variant.
        if (large == 1) {
            item.label += context.getString(R.string.aw);
            item.price = QuoteItem.SIZE_LARGE;
        } else {
            item.price = QuoteItem.SIZE_SMALL;
        }
        item.count = type;
        data.items.add(item);
    }

    public static void addTypedItems(Context context, PriceData data, int large, int type) {
        // Delegates unchanged, with the same rule on large.
        addPipeRoom(context, data, large, type);
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String digest(String text) throws NoSuchAlgorithmException {
        // StandardCharsets needs no charset lookup by name and gives the same bytes on every
        // device.
        return FileHashUtil.getMd5(text.getBytes(StandardCharsets.UTF_8));
    }
}
