/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image.c;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The task executor loaders fetch and decode on: three background threads. */
public final class e implements Executor {

    private static final e INSTANCE = new e();

    private final ThreadPoolExecutor pool;

    private e() {
        AtomicInteger count = new AtomicInteger();
        pool = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "cube-image-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        pool.allowCoreThreadTimeOut(true);
    }

    public static e a() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
