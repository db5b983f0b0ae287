/*
 * Orders items by startTime ascending: the elapsedRealtime when a request was stored before its
 * write, or when a pushed frame was routed. Equal times compare as 0.
 */
package com.alteza.common.lib.request;

import java.util.Comparator;

/**
 * 先发出的请求先分发.
 */
public class ResponseItemComparator implements Comparator<ResponseItem> {

    /** Orders the queue of the given dispatcher; the order needs nothing from it. */
    public ResponseItemComparator(ResponseDispatcher dispatcher) {
    }

    @Override
    public int compare(ResponseItem lhs, ResponseItem rhs) {
        return Long.compare(lhs.startTime, rhs.startTime);
    }
}
