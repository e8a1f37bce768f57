/*
 * Application subclass that starts the app's libraries in a fixed order, tracks which activity is
 * in front, and reacts to process-wide lifecycle and EventBus events. onCreate sets up Joda time,
 * Dagger injection and Realm, then subscribes to process foreground and background changes and to
 * the default EventBus. Push setup with Batch waits until a BatchInitMessage carrying a key
 * arrives. The activity callbacks update the current activity and the resume and pause counters
 * that getCurrentVisibleActivity reads, and they replay a pending sticky ShowNotificationEvent on
 * the next resume.
 */
package com.evladex.driver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.batch.android.Batch;
import com.batch.android.BatchActivityLifecycleHelper;
import com.batch.android.Config;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.eventbus.BatchInitMessage;
import com.evladex.chauffeur.model.eventbus.ShowNotificationEvent;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.driver.components.Injector;
import com.evladex.driver.managers.NotificationsFloatingBubbleManager;
import com.evladex.driver.services.DatabaseRealm;
import com.rollbar.android.Rollbar;

import io.realm.Realm;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DriverApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String TAG = DriverApp.class.getSimpleName();
    /**
     * @deprecated use some injection mechanism
     */
    @Deprecated
    private static DriverApp instance;

    /**
     * Set on every resume and never cleared, so it can still point at an activity that has since
     * paused or finished.
     */
    private Activity currentActivity;
    /**
     * Only returned while more resumes than pauses have been counted; see
     * getCurrentVisibleActivity.
     */
    private Activity currentVisibleActivity;


    /**
     * Package-private so DriverApp_MembersInjector can assign it directly; stays null until
     * initDagger runs.
     */
    @Inject
    DatabaseRealm databaseRealm;

    /**
     * @deprecated use some injection mechanism
     */
    @Deprecated
    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init steps so code reached from them can already call getInstance.
        instance = this;

        registerActivityLifecycleCallbacks(this);

        initLog();
        initJodaTime();
        // Must run before initRealm: it injects databaseRealm, and initRealm calls setup on that
        // field.
        initDagger();
        initRealm();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The subscriber is not sticky, so a BatchInitMessage posted before this registration is
        // never delivered here.
        EventBus.getDefault().register(this);

        Rollbar.init(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchInitMessage(BatchInitMessage batchInitMessage) {
        // Null messages and empty keys are ignored and leave Batch unconfigured; each accepted
        // message configures Batch, opts in and registers one more BatchActivityLifecycleHelper.
        if (batchInitMessage != null && !TextUtils.isEmpty(batchInitMessage.key)) {
            Batch.setConfig(new Config(batchInitMessage.key));
            Batch.Push.setSmallIconResourceId(R.drawable.ic_notification);
            Batch.optIn(this);
            registerActivityLifecycleCallbacks(new BatchActivityLifecycleHelper());
        }
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Runs on the process ON_START; the bubble manager gets false here and true on ON_STOP.
        NotificationsFloatingBubbleManager.getInstance().checkIfBubbleShouldShow(getApplicationContext(), false);
        Log.d(TAG, "app moved to foreground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        NotificationsFloatingBubbleManager.getInstance().checkIfBubbleShouldShow(getApplicationContext(), true);
        Log.d(TAG, "app moved to background");


    }


    /**
     * Empty here; subclasses may override it to set up logging.
     */
    protected void initLog() {
    }

    protected void initJodaTime() {
        JodaTimeAndroid.init(this);
    }

    protected void initDagger() {
        Injector.initializeAppComponent(this);
        Injector.getAppComponent().inject(this);
    }

    protected void initRealm() {
        Realm.init(this);
        databaseRealm.setup();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getCurrentVisibleActivity() {
        // The counters only grow. After one resume and no pause, 1 > 0 returns the activity. After
        // its pause, 1 > 1 fails and null is returned. The next resume makes it 2 > 1 again.
        return resumed > paused ? currentVisibleActivity : null;
    }

    /* -- Activity Lifecycle -- */

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.d("[Created] %s", activity.getLocalClassName());

    }

    /**
     * Paired counters compared in getCurrentVisibleActivity; resumed grows in onActivityResumed
     * and paused in onActivityPaused.
     */
    private int resumed;
    private int paused;

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d("[Started] %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("[Resumed] %s", activity.getLocalClassName());
        resumed++;
        currentActivity = activity;
        currentVisibleActivity = activity;

        // EventBus keeps a sticky ShowNotificationEvent until it is removed. The first activity
        // resume after it is posted swaps any notification for that job for a proximity
        // notification, then removes the event so it is handled once.
        if (EventBus.getDefault().getStickyEvent(ShowNotificationEvent.class) != null) {
            ShowNotificationEvent jobOfferReminderEvent = EventBus.getDefault().getStickyEvent(ShowNotificationEvent.class);
            // cancelNotificationForJob takes an int, so the job id is narrowed; ids above
            // Integer.MAX_VALUE would wrap.
            new NotificationsManager(activity).cancelNotificationForJob((int) jobOfferReminderEvent.getJobId());
            new NotificationsManager(activity).showDriverProximityNotification(jobOfferReminderEvent.getJobId(), jobOfferReminderEvent.getNotificationType());
            EventBus.getDefault().removeStickyEvent(ShowNotificationEvent.class);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Counted on every pause so getCurrentVisibleActivity returns null until the next resume.
        paused++;
        Timber.d("[Paused] %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d("[Stopped] %s", activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.d("[SaveInstanceState] %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d("[Destroyed] %s", activity.getLocalClassName());
    }
}
