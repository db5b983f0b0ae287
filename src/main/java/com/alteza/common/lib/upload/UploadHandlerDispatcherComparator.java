/*
 * Orders UploadHandlerDispatcher's queue so that the request with the lowest priority value is
 * polled first; the queue does not define an order for ties.
 */
package com.alteza.common.lib.upload;

import java.util.Comparator;

class UploadHandlerDispatcherComparator implements Comparator {

    final UploadHandlerDispatcher owner;

    UploadHandlerDispatcherComparator(UploadHandlerDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Raw-type casts: anything other than an UploadRequest throws ClassCastException.
        return comparePriority((UploadRequest) obj1, (UploadRequest) obj2);
    }

    public int comparePriority(UploadRequest o1, UploadRequest o2) {
        // A lower priority value sorts first; equal priorities compare equal.
        return Long.compare(o1.priority, o2.priority);
    }
}
