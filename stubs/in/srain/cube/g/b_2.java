/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.g;

/** Debug switches; each one gates the debug lines of one part (see a_2). */
public final class b_2 {

    /** Loading requests: start, memory hit, delivery. */
    public static volatile boolean a;

    /** The memory and disk caches. */
    public static volatile boolean b;

    /** The component container: results dropped for a finishing screen. */
    public static volatile boolean c;

    /** Network downloads. */
    public static volatile boolean l;

    private b_2() {
    }
}
