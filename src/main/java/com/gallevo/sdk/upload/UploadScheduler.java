package com.gallevo.sdk.upload;

import android.content.Context;

import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs uploads on the SDK's executor, between the hourly upload jobs.
 */
public final class UploadScheduler {

  private UploadScheduler() {
  }

  /**
   * Uploads what is due now, as the hourly upload job does.
   */
  public static void schedule(final Context context, ScheduledExecutorService executorService) {
    // Scheduling on a shut-down executor throws RejectedExecutionException, so the upload is
    // skipped instead.
    if (executorService.isShutdown()) {
      return;
    }
    // A delay of 0 runs the upload as soon as an executor thread is free, off the caller's thread.
    executorService.schedule(new Runnable() {
      @Override
      public void run() {
        int result = new UploadTask(context).upload();
        Logger.debug("Upload finished with %d", result);
        // Recorded after every run, whatever result the upload returned.
        PreferenceStore.getInstance(context).setLastUploadJobTimestamp(TimeUtils.getTimestamp());
      }
    }, 0L, TimeUnit.SECONDS);
  }

  /**
   * Uploads the data of a debug report: the caller has moved the debug timestamp to now, so an
   * upload now also sends the trip data up to it, then the debug entries.
   */
  public static void uploadDebugReport(Context context, ScheduledExecutorService executorService) {
    schedule(context, executorService);
  }
}
