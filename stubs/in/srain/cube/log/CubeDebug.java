/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.log;

/** Debug switches; each one gates the debug lines of one part (see CubeLog). */
public final class CubeDebug {

    /** Loading requests: start, memory hit, delivery. */
    public static volatile boolean a;

    /** The memory and disk caches. */
    public static volatile boolean b;

    /** The component container: results dropped for a finishing screen. */
    public static volatile boolean c;

    /** Network downloads. */
    public static volatile boolean l;

    private CubeDebug() {
    }
}
