/*
 * Tests the singleton EventBus. A handler's method name chooses its thread: onEventMainThread runs
 * on the main looper and onEventBackgroundThread runs on some other thread. An event posted as
 * sticky is kept and delivered to a subscriber that registers later. Each test unregisters its
 * subscriber, because the bus outlives the test.
 */
package com.alteza.common.lib.event;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alteza.common.event.ConfigChangedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * Records which thread ran each handler; the latch lets the test wait for the background
     * delivery, which arrives on its own thread.
     */
    public static class Subscriber {
        final CountDownLatch background = new CountDownLatch(1);
        Thread mainThread;
        Thread backgroundThread;
        ConfigChangedEvent received;

        public void onEventMainThread(ConfigChangedEvent event) {
            mainThread = Thread.currentThread();
            received = event;
        }

        public void onEventBackgroundThread(ConfigChangedEvent event) {
            backgroundThread = Thread.currentThread();
            background.countDown();
        }
    }

    @Test
    public void deliversOnTheThreadEachHandlerNames() throws Exception {
        Subscriber subscriber = new Subscriber();
        EventBus.getInstance().register(subscriber);
        try {
            ConfigChangedEvent event = new ConfigChangedEvent(4);
            // The post comes from a plain thread, not the main looper, so the main-thread handler
            // has to be queued onto the main looper.
            Thread poster = new Thread(() -> EventBus.getInstance().post(event));
            poster.start();
            poster.join();
            assertTrue(subscriber.background.await(5, TimeUnit.SECONDS));
            // The main-thread handler only runs once the queued main-looper work is idled; before
            // this line received is still null.
            shadowOf(Looper.getMainLooper()).idle();

            assertSame(event, subscriber.received);
            assertSame(Looper.getMainLooper().getThread(), subscriber.mainThread);
            assertNotSame(Looper.getMainLooper().getThread(), subscriber.backgroundThread);
        } finally {
            // Unregistering in finally stops the singleton bus from delivering to this subscriber
            // in later tests.
            EventBus.getInstance().unregister(subscriber);
        }
    }

    /** An event of the test's own, so the sticky copy reaches no other subscriber. */
    public static class StickyEvent {
    }

    public static class StickySubscriber {
        StickyEvent received;

        public void onEventMainThread(StickyEvent event) {
            received = event;
        }
    }

    @Test
    public void stickyEventReachesALaterSubscriber() {
        StickyEvent event = new StickyEvent();
        // The true argument makes the post sticky, so the bus keeps the event after delivering it.
        EventBus.getInstance().post(event, true);
        StickySubscriber subscriber = new StickySubscriber();
        EventBus.getInstance().register(subscriber);
        EventBus.getInstance().unregister(subscriber);
        // The looper is never idled, so the sticky event must reach the main-thread handler during
        // register itself.
        assertSame(event, subscriber.received);
    }
}
