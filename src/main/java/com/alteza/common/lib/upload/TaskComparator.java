/*
 * Orders upload requests by ascending priority value, so the worker's PriorityBlockingQueue hands
 * out the lowest value first.
 */
package com.alteza.common.lib.upload;

import java.util.Comparator;

class TaskComparator implements Comparator {
    final UploadWorker worker;

    TaskComparator(UploadWorker worker) {
        this.worker = worker;
    }

    @Override
    public int compare(Object object1, Object object2) {

        return compareTasks((UploadRequest) object1, (UploadRequest) object2);
    }

    public int compareTasks(UploadRequest request1, UploadRequest request2) {
        // Equal priorities return 0, so the queue gives no ordering among them.
        if (request1.priority < request2.priority) {
            return -1;
        } else if (request1.priority > request2.priority) {
            return 1;
        } else {
            return 0;
        }
    }

}
