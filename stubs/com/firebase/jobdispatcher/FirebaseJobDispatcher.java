// Stand-in for Firebase JobDispatcher: builds jobs and hands them to its driver, which schedules them with Android.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * This returns nothing, unlike the library's schedule, which returns a result code.
     */
    public void schedule(Job job) {
        driver.schedule(job);
    }

    public void cancel(String tag) {
        driver.cancel(tag);
    }
}
