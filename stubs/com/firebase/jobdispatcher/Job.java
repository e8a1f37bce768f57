// Stand-in for Firebase JobDispatcher's Job: a tagged JobService run with its trigger, constraints and extras.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job extends JobParameters {

    private final Class<? extends JobService> service;
    private final int constraints;
    private final boolean replaceCurrent;

    private Job(Builder builder) {
        super(builder.tag, builder.extras, builder.trigger, builder.recurring);
        this.service = builder.service;
        this.constraints = builder.constraints;
        this.replaceCurrent = builder.replaceCurrent;
    }

    Class<? extends JobService> getService() {
        return service;
    }

    int getConstraints() {
        return constraints;
    }

    boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    /**
     * Offers no lifetime or retry strategy setters, which the library's Builder has.
     */
    public static final class Builder {
        private String tag;
        private Class<? extends JobService> service;
        private boolean recurring;
        private JobTrigger trigger = Trigger.NOW;
        private int constraints;
        private Bundle extras;
        private boolean replaceCurrent;

        Builder() {
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /** Constraint flags; null means none. */
        public Builder setConstraints(int... constraints) {
            this.constraints = 0;
            if (constraints != null) {
                for (int constraint : constraints) {
                    this.constraints |= constraint;
                }
            }
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        /**
         * Builds with no checks, unlike the library, whose build() validates the job and throws
         * ValidationException when, for one, its tag or service is missing.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
