// Stand-in for Firebase JobDispatcher's JobService: an Android JobService that hands each job Android's JobScheduler
// starts to onStartJob(JobParameters) and reports jobFinished back to Android.
package com.firebase.jobdispatcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class JobService extends android.app.job.JobService {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL_RETRY = 1;
    public static final int RESULT_FAIL_NORETRY = 2;

    /**
     * Entries are keyed by instance, so jobFinished must get the object onStartJob got; the
     * library matches by tag.
     */
    private final Map<JobParameters, android.app.job.JobParameters> running = new HashMap<>();

    /** Returns true while work goes on, which then ends with jobFinished. */
    public abstract boolean onStartJob(JobParameters job);

    /** Returns true to have the job run again later. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        JobParameters job = GooglePlayDriver.fromExtras(params.getExtras());
        synchronized (running) {
            running.put(job, params);
        }
        boolean working = onStartJob(job);
        if (!working) {
            synchronized (running) {
                running.remove(job);
            }
        }
        return working;
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        JobParameters job = null;
        synchronized (running) {
            for (Iterator<Map.Entry<JobParameters, android.app.job.JobParameters>> it = running.entrySet().iterator();
                 it.hasNext(); ) {
                Map.Entry<JobParameters, android.app.job.JobParameters> entry = it.next();
                if (entry.getValue().getJobId() == params.getJobId()) {
                    job = entry.getKey();
                    it.remove();
                }
            }
        }
        return job != null && onStopJob(job);
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        android.app.job.JobParameters params;
        synchronized (running) {
            params = running.remove(job);
        }
        if (params != null) {
            jobFinished(params, needsReschedule);
        }
    }
}
