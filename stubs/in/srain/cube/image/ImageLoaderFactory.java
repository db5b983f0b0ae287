/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

import android.content.Context;

import java.util.concurrent.Executor;

import in.srain.cube.Cube;
import in.srain.cube.image.iface.ImageSize;
import in.srain.cube.image.impl.DefaultImageTaskExecutor;

/** The loader factory: the shared caches and task executor, and new loaders. */
public final class ImageLoaderFactory {

    private static volatile Executor executor;
    private static volatile ImageProvider provider;

    private ImageLoaderFactory() {
    }

    /** Sets the executor new loaders fetch on (DefaultImageTaskExecutor.getInstance() unless set). */
    public static void setDefaultTaskExecutor(DefaultImageTaskExecutor taskExecutor) {
        executor = taskExecutor;
    }

    /** Prepares the shared caches. */
    public static void init(Context context) {
        getImageProvider(context);
    }

    /** The shared caches, made on first use (in the cache folder of context's application). */
    public static ImageProvider getImageProvider(Context context) {
        ImageProvider current = provider;
        if (current == null) {
            synchronized (ImageLoaderFactory.class) {
                current = provider;
                if (current == null) {
                    Context app = context != null ? context.getApplicationContext() : null;
                    if (app == null) {
                        app = context != null ? context : Cube.appContext();
                    }
                    current = new ImageProvider(app);
                    provider = current;
                }
            }
        }
        return current;
    }

    /** A new loader, without load handler or container, decoding to size (null: screen size). */
    public static ImageLoader create(Context context, ImageSize size) {
        Executor current = executor;
        if (current == null) {
            current = DefaultImageTaskExecutor.getInstance();
        }
        return new ImageLoader(context, getImageProvider(context), size, current);
    }
}
