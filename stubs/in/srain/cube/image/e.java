/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

import android.content.Context;

import java.util.concurrent.Executor;

/** The loader factory: the shared caches and task executor, and new loaders. */
public final class e {

    private static volatile Executor executor;
    private static volatile h provider;

    private e() {
    }

    /** Sets the executor new loaders fetch on (c.e.a() unless set). */
    public static void a(in.srain.cube.image.c.e taskExecutor) {
        executor = taskExecutor;
    }

    /** Prepares the shared caches. */
    public static void b(Context context) {
        c(context);
    }

    /** The shared caches, made on first use (in the cache folder of context's application). */
    public static h c(Context context) {
        h current = provider;
        if (current == null) {
            synchronized (e.class) {
                current = provider;
                if (current == null) {
                    Context app = context != null ? context.getApplicationContext() : null;
                    if (app == null) {
                        app = context != null ? context : in.srain.cube.b_2.a();
                    }
                    current = new h(app);
                    provider = current;
                }
            }
        }
        return current;
    }

    /** A new loader, without load handler or container, decoding to size (null: screen size). */
    public static b_2 a(Context context, in.srain.cube.image.b.e size) {
        Executor current = executor;
        if (current == null) {
            current = in.srain.cube.image.c.e.a();
        }
        return new b_2(context, c(context), size, current);
    }
}
