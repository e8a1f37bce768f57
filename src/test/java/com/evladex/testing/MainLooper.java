/*
 * Both methods alternate between running the main looper's pending tasks and a 20 ms wait on the
 * latch or queue, until the result comes or the deadline passes.
 */
package com.evladex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Waits for an answer that arrives on the main thread (Retrofit's callbacks do, as on a device), running the main
 * looper's tasks meanwhile.
 */
public final class MainLooper {

    private MainLooper() {
    }

    public static boolean await(CountDownLatch latch, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!latch.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end);
        // A final idle runs tasks posted during the last wait, such as work queued right after
        // countDown, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return latch.getCount() == 0;
    }

    public static <T> T poll(BlockingQueue<T> queue, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
        T item;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while ((item = queue.poll(20, TimeUnit.MILLISECONDS)) == null && System.currentTimeMillis() < end);
        // Returns null on timeout; unlike await, it does not idle again once an item has arrived.
        return item;
    }
}
