package com.evladex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Waits for a condition that the main thread's tasks (Retrofit answers, AsyncTask results) bring about, running
 * them meanwhile.
 */
public final class Wait {

    private Wait() {
    }

    public static boolean until(Callable<Boolean> condition) throws Exception {
        // The default wait is 10 seconds.
        return until(condition, 10);
    }

    public static boolean until(Callable<Boolean> condition, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition runs on the test thread after each idle. An exception it throws ends
            // the wait.
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // The result is false on timeout. The condition is always checked at least once.
        return false;
    }
}
