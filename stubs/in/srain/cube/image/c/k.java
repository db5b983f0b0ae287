/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.c;

/** Holds the one download-statistics listener and passes each download to it. */
public final class k {

    private static volatile l listener;

    private k() {
    }

    /** Registers the listener, replacing any earlier one. */
    public static void a(l newListener) {
        listener = newListener;
    }

    /** Reports one download (arguments as in l) to the listener, if there is one. */
    public static void a(String serverIp, long timestamp, String imgUrl, Integer photoSize, Integer cost,
            Integer clientErrcode, Integer serverErrcode, String msg, boolean forceReport) {
        l current = listener;
        if (current == null) {
            return;
        }
        try {
            current.a(serverIp, timestamp, imgUrl, photoSize, cost, clientErrcode, serverErrcode, msg, forceReport);
        } catch (RuntimeException e) {
            in.srain.cube.log.CubeLog.error("CubeStat", "download listener failed: " + e);
        }
    }
}
