/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.log;

/** Debug switches; each one gates the debug lines of one part (see CubeLog). */
public final class CubeDebug {

    /** Loading requests: start, memory hit, delivery. */
    public static volatile boolean DEBUG_IMAGE;

    /** The memory and disk caches. */
    public static volatile boolean DEBUG_CACHE;

    /** The component container: results dropped for a finishing screen. */
    public static volatile boolean DEBUG_LIFE_CYCLE;

    /** Network downloads. */
    public static volatile boolean DEBUG_DOWNLOAD;

    private CubeDebug() {
    }
}
