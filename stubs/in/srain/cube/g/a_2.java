/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.g;

import android.util.Log;

/** The library's log level: 0 verbose, 1 debug, 2 info, 3 warning, 4 error, 5 nothing. */
public final class a_2 {

    private static volatile int level = 1;

    private a_2() {
    }

    public static void a(int newLevel) {
        level = newLevel;
    }

    /** Writes a debug line when the level allows debug and the given switch of b_2 is on. */
    public static void a(boolean enabled, String tag, String msg) {
        if (enabled && level <= 1) {
            Log.d(tag, msg);
        }
    }

    /** Writes an error line unless the level is above error. */
    public static void b(String tag, String msg) {
        if (level <= 4) {
            Log.e(tag, msg);
        }
    }
}
