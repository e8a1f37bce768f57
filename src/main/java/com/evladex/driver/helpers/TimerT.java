/*
 * Runs the given Runnable once, interval ms after startTimer, through a Handler bound to the
 * constructing thread's Looper; stopTimer only sets a flag, so the pending post still fires but
 * skips the Runnable, and nothing reposts it.
 */
package com.evladex.driver.helpers;

import android.os.Handler;

public class TimerT {
    private Handler handler;
    private Runnable runnable;
    private int interval;
    private boolean paused;

    public TimerT(Runnable runnable, int interval) {
        this.handler = new Handler();
        this.runnable = runnable;
        this.interval = interval;
    }

    public void startTimer() {
        paused = false;
        handler.postDelayed(task, interval);
    }

    public void stopTimer() {
        paused = true;
    }

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            if (!paused) {
                runnable.run();
            }
        }
    };
}
