// Stand-in for Firebase JobDispatcher's trigger factory.
package com.firebase.jobdispatcher;

public final class Trigger {

    public static final JobTrigger NOW = new JobTrigger.ImmediateTrigger();

    private Trigger() {
    }

    /**
     * No range check is made; the library rejects a negative start or an end before the start.
     */
    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
