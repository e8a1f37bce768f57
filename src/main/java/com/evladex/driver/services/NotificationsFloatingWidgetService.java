/*
 * Runs a floating overlay bubble drawn over other apps that counts incoming notifications and
 * briefly shows a text label for each one. onCreate adds the bubble to the WindowManager and
 * installs a touch listener. A single tap opens MainActivity with the last notification attached
 * and stops the service. Dragging moves the bubble and shows a close target at the bottom of the
 * screen, and releasing the bubble over that target stops the service. Notifications arrive as
 * EventBus events on the main thread and go through newNotificationEvent, which shows a label and
 * removes it after a timer. onDestroy unregisters from EventBus and removes whatever views are
 * still attached.
 */
package com.evladex.driver.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.model.eventbus.NotificationMessage;
import com.evladex.chauffeur.model.eventbus.RefreshChatMessageEvent;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.driver.helpers.ViewUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsFloatingWidgetService extends Service {
    private static final String TAG = NotificationsFloatingWidgetService.class.getSimpleName();
    /**
     * How long a notification label stays beside the bubble before it is removed and the count is
     * shown again: 5000 ms.
     */
    private static final int MESSAGE_BUBBLE_DISPLAY_TIME_IN_MILLIES = 5000;
    private WindowManager windowManager;
    private View closeNotificationsBubbleView;
    private TextView notificationBubbleCountTextview;
    private TextView notificationBubbleMessageTextview;
    private LinearLayout notificationBubbleLayout;
    private LinearLayout notificationBubbleMessageLayout;
    private GestureDetector gestureDetector;
    /**
     * Created only when the first label is shown, and reused so that a pending removal can be
     * cancelled.
     */
    Handler notificationBubbleMessageHandler;
    /**
     * Built once and reused, so that removeCallbacks on the handler can match and cancel the
     * pending removal.
     */
    Runnable notificationBubbleMessageRunnable;

    /**
     * Counts only notifications whose type maps to a non-empty title; onDestroy resets it to zero.
     */
    private int notificationsCount;
    private View notificationsBubbleView;
    private View notificationsBubbleMessageView;
    private int currentScreenHeightPx;

    WindowManager.LayoutParams notificationBubbleParams;

    /**
     * Static, so it is shared across service instances. It holds the latest notification received,
     * including ones with no title, until a tap sends it to MainActivity and clears it.
     */
    private static NotificationModel notification;
    /**
     * Used together with isAttachedToWindow so that the close target is added at most once per
     * drag and removed only when this service added it. It starts as UNKNOWN until the first drag
     * adds the close target.
     */
    private AttachedToWindow isClosedIconAttached;

    enum AttachedToWindow {
        ATTACHED, DETACHED, UNKNOWN
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The guard keeps the service from registering with EventBus twice if onCreate runs while
        // it is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        isClosedIconAttached = AttachedToWindow.UNKNOWN;
        //getting the widget layout from xml using layout inflater
        notificationsBubbleView = LayoutInflater.from(this).inflate(R.layout.notifications_floating_widget, null);
        // The bubble background comes from the driver's current status when the service is
        // created.
        notificationsBubbleView.findViewById(R.id.notifications_bubble_background_layout)
            .setBackgroundResource(DriverStatusManager.getInstance().getCurrentDriverStatus(getApplicationContext()).notificationsBubbleBackgroundRes);

        //getting the close widget layout from xml using layout inflater
        closeNotificationsBubbleView = LayoutInflater.from(this).inflate(R.layout.notifications_close_floating_widget, null);
        currentScreenHeightPx = UiUtils.getScreenHeightPx(this);

        // TYPE_APPLICATION_OVERLAY is used from Android O on, and TYPE_PHONE on earlier releases.
        int layoutParamsType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        notificationBubbleParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutParamsType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With RIGHT gravity, x is an offset from the right edge, so x = 0 places the bubble flush
        // right. The y value of -100 lifts it 100 px above the vertical centre.
        notificationBubbleParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        notificationBubbleParams.x = 0;
        notificationBubbleParams.y = -100;

        //getting windows services and adding the floating widget view to it
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(notificationsBubbleView, notificationBubbleParams);

        WindowManager.LayoutParams closeParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutParamsType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // The close target sits centred at the bottom of the screen, 100 px above the bottom edge;
        // it is added to the window only when a drag starts.
        closeParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        closeParams.x = 0;
        closeParams.y = 100;

        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        View mContainerView = notificationsBubbleView.findViewById(R.id.notifications_bubble_container);
        notificationBubbleCountTextview = notificationsBubbleView.findViewById(R.id.notifications_bubble_number_textview);
        ViewUtils.setVisibilityAndText(notificationBubbleCountTextview, notificationsCount);

        mContainerView.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            private int lastAction;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the gesture detector first. When it confirms a single tap,
                // the bubble opens the app instead of being dragged, so a drag's ACTION_UP falls
                // through to the switch below.
                if (gestureDetector.onTouchEvent(event)) {
                    /* Open new activity because of single tap event detected */
                    Intent i = new Intent(NotificationsFloatingWidgetService.this, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // Service context, not from an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (notification != null) {
                        Gson gson = new Gson();
                        i.putExtra(AppJsonTags.EVENT_BUBBLE_CLICK_NOTIFICATION, gson.toJson(notification));
                        // Clearing the field stops a later tap from sending the same notification
                        // again.
                        notification = null;
                    }
                    startActivity(i);
                    //close the service and remove the bubble from the window
                    stopSelf();
                    return true;
                }
                // Following code is used to calculate the event location
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //remember the initial position.
                        initialX = notificationBubbleParams.x;
                        initialY = notificationBubbleParams.y;

                        //get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();

                        lastAction = event.getAction();
                        return true;

                    case MotionEvent.ACTION_UP:
                        //Users move circle icon then stop it on the close widget to close service.
                        // otherwise remove the close widget.
                        if (checkCollision(notificationsBubbleView, closeNotificationsBubbleView)) {
                            stopSelf();
                        } else {
                            removeCloseWidget();
                        }
                        lastAction = event.getAction();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        //Calculate the X and Y coordinates of the view.
                        notificationBubbleParams.x = initialX + (int) (initialTouchX - event.getRawX());
                        notificationBubbleParams.y = initialY + (int) (event.getRawY() - initialTouchY);

                        // The enum check blocks a second addView during the time between the
                        // addView call and the view actually attaching.
                        if (!closeNotificationsBubbleView.isAttachedToWindow() && isClosedIconAttached != AttachedToWindow.ATTACHED) {
                            isClosedIconAttached = AttachedToWindow.ATTACHED;
                            windowManager.addView(closeNotificationsBubbleView, closeParams);
                        }

                        //Update the layout with new X & Y coordinate
                        windowManager.updateViewLayout(notificationsBubbleView, notificationBubbleParams);

                        lastAction = event.getAction();
                        return true;
                }
                // Other actions, such as ACTION_CANCEL, are left unhandled.
                return false;
            }
        });
    }

    /**
     * Returning true from onSingleTapUp makes GestureDetector.onTouchEvent return true on the
     * ACTION_UP of a tap that did not move past the touch slop.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * A chat refresh is turned into a "new_message" notification and sent through the same display
     * path by a direct call on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChatMessageReceived(RefreshChatMessageEvent event) {
        if (event != null) {
            NotificationModel notification = new NotificationModel();
            notification.type = "new_message";
            newNotificationEvent(new NotificationMessage(notification));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newNotificationEvent(NotificationMessage message) {

        if (message != null) {
            /* Save notification */
            notification = message.notification;

            /* Display*/

            String textToDisplay = notificationTitle(message.notification);
            // Types that notificationTitle does not recognise give an empty string, so they are
            // neither counted nor displayed.
            if (!TextUtils.isEmpty(textToDisplay)) {

                notificationsCount += 1;

                boolean messageViewMissing = false;
                // The label view is inflated only once and reused for later notifications.
                if (notificationsBubbleMessageView == null) {
                    messageViewMissing = true;
                }

                if (messageViewMissing) {
                    notificationsBubbleMessageView = LayoutInflater.from(this).inflate(R.layout.notifications_floating_widget_message, null);
                    notificationBubbleMessageLayout = notificationsBubbleMessageView.findViewById(R.id.notifications_bubble_message_background_layout);
                    notificationBubbleMessageTextview = notificationsBubbleMessageView.findViewById(R.id.notifications_bubble_icon_textview);
                    notificationBubbleLayout = notificationsBubbleView.findViewById(R.id.notification_bubble_main_layout);
                }

                // The count is hidden while the label is visible; the delayed runnable shows it
                // again.
                notificationBubbleCountTextview.setVisibility(View.GONE);
                notificationBubbleMessageLayout.setBackgroundResource(DriverStatusManager.getInstance().getCurrentDriverStatus(getApplicationContext()).notificationsBubbleMessageBackgroundRes);

                // Get the location of the view on the screen.
                int[] viewLocation = new int[2];
                notificationsBubbleView.getLocationOnScreen(viewLocation);

                //Get the display size to determine the screen dimensions
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                boolean rightSide = false;
                // Linear Layout Orientation is Horizontal. Add it depending on whether the view is on the right or left side of the screen.
                if (viewLocation[0] + ((notificationsBubbleView.getWidth() / 2)) > size.x / 2) {
                    rightSide = true;
                }

                // The message view may still be shown from a previous notification.
                notificationBubbleLayout.removeView(notificationsBubbleMessageView);
                if (rightSide) {
                    notificationBubbleLayout.addView(notificationsBubbleMessageView, 0);
                } else {
                    notificationBubbleLayout.addView(notificationsBubbleMessageView);
                }
                notificationBubbleMessageTextview.setText(textToDisplay);

                // Updating the layout lets the window re-wrap to the bubble's new width with the
                // label; if the bubble has been detached, it is added again.
                if (notificationsBubbleView.isAttachedToWindow()) {
                    windowManager.updateViewLayout(notificationsBubbleView, notificationBubbleParams);
                } else {
                    windowManager.addView(notificationsBubbleView, notificationBubbleParams);
                }

                // Remove message view.
                if (notificationBubbleMessageRunnable == null) {
                    notificationBubbleMessageRunnable = () -> {
                        notificationBubbleLayout.removeView(notificationsBubbleMessageView);
                        ViewUtils.setVisibilityAndText(notificationBubbleCountTextview, String.valueOf(notificationsCount));
                    };
                }

                if (notificationBubbleMessageHandler == null) {
                    notificationBubbleMessageHandler = new Handler();
                } else {
                    // Cancelling the pending removal restarts the timer, so each new notification
                    // keeps its label visible for the full display time.
                    notificationBubbleMessageHandler.removeCallbacks(notificationBubbleMessageRunnable);
                }

                notificationBubbleMessageHandler.postDelayed(notificationBubbleMessageRunnable, MESSAGE_BUBBLE_DISPLAY_TIME_IN_MILLIES);
            }
        }
    }

    // Remove close bubble.
    private void removeCloseWidget() {
        // The view is removed only when it is attached and this service added it, which avoids
        // removing a view the WindowManager does not hold.
        if (closeNotificationsBubbleView.isAttachedToWindow() && isClosedIconAttached == AttachedToWindow.ATTACHED) {
            isClosedIconAttached = AttachedToWindow.DETACHED;
            windowManager.removeView(closeNotificationsBubbleView);
        }
    }

    // Collision detection.
    public boolean checkCollision(View view, View closeWidget) {
        int[] bubbleLocation = new int[2];
        int[] closeWidgetLocation = new int[2];
        // Measuring gives the bubble a measured width for the rectangle below; the heights come
        // from getHeight, the laid-out size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.getLocationOnScreen(bubbleLocation);
        closeWidget.getLocationOnScreen(closeWidgetLocation);
        // The bubble rectangle is inset by 100 px on every side, so a real overlap is needed and a
        // graze does not count. Example: a 300x300 bubble at (900,1500) gives the rectangle
        // (1000,1600,1100,1700).
        Rect bubbleRect = new Rect(bubbleLocation[0] + 100, bubbleLocation[1] + 100, bubbleLocation[0] + view.getMeasuredWidth() - 100, bubbleLocation[1] + view.getHeight() - 100);
        Rect closeWidgetRect = new Rect(closeWidgetLocation[0], closeWidgetLocation[1], closeWidgetLocation[0] + closeWidget.getMeasuredWidth(), closeWidgetLocation[1] + closeWidget.getHeight());
        // Rect.intersect also changes bubbleRect to the overlap; only the boolean result is used
        // here.
        return bubbleRect.intersect(closeWidgetRect);
    }

    /**
     * Maps a notification type string to a display title, and returns an empty string when the
     * type is empty or not recognised.
     */
    private String notificationTitle(NotificationModel notification) {
        String textToShow = "";
        String notificationType = notification.type;
        if (TextUtils.isEmpty(notificationType))
            return textToShow;

        /* Ride cancellation */
        if (notificationType.equals("cancelled_ride") ||
                notificationType.equals("withdrawn_ride")) {
            textToShow = getResources().getString(R.string.ride_cancelled_notification);

            /* Ride update */
        } else if (notificationType.equals("changed_ride") ||
                notificationType.equals("modified_ride")) {
            textToShow = getResources().getString(R.string.ride_updated_notification);

            /* Remind ride */
        } else if (notificationType.equals("remind_ride")) {
            textToShow = getResources().getString (R.string.ride_remind_notification);

            /* Scheduled ride */
        } else if (notificationType.equals ("scheduled_ride")) {
            textToShow = getResources().getString (R.string.new_ride_notification);

        } else if (notificationType.equals("blocked_driver")) {
            /* Driver's account blocked */
            textToShow = getResources().getString(R.string.driver_blocked_notification);

        } else if (notificationType.equals("new_message") ||
                notificationType.equals("custom_msg")) {
            /* New message notification */
            textToShow = getResources().getString(R.string.new_message_notification);

        }

        return textToShow;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it works only as a started service.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the count, cancelling the pending label removal and unregistering keep late
        // events or timers from touching views that are about to be removed.
        notificationsCount = 0;
        if (notificationBubbleMessageHandler != null && notificationBubbleMessageRunnable != null) {
            notificationBubbleMessageHandler.removeCallbacks(notificationBubbleMessageRunnable);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (notificationsBubbleView != null) {
            windowManager.removeView(notificationsBubbleView);
        }
        // The same two-part check as removeCloseWidget, so the close target is removed only if
        // this service added it and it is still attached.
        if (closeNotificationsBubbleView != null && closeNotificationsBubbleView.isAttachedToWindow()
                && isClosedIconAttached == AttachedToWindow.ATTACHED) {
            isClosedIconAttached = AttachedToWindow.DETACHED;
            windowManager.removeView(closeNotificationsBubbleView);
        }
    }
}
