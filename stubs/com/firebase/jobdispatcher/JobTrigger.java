// Stand-in for Firebase JobDispatcher's triggers: run now, or within a window of seconds from scheduling.
package com.firebase.jobdispatcher;

public abstract class JobTrigger {

    JobTrigger() {
    }

    static final class ImmediateTrigger extends JobTrigger {
    }

    public static final class ExecutionWindowTrigger extends JobTrigger {
        private final int windowStart;
        private final int windowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }

        /** Seconds from scheduling. */
        public int getWindowStart() {
            return windowStart;
        }

        /** Seconds from scheduling. */
        public int getWindowEnd() {
            return windowEnd;
        }
    }
}
