/*
 * Delivers posted events to registered subscribers by reflection. For each subscriber it finds the
 * public onEventMainThread and onEventBackgroundThread methods whose one parameter accepts the
 * event, and runs each method inline or hands it to MainThreadHandler or BackgroundThreadPool,
 * depending on the calling thread. A sticky post also keeps the event under its class, and
 * register replays every kept event to the newcomer. invoke checks registration again when the
 * call finally runs, so a subscriber that unregisters before a queued call runs gets nothing.
 */
package com.alteza.common.lib.event;

import android.os.Looper;

import com.alteza.common.module.log.Logger;
import com.alteza.pricetool.async.BackgroundThreadPool;
import com.alteza.pricetool.async.MainThreadHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用内唯一的事件总线. 订阅者以 onEventMainThread(T) 在主线程、以 onEventBackgroundThread(T) 在后台线程接收 T 类型的事件.
 */
public final class EventBus {

    private static final String MAIN = "onEventMainThread";
    private static final String BACKGROUND = "onEventBackgroundThread";

    private static final EventBus INSTANCE = new EventBus();

    /**
     * Copy-on-write, so post iterates a snapshot, and register or unregister during a delivery
     * cannot break that loop.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    /** The last sticky event of each class, handed to subscribers that register later. */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // Uses equals, so a subscriber that is already registered is skipped and does not get the
        // sticky events replayed a second time.
        if (subscribers.contains(subscriber)) {
            return;
        }
        subscribers.add(subscriber);
        // Replays one event per class, the latest posted, in the map's iteration order rather than
        // posting order.
        for (Object event : stickyEvents.values()) {
            deliver(subscriber, event);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, false);
    }

    public void post(Object event, boolean sticky) {
        if (sticky) {
            // Keyed by the exact runtime class, so a subclass event gets its own entry. No code
            // here removes an entry, so every later subscriber gets it.
            stickyEvents.put(event.getClass(), event);
        }
        for (Object subscriber : subscribers) {
            deliver(subscriber, event);
        }
    }

    /**
     * The third flag has no effect.
     */
    public void post(Object event, boolean sticky, boolean unused) {
        post(event, sticky);
    }

    private void deliver(final Object subscriber, final Object event) {
        // Read once on the posting thread; it decides, per handler, whether to run inline or to
        // switch threads.
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Method method : handlers(subscriber, event)) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    invoke(method, subscriber, event);
                }
            };
            // A main-thread handler runs inline when posted from the main looper and is posted to
            // MainThreadHandler otherwise. A background handler is sent to the pool from the main
            // thread and runs inline from any other thread.
            if (MAIN.equals(method.getName())) {
                if (onMain) {
                    call.run();
                } else {
                    MainThreadHandler.post(call);
                }
            } else if (onMain) {
                BackgroundThreadPool.execute(call);
            } else {
                call.run();
            }
        }
    }

    private static List<Method> handlers(Object subscriber, Object event) {
        List<Method> result = new ArrayList<>();
        // getMethods lists only public methods, inherited ones included. Because of isInstance, a
        // handler taking a supertype also matches, so onEventMainThread(Object) and
        // onEventMainThread(Foo) both receive a Foo.
        for (Method method : subscriber.getClass().getMethods()) {
            String name = method.getName();
            Class<?>[] params = method.getParameterTypes();
            if ((MAIN.equals(name) || BACKGROUND.equals(name)) && params.length == 1
                    && params[0].isInstance(event)) {
                method.setAccessible(true);
                result.add(method);
            }
        }
        return result;
    }

    private void invoke(Method method, Object subscriber, Object event) {
        // Rechecked at call time because a queued call may run after unregister.
        if (!subscribers.contains(subscriber)) {
            return;
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            Logger.error(e);
        } catch (InvocationTargetException e) {
            // The handler's own exception is logged by its cause and never reaches the poster.
            Logger.error(e.getCause());
        }
    }
}
