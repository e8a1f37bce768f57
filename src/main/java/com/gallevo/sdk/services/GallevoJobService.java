/*
 * Runs the SDK's background jobs when FirebaseJobDispatcher starts them. onStartJob hands each job
 * to a JobTask on the SDK executor and records it in runningTasks. The task picks its work from
 * the job tag: upload, database cleanup, a kill-switch check, or uploading and removing the data
 * of listed drivers other than the current one. onPostExecute then records the last-run time,
 * reschedules through GallevoJobScheduler and calls jobFinished. runningTasks and activeService
 * are changed only while holding the runningTasks lock, so cancelAllTasks and onStopJob can cancel
 * running tasks from other threads.
 */
package com.gallevo.sdk.services;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.amazonaws.auth.BasicAWSCredentials;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.JobTrigger;
import com.firebase.jobdispatcher.Trigger;
import com.gallevo.sdk.data.ClientSnapshot;
import com.gallevo.sdk.data.Driver;
import com.gallevo.sdk.data.UploadConfig;
import com.gallevo.sdk.data.UploadCredentials;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.metrics.JobSchedulerMetrics;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.DatabaseCleaner;
import com.gallevo.sdk.prefs.DriverContext;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.services.GallevoJobScheduler.JobType2;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.trip.KillSwitchChecker;
import com.gallevo.sdk.upload.SqsUploader;
import com.gallevo.sdk.upload.TripSummaryFetcher;
import com.gallevo.sdk.upload.UploadTask;
import com.gallevo.sdk.utilities.ApiClient;
import com.gallevo.sdk.utilities.ApiResponse;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class GallevoJobService extends JobService {

  /**
   * Set when a task is registered and cleared when the last task is removed; cancelAllTasks uses
   * it to reach the running service from static code.
   */
  private static GallevoJobService activeService;
  private static final class JobTask extends AsyncTask {

    private final GallevoJobService service;
    private final JobParameters parameters;

    // Difference between the scheduled time and start time for the job.
    private final long scheduledDelay;
    /**
     * Also the base for taskDelay, the task's own running time, which is sent with the metrics
     * event.
     */
    private final long startTime;

    private JobTask(GallevoJobService service, JobParameters parameters) {
      this.service = service;
      this.parameters = parameters;
      startTime = TimeUtils.getTimestamp();

      // -1 means no scheduled time and turns off both scheduledDelay and the metrics broadcast.
      long scheduledTimestamp = -1;
      Bundle extras = parameters.getExtras();
      if (extras != null) {
        scheduledTimestamp = extras.getLong("scheduledTimestamp", scheduledTimestamp);
        if (scheduledTimestamp != -1) {
          JobTrigger trigger = parameters.getTrigger();
          if (trigger instanceof JobTrigger.ExecutionWindowTrigger) {
            JobTrigger.ExecutionWindowTrigger executionWindowTrigger =
                (JobTrigger.ExecutionWindowTrigger) trigger;
            // Scheduled timestamp is the midpoint of the timestamp range when the job could start.
            scheduledTimestamp += (executionWindowTrigger.getWindowEnd()
                + executionWindowTrigger.getWindowStart()) * 1000L / 2L;
          } else if (trigger != Trigger.NOW) {
            // Other trigger types are only logged; the delay is then measured from the unadjusted
            // scheduling time.
            Logger.debug("Invalid trigger for job type: " + parameters.getTag());
          }
        }
      }
      // Example: a job scheduled at time T with a window of 2160 to 2640 s gets an expected start
      // of T + 2,400,000 ms, and starting at T + 2,450,000 ms gives scheduledDelay 50,000 ms. A
      // Trigger.NOW job measures from T itself.
      scheduledDelay = scheduledTimestamp != -1 ? startTime - scheduledTimestamp : -1;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
      GallevoJobService service = this.service;
      JobParameters job = this.parameters;
      // Stays the result for an unrecognised tag, for LAME_DUCK_WATERMARK, which no case below
      // handles, and for a kill-switch job interrupted before its request.
      int result = JobService.RESULT_FAIL_NORETRY;
      JobType2 jobType = JobType2.fromTag(job.getTag());
      if (jobType == null) {
        // Tags that fromTag rejects but that start with "gallevo_lame_duck" carry a
        // comma-separated list of driver ids in the extras; each listed driver's remaining data is
        // uploaded and its database is deleted once nothing is left.
        if (job.getTag().startsWith("gallevo_lame_duck")) {
          Context applicationContext = service.getApplicationContext();
          Bundle extras = job.getExtras();
          String[] driverIds = null;
          if (extras != null) {
            // An empty string splits into an empty array, so the loop runs zero times and the job
            // reports success; only missing extras reach the null branch.
            driverIds = TextUtils.split(extras.getString("driver_ids_bundle_key", ""), ",");
          }
          if (driverIds == null) {
            Logger.debug("Couldn't fetch the driver Id for lame duck task.");
          } else {
            result = JobService.RESULT_SUCCESS;
            for (int i = 0; i < driverIds.length; i++) {
              DriverContext driverContext = new DriverContext(applicationContext, driverIds[i]);
              PreferenceStore store = PreferenceStore.getInstance(driverContext.context);
              // Finding the current driver in the list ends the whole job with no retry, because
              // the non-success result breaks the loop below.
              if (store.getDriverId().equals(driverContext.driverId)) {
                // The current driver is not a lame duck.
                result = JobService.RESULT_FAIL_NORETRY;
              } else {
                DataStore dataStore = new DataStore(driverContext.context, driverContext.driverId);
                String driverId = driverContext.driverId;
                UploadCredentials credentials =
                    UploadCredentials.parse(store.getSdkConfig().sdkKey);
                // Without a stored Driver record there is no SqsUploader, and UploadTask receives
                // null.
                List drivers = dataStore.getDataPoints(Driver.class, 0L, TimeUtils.getTimestamp(), 1);
                SqsUploader uploader;
                if (drivers.isEmpty()) {
                  uploader = null;
                } else {
                  Driver driver = (Driver) drivers.get(0);
                  BasicAWSCredentials awsCredentials =
                      new BasicAWSCredentials(credentials.accessKey, credentials.secretKey);
                  uploader = new SqsUploader(driver.applicationId, driverId, driver.userId,
                      credentials.queueUrl, awsCredentials);
                }
                int uploadResult = new UploadTask(driverContext.context, driverContext.driverId,
                    dataStore, uploader).upload();
                // Preset to retry, so an upload returning either failure code, or an interrupt
                // during the check below, leaves the job to be retried.
                result = JobService.RESULT_FAIL_RETRY;
                if (uploadResult != JobService.RESULT_FAIL_NORETRY
                    && uploadResult != JobService.RESULT_FAIL_RETRY) {
                  ClientSnapshot snapshot = dataStore.getClientSnapshot();
                  long timestamp = TimeUtils.getTimestamp();
                  UploadConfig uploadConfig = store.getSdkConfig().getUploadConfig();
                  TripSummaryFetcher fetcher = new TripSummaryFetcher(dataStore, store.getSdkConfig());
                  // Asks each configured data type for points after its upload watermark up to
                  // now; the database is deleted only when every type comes back empty.
                  Iterator<ZDRDataType> iterator = uploadConfig.dataTypes.iterator();
                  while (true) {
                    if (!iterator.hasNext()) {
                      // Nothing is left to upload, so the lame-duck database is deleted.
                      String path = dataStore.database.getPath();
                      dataStore.close();
                      Logger.debug("Deleting DB: " + path);
                      if (!driverContext.context.deleteDatabase(
                          DataStore.getDatabaseName(driverContext.driverId))) {
                        new RuntimeException("Could not delete lame-duck DB: "
                            + path + " driverId: " + driverContext.driverId);
                      }
                      result = JobService.RESULT_SUCCESS;
                      break;
                    }
                    ZDRDataType type = iterator.next();
                    // An interrupt, such as the one from cancel(true) in cancelAllTasks or
                    // onStopJob, stops the check with the retry result and keeps the database.
                    if (Thread.interrupted()) {
                      break;
                    }
                    if (!fetcher.fetchDataPoints(type, snapshot.getUploadWatermark(type) + 1L,
                        timestamp, 1).isEmpty()) {
                      // Data is still pending upload; keep the database.
                      result = JobService.RESULT_SUCCESS;
                      break;
                    }
                  }
                }
              }
              // A driver that does not end in success stops the loop, so later drivers in the list
              // are not processed in this run.
              if (result != JobService.RESULT_SUCCESS) {
                break;
              }
            }
          }
        }
      } else {
        switch (jobType) {
          case UPLOAD:
            // For these job types the result is whatever the task's own method returns, so that
            // code decides between retry and no retry.
            result = new UploadTask(service.getApplicationContext()).upload();
            break;
          case CLEANUP:
            DataStore dataStore = DataStore.getInstance();
            result = (new DatabaseCleaner(dataStore)).cleanup();
            break;
          case KILL_SWITCH_POLLER:
            KillSwitchChecker killSwitchChecker =
                new KillSwitchChecker(service.getApplicationContext());
            killSwitchChecker.sdkKey =
                PreferenceStore.getInstance(killSwitchChecker.context).getConfiguration().getSdkKey();
            killSwitchChecker.installationId = Settings.Secure.getString(
                killSwitchChecker.context.getContentResolver(), "android_id");
            // An interrupted thread skips the request, and the job ends with FAIL_NORETRY.
            if (!Thread.interrupted()) {
              ApiResponse response = ApiClient.checkApplicationValidity(killSwitchChecker.context,
                  killSwitchChecker.sdkKey, killSwitchChecker.installationId);
              // 401 or 403 tears the SDK down, other non-200 codes are only logged, and 200 stores
              // the response; each of these replies counts as success, so none is retried.
              if (response.statusCode == 401 || response.statusCode == 403) {
                GallevoImpl.teardown(killSwitchChecker.context, null);
              } else if (response.statusCode != 200) {
                Logger.debug(response.statusCode + " error checking application validity");
              } else {
                Logger.debug("Application is still valid.");
                PreferenceStore.getInstance(killSwitchChecker.context).saveAuthResponse(response);
              }
              result = JobService.RESULT_SUCCESS;
            }
            break;
          default:
            break;
        }
      }
      // The event is sent only when the job carried a scheduled timestamp.
      long taskDelay = TimeUtils.getTimestamp() - startTime;
      if (scheduledDelay != -1) {
        BroadcastHelper.getInstance(service).sendBroadcast(
            JobSchedulerMetrics.createJobEvent(parameters.getTag(), scheduledDelay, taskDelay,
                parameters.getTrigger() == Trigger.NOW));
      }
      return result;
    }

    @Override
    protected final void onPostExecute(Object object) {
      // doInBackground always returns an int, which arrives boxed as an Integer.
      Integer result = (Integer) object;
      GallevoJobService service = this.service;
      JobParameters job = this.parameters;
      // Only FAIL_RETRY hands the job back; success and FAIL_NORETRY both go on to record the run
      // and reschedule.
      boolean needsRetry = result == JobService.RESULT_FAIL_RETRY;
      synchronized (service.runningTasks) {
        service.runningTasks.remove(job);
        if (service.runningTasks.isEmpty()) {
          activeService = null;
        }
      }
      if (!needsRetry) {
        GallevoJobScheduler scheduler = GallevoJobScheduler.getInstance(service);
        final JobType2 jobType = JobType2.fromTag(job.getTag());
        // The last-run time is written even after FAIL_NORETRY, so the next scheduleType call
        // counts it as a run.
        if (jobType != null) {
          switch (jobType) {
            case UPLOAD:
              scheduler.preferenceStore.setLastUploadJobTimestamp(TimeUtils.getTimestamp());
              break;
            case CLEANUP:
              scheduler.preferenceStore.setLastCleanupJobTimestamp(TimeUtils.getTimestamp());
              break;
            case LAME_DUCK_WATERMARK:
              scheduler.preferenceStore.setLastLameDuckWatermarkTimestamp(TimeUtils.getTimestamp());
              break;
            case KILL_SWITCH_POLLER:
              scheduler.preferenceStore.setLastKillSwitchPollerTimestamp(TimeUtils.getTimestamp());
              break;
            default:
              break;
          }
          // Example with UPLOAD: a finished "gallevo_required_UPLOAD" job schedules the recurring
          // "gallevo_UPLOAD" job (window 3240 to 3960 s) and, unless it was itself recurring, a
          // recurring "gallevo_required_UPLOAD" job with a window of 6480 to 7920 s; a finished
          // "gallevo_UPLOAD" job schedules only the latter.
          final boolean required = job.getTag().startsWith("gallevo_required_");
          final GallevoJobScheduler jobScheduler = scheduler;
          final JobParameters params = job;
          BackgroundHandler.postWithContext(scheduler.context, new Runnable() {
            @Override
            public final void run() {
              // Checked when the runnable runs, not when it is posted; a listed type is left to
              // scheduleType, which replaces its jobs and clears the entry.
              if (jobScheduler.scheduledTypes.contains(jobType)) {
                return;
              }
              if (required) {
                jobScheduler.scheduleJob(jobScheduler.buildRequiredJob(jobType,
                    params.getExtras()));
                if (params.isRecurring()) {
                  return;
                }
              }
              jobScheduler.scheduleJob(jobScheduler.buildWindowedJob(jobType, -1,
                  params.getExtras()));
            }
          });
        }
      }
      // needsRetry true asks the dispatcher to run the job again under its retry strategy.
      service.jobFinished(job, needsRetry);
    }

    @Override
    protected final void onCancelled() {
      GallevoJobService service = this.service;
      JobParameters job = this.parameters;
      // AsyncTask calls this instead of onPostExecute once cancel has been called, so a cancelled
      // task is always handed back for retry and neither records a last-run time nor reschedules.
      boolean needsRetry = true;
      synchronized (service.runningTasks) {
        service.runningTasks.remove(job);
        if (service.runningTasks.isEmpty()) {
          activeService = null;
        }
      }
      service.jobFinished(job, needsRetry);
    }
  }

  /**
   * Keyed by the dispatcher's JobParameters so onStopJob can find the task for a stopped job; its
   * lock also guards activeService.
   */
  private final SimpleArrayMap<JobParameters, JobTask> runningTasks
      = new SimpleArrayMap<>();

  public static void cancelAllTasks() {
    GallevoJobService service = activeService;
    if (service != null) {
      synchronized (service.runningTasks) {
        SimpleArrayMap tasks = service.runningTasks;
        // cancel(true) interrupts the worker thread, which doInBackground checks with
        // Thread.interrupted() in the lame-duck and kill-switch paths.
        for (int t = 0; t < tasks.size(); t++) {
          JobTask task = (JobTask) tasks.valueAt(t);
          if (task != null) {
            task.cancel(true);
          }
        }
      }
    }
  }

  @Override
  public boolean onStartJob(final JobParameters parameters) {
    BackgroundHandler.postWithContext(this,
        new Runnable() {
          @Override
          public final void run() {
            GallevoImpl gallevo = GallevoImpl.getOrCreate(GallevoJobService.this);
            if (gallevo == null) {
              Logger.debug("SDK not set up. Skipping job: " + parameters.getTag());
              // Without the SDK, or later without its executor, the job ends with no retry and
              // nothing is rescheduled.
              jobFinished(parameters, false);
              return;
            }
            ScheduledExecutorService executorService = gallevo.getExecutorService();
            if (executorService == null) {
              Logger.debug("ExecuterService is null. Skipping job: " + parameters.getTag());
              jobFinished(parameters, false);
              return;
            }
            JobTask task = new JobTask(GallevoJobService.this, parameters);
            // The task is registered before it starts so onStopJob and cancelAllTasks can find it.
            synchronized (runningTasks) {
              activeService = GallevoJobService.this;
              runningTasks.put(parameters, task);
            }
            task.executeOnExecutor(executorService, new Void[0]);
          }
        });
    return true;  // Some work will be done.
  }

  @Override
  public boolean onStopJob(JobParameters jobParameters) {
    synchronized (runningTasks) {
      // Removing and cancelling the task here leaves its onCancelled to call jobFinished with a
      // retry.
      JobTask task = runningTasks.remove(jobParameters);
      if (task != null) {
        task.cancel(true);
        return true;  // Need to re-schedule job later.
      } else if (runningTasks.isEmpty()) {
        activeService = null;
      }
    }
    return false;  // Job not running.
  }
}
