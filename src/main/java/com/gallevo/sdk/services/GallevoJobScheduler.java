/*
 * Builds and schedules FirebaseJobDispatcher jobs for four recurring SDK tasks, all run by
 * GallevoJobService. scheduleType derives a first delay from the task's last-run timestamp in
 * PreferenceStore. It schedules a one-off job under the "gallevo_required_" tag and, when that
 * delay is non-zero, a recurring job under the "gallevo_" tag. Both go through scheduleJob, which
 * stamps the scheduling time into the extras. buildJob turns a delay into a trigger: zero runs
 * now, a positive delay gives a one-off window, and a negative one gives a recurring window around
 * the period. GallevoJobService also reads the single instance and its scheduledTypes set when it
 * reschedules finished jobs.
 */
package com.gallevo.sdk.services;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobTrigger;
import com.firebase.jobdispatcher.Trigger;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.EnumSet;

public final class GallevoJobScheduler {

  private static GallevoJobScheduler instance;

  Context context;

  final PreferenceStore preferenceStore;

  public final FirebaseJobDispatcher dispatcher;

  /**
   * GallevoJobService skips rescheduling for any type listed here; scheduleType removes its own
   * type after scheduling.
   */
  public EnumSet<JobType2> scheduledTypes = EnumSet.noneOf(JobType2.class);

  private GallevoJobScheduler(Context context, FirebaseJobDispatcher dispatcher,
                           PreferenceStore preferenceStore) {
    this.context = context;
    this.preferenceStore = preferenceStore;
    this.dispatcher = dispatcher;
  }

  /**
   * Built once from the application context, so every later caller gets the same dispatcher and
   * store, whatever context it passes.
   */
  public static synchronized GallevoJobScheduler getInstance(Context context) {
    if (instance == null) {
      context = context.getApplicationContext();
      PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
      GooglePlayDriver googleDriver = new GooglePlayDriver(context);
      FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(googleDriver);
      instance = new GallevoJobScheduler(context, dispatcher, preferenceStore);
    }
    return instance;
  }

  public final void scheduleType(@NonNull JobType2 type, boolean immediate) {
    int initialDelay = 0;
    Bundle extras = new Bundle();
    if (!immediate) {
      long lastRun;
      switch (type) {
        case UPLOAD: {
          lastRun = preferenceStore.getLastUploadJobTimestamp();
          break;
        }
        case CLEANUP: {
          lastRun = preferenceStore.getLastCleanupJobTimestamp();
          break;
        }
        case LAME_DUCK_WATERMARK: {
          lastRun = preferenceStore.getLastLameDuckWatermarkTimestamp();
          break;
        }
        case KILL_SWITCH_POLLER: {
          lastRun = preferenceStore.getAuthTimestamp();
          break;
        }
        default: {
          lastRun = -1;
        }
      }

      long now = TimeUtils.getTimestamp();
      // Example: UPLOAD, with a 3600 s period, last run 1200 s ago gives sinceLast 1200 and
      // timeLeft 2400, so initialDelay is 2400. A lastRun of -1, or a run more than one period
      // ago, makes timeLeft negative and gives 0, which runs at once.
      int sinceLast = (int) ((now - lastRun) / 1000);
      int timeLeft = type.periodSeconds - sinceLast;
      // The min caps the delay at one period when lastRun lies in the future and sinceLast comes
      // out negative.
      initialDelay = timeLeft > 0 ? Math.min(type.periodSeconds, timeLeft) : 0;
    }
    // The one-off job is always scheduled, but the recurring job only when there is a delay, so an
    // immediate call leaves just a job that runs now.
    scheduleJob(buildWindowedJob(type, initialDelay, extras));
    if (initialDelay != 0) {
      scheduleJob(buildRequiredJob(type, extras));
    }
    scheduledTypes.remove(type);
  }

  public final void scheduleJob(@NonNull Job job) {
    Bundle extras = job.getExtras();
    if (extras != null) {
      // JobTask reads this value back to measure how late the job started relative to its trigger.
      extras.putLong("scheduledTimestamp", TimeUtils.getTimestamp());
    }
    dispatcher.schedule(job);
  }

  @NonNull
  Job buildRequiredJob(JobType2 type, Bundle extras) {
    return buildJob(type.getTag(), type.constraints, type.periodSeconds, -1, extras);
  }

  @NonNull
  Job buildWindowedJob(JobType2 type, int initialDelay, Bundle extras) {
    return buildJob(type.getRequiredTag(), type.requiredConstraints, type.periodSeconds * 2,
            initialDelay, extras);
  }

  @NonNull
  public final Job buildJob(String tag, int[] constraints, int period, int initialDelay,
                      Bundle extras) {
    JobTrigger trigger;
    // Example with period 3600: initialDelay 2400 gives a one-off window of 2160 to 2640 s,
    // initialDelay -1 gives a recurring window of 3240 to 3960 s, and 0 gives Trigger.NOW; the int
    // casts truncate the window bounds.
    int delay = initialDelay > 0 ? initialDelay : period;
    if (initialDelay == 0) {
      trigger = Trigger.NOW;
    } else {
      trigger = Trigger.executionWindow((int) (delay * 0.9), (int) (delay * 1.1));
    }
    return dispatcher.newJobBuilder()
        .setTag(tag)
        .setService(GallevoJobService.class)
        .setRecurring(initialDelay < 0)
        .setConstraints(constraints)
        .setExtras(extras)
        .setTrigger(trigger)
        .setReplaceCurrent(true)
        .build();
  }

  public enum JobType2 {
    UPLOAD(3600, new int[]{Constraint.ON_UNMETERED_NETWORK}, new int[]{Constraint.ON_ANY_NETWORK}),
    /**
     * CLEANUP has no second constraint set, so every "gallevo_required_CLEANUP" job is built with
     * null constraints.
     */
    CLEANUP(86400, new int[]{Constraint.DEVICE_CHARGING}, null),
    LAME_DUCK_WATERMARK(3600, new int[]{Constraint.ON_UNMETERED_NETWORK},
        new int[]{Constraint.ON_ANY_NETWORK}),
    KILL_SWITCH_POLLER(86400, new int[]{Constraint.ON_UNMETERED_NETWORK},
        new int[]{Constraint.ON_ANY_NETWORK});

    final int periodSeconds;
    final int[] constraints;
    final int[] requiredConstraints;

    private JobType2(int periodSeconds, int[] constraints, int[] requiredConstraints) {
      this.periodSeconds = periodSeconds;
      this.constraints = constraints;
      this.requiredConstraints = requiredConstraints;
    }

    public final String getTag() {
      return "gallevo_" + name();
    }

    public final String getRequiredTag() {
      return "gallevo_required_" + name();
    }

    /**
     * Returns null for unknown prefixes or names, such as "gallevo_lame_duck..." tags. The
     * required prefix must be tested first, since it also starts with "gallevo_".
     */
    public static JobType2 fromTag(String tag) {
      try {
        // A null tag throws NullPointerException from startsWith, which the catch does not cover.
        if (tag.startsWith("gallevo_required_")) {
          return JobType2.valueOf(tag.substring("gallevo_required_".length()));
        } else if (tag.startsWith("gallevo_")) {
          return JobType2.valueOf(tag.substring("gallevo_".length()));
        }
      } catch (IllegalArgumentException ignore) {
      }
      return null;
    }
  }
}
