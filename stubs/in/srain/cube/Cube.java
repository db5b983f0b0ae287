/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube;

import android.app.Application;
import android.content.Context;

/** Library start-up: keeps the application for the parts that are given no context. */
public final class Cube {

    private static volatile Context appContext;

    private Cube() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    /** The application given to {@link #init(Application)}, or null before that call. */
    public static Context appContext() {
        return appContext;
    }
}
