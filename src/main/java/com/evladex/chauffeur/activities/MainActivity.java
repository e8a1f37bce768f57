package com.evladex.chauffeur.activities;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.evladex.chauffeur.AppConstant;
import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.slideoutmenu.ChatFragment;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.NavigationDrawerItem;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.model.SaasCompany;
import com.evladex.chauffeur.model.eventbus.BluetoothStatusChangedEvent;
import com.evladex.chauffeur.model.eventbus.DriverStatusUpdateMessage;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.notifications.events.BluetoothDriverStatusDeviceTypeEvent;
import com.evladex.chauffeur.services.CordicBluetoothService;
import com.evladex.chauffeur.services.HaleBluetoothService;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.components.Injector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The hub the driver lands on after login: the drawer with the home screen (map and jobs) first,
 * the driver status in the toolbar, and the taximeter the company uses, whose status becomes the
 * driver's.
 */
public class MainActivity extends NavigationDrawerActivity {

    /**
     * The location service, for screens that read the driver's position directly.
     */
    public static LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().inject(this);
        setContentView(R.layout.activity_main);
        // Bound after setContentView, since ButterKnife looks the views up in the inflated layout.
        unbinder = ButterKnife.bind(this);
        // Static: set on each creation and read by other screens, so it stays null until this
        // activity has been created once.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        onCreateDrawer();
        refreshActionBarDriverState();
        startBluetoothService();
        // Handled last, once the drawer exists for selectItem to switch screens.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first launched the
        // activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return, because the status may have changed while another screen was
        // in front.
        refreshActionBarDriverState();
        updateMenuItems();
    }

    @Override
    protected void beforeOnDestroy() {
        // Leaves the bus holding no reference to the activity being destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The map is shown for an accepted ride; a tapped notification bubble opens the chat for a
     * chat message and the home screen otherwise.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra(AppConstant.GO_TO_MAP_KEY, false)) {
            selectItem(new NavigationDrawerItem(NavigationDrawerItem.DrawerItemType.HOME));
        }
        String bubbleNotification = intent.getStringExtra(AppJsonTags.EVENT_BUBBLE_CLICK_NOTIFICATION);
        // isEmpty covers both a missing extra and an empty string.
        if (!TextUtils.isEmpty(bubbleNotification)) {
            NotificationModel notification = NotificationModel.create(bubbleNotification);
            // A null notification also falls back to the home screen.
            if (notification != null && "new_message".equals(notification.type)) {
                new ChatFragment().show(getSupportFragmentManager(), ChatFragment.TAG);
            } else {
                selectItem(new NavigationDrawerItem(NavigationDrawerItem.DrawerItemType.HOME));
            }
        }
    }

    /**
     * Starts the service of the taximeter the company set up (Cordic or Hale), unless it runs
     * already; logging out stops it.
     */
    private void startBluetoothService() {
        SaasCompany company = mPrefs.getSaasCompagny();
        // With no company, or with any other device type, no service is started.
        String deviceType = company != null ? company.bluetooth_driver_status_device_type : null;
        if (BluetoothDriverStatusDeviceTypeEvent.CORDIC_BLUETOOTH_DEVICE_TYPE.equals(deviceType)) {
            // The flag keeps a running service from getting another start command.
            if (!CordicBluetoothService.serviceRunning) {
                startService(new Intent(this, CordicBluetoothService.class));
            }
        } else if (BluetoothDriverStatusDeviceTypeEvent.HALE_BLUETOOTH_DEVICE_TYPE.equals(deviceType)) {
            if (!HaleBluetoothService.serviceRunning) {
                startService(new Intent(this, HaleBluetoothService.class));
            }
        }
    }

    /**
     * Makes the driver available, e.g. once an availability period starting today is saved.
     */
    public void setToAvailable() {
        changeDriverStatus(DriverStatus.AVAILABLE);
    }

    private void changeDriverStatus(int status) {
        // Only a real change goes through, so repeated events send no update.
        if (DriverStatusManager.getInstance().getCurrentDriverStatus(this).code != status) {
            DriverStatusManager.getInstance().updateDriverStatus(this, new DriverStatus(this, status));
        }
    }

    /**
     * The taximeter's status (hired: unavailable, free: available) becomes the driver's.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBluetoothStatusChanged(BluetoothStatusChangedEvent event) {
        // Removed first, so the sticky event is not delivered again when a subscriber registers
        // later.
        EventBus.getDefault().removeStickyEvent(event);
        changeDriverStatus(event.mStatus);
    }

    /**
     * A status chosen outside this screen, e.g. ending a break from its reminder.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDriverStatusUpdate(DriverStatusUpdateMessage message) {
        EventBus.getDefault().removeStickyEvent(message);
        // A message without a status is ignored.
        if (message.status != null) {
            changeDriverStatus(message.status.code);
        }
    }

    @Override
    public void successfulDataResponseCallback(Object response, WebRequestManager.Method method, Object... params) {
        // A driver state response only refreshes the toolbar; every other response goes to the
        // parent.
        if (method == WebRequestManager.Method.DRIVER_STATE) {
            refreshActionBarDriverState();
        } else {
            super.successfulDataResponseCallback(response, method, params);
        }
    }
}
