/*
 * A singleton with one cleanup step run between upload runs.
 */
package com.alteza.common.lib.upload;

/**
 * What the uploads hold between runs, released once both upload managers are idle.
 */
public class UploadResourceManager {

    private static final UploadResourceManager instance = new UploadResourceManager();

    private UploadResourceManager() {
    }

    public static UploadResourceManager getInstance() {
        return instance;
    }

    /** Drops the statistics of the finished uploads (already handed to their listeners). */
    public void release() {
        // Only closed records are dropped; records still in progress stay.
        UploadReporter.flush();
    }
}
