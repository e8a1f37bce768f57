package com.evladex.driver.helpers;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Timer with tick handler
 */
public class TimerTick {
    private final long interval;
    private final Runnable runnable;
    private Handler timerHandler;
    private AtomicBoolean isRunning;
    private Runnable timerRunnable;

    /**
     * Instantiates a new Timer.
     *
     * @param runnable The runnable for execution at each tick
     * @param interval The interval between ticks in milliseconds
     */
    public TimerTick(Runnable runnable, long interval) {
        this.runnable = runnable;
        this.interval = interval;
        this.timerHandler = new Handler();
        this.isRunning = new AtomicBoolean(false);
    }

    /**
     * Get whether timer is currently running
     */
    public boolean isRunning() {
        return isRunning.get();
    }

    /**
     * Start runnable immediately after an interval
     *
     * @note Calling this method on already running timer is not allowed
     */
    public void start() {
        // A second start while running is ignored, so only one tick chain is ever queued.
        if (!isRunning.compareAndSet(false, true)) return;

        // Each tick runs the work and then reposts itself, so the interval is measured from the
        // end of one run to the start of the next.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                runnable.run();
                // Keeps the reference removeCallbacks needs in stop pointed at the queued
                // runnable.
                timerRunnable = this;
                timerHandler.postDelayed(timerRunnable, interval);
            }
        };
        timerHandler.postDelayed(timerRunnable, interval);
    }

    /**
     * Stop execution without waiting till interval between current and next tick ends
     *
     * @note Calling this method on already paused timer is not allowed
     */
    public void stop() {
        // Removing callbacks cancels only the queued tick; a tick already executing still finishes
        // and reposts, so stop from another thread can leave one extra tick queued.
        if (isRunning.compareAndSet(true, false)) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }
}
