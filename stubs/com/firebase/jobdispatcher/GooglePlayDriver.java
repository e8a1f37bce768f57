// Stand-in for Firebase JobDispatcher's Play services driver: schedules each job with Android's own JobScheduler, which
// starts the job's JobService when its trigger and constraints allow.
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Schedules each job with Android's JobScheduler, unlike the library's driver, which hands jobs to
 * Google Play services.
 */
public final class GooglePlayDriver {

    private static final String KEY_TAG = "jobdispatcher.tag";
    private static final String KEY_RECURRING = "jobdispatcher.recurring";
    private static final String KEY_WINDOW_START = "jobdispatcher.window_start";
    private static final String KEY_WINDOW_END = "jobdispatcher.window_end";
    private static final String KEY_EXTRAS = "jobdispatcher.extras";

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A job takes the id of its tag, so scheduling a tag again replaces the job, unless it asks not to. */
    void schedule(Job job) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The JobScheduler id is the tag's hash, so two tags with equal hashes replace or cancel
        // each other's job.
        int id = job.getTag().hashCode();
        if (!job.shouldReplaceCurrent() && scheduler.getPendingJob(id) != null) {
            return;
        }
        JobInfo.Builder info = new JobInfo.Builder(id, new ComponentName(context, job.getService()));
        PersistableBundle extras = new PersistableBundle();
        extras.putString(KEY_TAG, job.getTag());
        extras.putBoolean(KEY_RECURRING, job.isRecurring());
        if (job.getTrigger() instanceof JobTrigger.ExecutionWindowTrigger) {
            JobTrigger.ExecutionWindowTrigger window = (JobTrigger.ExecutionWindowTrigger) job.getTrigger();
            extras.putInt(KEY_WINDOW_START, window.getWindowStart());
            extras.putInt(KEY_WINDOW_END, window.getWindowEnd());
            if (job.isRecurring()) {
                info.setPeriodic(window.getWindowEnd() * 1000L,
                        (window.getWindowEnd() - window.getWindowStart()) * 1000L);
            } else {
                info.setMinimumLatency(window.getWindowStart() * 1000L);
                info.setOverrideDeadline(window.getWindowEnd() * 1000L);
            }
        } else {
            extras.putInt(KEY_WINDOW_START, -1);
            if (job.getConstraints() == 0) {
                info.setOverrideDeadline(0);
            }
        }
        int constraints = job.getConstraints();
        if ((constraints & Constraint.ON_UNMETERED_NETWORK) != 0) {
            info.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        } else if ((constraints & Constraint.ON_ANY_NETWORK) != 0) {
            info.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        info.setRequiresCharging((constraints & Constraint.DEVICE_CHARGING) != 0);
        if (job.getExtras() != null) {
            extras.putPersistableBundle(KEY_EXTRAS, toPersistable(job.getExtras()));
        }
        scheduler.schedule(info.setExtras(extras).build());
    }

    void cancel(String tag) {
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(tag.hashCode());
    }

    /** The job as scheduled, read back from the extras of the Android job that JobScheduler started. */
    static JobParameters fromExtras(PersistableBundle extras) {
        int windowStart = extras.getInt(KEY_WINDOW_START, -1);
        JobTrigger trigger = windowStart < 0 ? Trigger.NOW
                : Trigger.executionWindow(windowStart, extras.getInt(KEY_WINDOW_END));
        PersistableBundle jobExtras = extras.getPersistableBundle(KEY_EXTRAS);
        return new JobParameters(extras.getString(KEY_TAG), jobExtras != null ? new Bundle(jobExtras) : null,
                trigger, extras.getBoolean(KEY_RECURRING));
    }

    /** Keeps the values a PersistableBundle can hold. */
    private static PersistableBundle toPersistable(Bundle bundle) {
        PersistableBundle out = new PersistableBundle();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                out.putString(key, (String) value);
            } else if (value instanceof Integer) {
                out.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                out.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                out.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                out.putBoolean(key, (Boolean) value);
            } else if (value instanceof String[]) {
                out.putStringArray(key, (String[]) value);
            } else if (value instanceof int[]) {
                out.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                out.putLongArray(key, (long[]) value);
            } else if (value instanceof Bundle) {
                out.putPersistableBundle(key, toPersistable((Bundle) value));
            }
        }
        return out;
    }
}
