package com.alteza.common.lib.ipc;

/**
 * Binds the app to its background services at start-up.
 */
public class IpcManager {

    public static void init() {
        // joined with the log and push services by the services issue
    }
}
