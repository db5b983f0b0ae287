/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.impl;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The task executor loaders fetch and decode on: three background threads. */
public final class DefaultImageTaskExecutor implements Executor {

    private static final DefaultImageTaskExecutor INSTANCE = new DefaultImageTaskExecutor();

    private final ThreadPoolExecutor pool;

    private DefaultImageTaskExecutor() {
        AtomicInteger count = new AtomicInteger();
        pool = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "cube-image-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        pool.allowCoreThreadTimeOut(true);
    }

    public static DefaultImageTaskExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
