/*
 * Mutable event with one int; size stays 0 unless the poster sets it.
 */
package com.alteza.pricetool.biz.event;

/**
 * Posted when the photo viewer closes: how many plans it had loaded, so the search list shows as
 * many.
 */
public class ListSizeEvent {

    public int size;
}
