/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.log;

import android.util.Log;

/** The library's log level: 0 verbose, 1 debug, 2 info, 3 warning, 4 error, 5 nothing. */
public final class CubeLog {

    private static volatile int level = 1;

    private CubeLog() {
    }

    public static void setLogLevel(int newLevel) {
        level = newLevel;
    }

    /** Writes a debug line when the level allows debug and the given switch of CubeDebug is on. */
    public static void debug(boolean enabled, String tag, String msg) {
        if (enabled && level <= 1) {
            Log.d(tag, msg);
        }
    }

    /** Writes an error line unless the level is above error. */
    public static void error(String tag, String msg) {
        if (level <= 4) {
            Log.e(tag, msg);
        }
    }
}
