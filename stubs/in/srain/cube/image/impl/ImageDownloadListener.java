/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.impl;

/** Hears of every picture download (not of cache hits); see ImageDownloadReporter. */
public interface ImageDownloadListener {

    /**
     * One download, after its retries. serverIp: the address connected to; timestamp: its start,
     * in ms; photoSize: bytes received (null on failure); cost: ms taken; clientErrcode: 0 on
     * success, 2 on failure; serverErrcode: the last HTTP status (null if none came); msg: null on
     * success, else what went wrong; forceReport: true on failure.
     */
    void onDownload(String serverIp, long timestamp, String imgUrl, Integer photoSize, Integer cost,
            Integer clientErrcode, Integer serverErrcode, String msg, boolean forceReport);
}
