/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.impl;

import in.srain.cube.log.CubeLog;

/** Holds the one download-statistics listener and passes each download to it. */
public final class ImageDownloadReporter {

    private static volatile ImageDownloadListener listener;

    private ImageDownloadReporter() {
    }

    /** Registers the listener, replacing any earlier one. */
    public static void setListener(ImageDownloadListener newListener) {
        listener = newListener;
    }

    /** Reports one download (arguments as in ImageDownloadListener) to the listener, if there is one. */
    public static void reportDownload(String serverIp, long timestamp, String imgUrl, Integer photoSize, Integer cost,
            Integer clientErrcode, Integer serverErrcode, String msg, boolean forceReport) {
        ImageDownloadListener current = listener;
        if (current == null) {
            return;
        }
        try {
            current.onDownload(serverIp, timestamp, imgUrl, photoSize, cost, clientErrcode, serverErrcode, msg, forceReport);
        } catch (RuntimeException e) {
            CubeLog.error("CubeStat", "download listener failed: " + e);
        }
    }
}
