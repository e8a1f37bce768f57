// Stand-in for Firebase JobDispatcher's JobParameters: what a started JobService learns of its job.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * A class holding four values; in the library JobParameters is an interface.
 */
public class JobParameters {

    private final String tag;
    private final Bundle extras;
    private final JobTrigger trigger;
    private final boolean recurring;

    JobParameters(String tag, Bundle extras, JobTrigger trigger, boolean recurring) {
        this.tag = tag;
        this.extras = extras;
        this.trigger = trigger;
        this.recurring = recurring;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }

    public JobTrigger getTrigger() {
        return trigger;
    }

    public boolean isRecurring() {
        return recurring;
    }
}
