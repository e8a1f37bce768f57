/*
 * Decides at launch whether a driver can skip the login form and, either way, finishes sign-in by
 * checking location permissions, copying company and office settings into preferences and opening
 * MainActivity. onCreate tries these in order: resume a full session (token, JWT and stored
 * driver), log in again with the saved user token, recover a token from a stored Driver, and
 * finally log out and stop background services before showing LoginFragment. A successful login
 * asks profileService to update. onProfileRetrieved gates on permissions, keeping the driver in
 * tempDriverForPermissionsCheck until onRequestPermissionsResult retries it. onSaasOfficeRetrieved
 * is the last step: it starts polling and opens MainActivity.
 */
package com.evladex.driver.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.BaseActivity;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.managers.GallevoManager;
import com.evladex.chauffeur.model.Driver;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.SaasCompany;
import com.evladex.chauffeur.model.eventbus.LongPollingStartMessage;
import com.evladex.chauffeur.model.eventbus.RestartAppMessage;
import com.evladex.chauffeur.model.realm.DriverRepository;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.chauffeur.services.CordicBluetoothService;
import com.evladex.chauffeur.services.HaleBluetoothService;
import com.evladex.chauffeur.services.LongPollingService;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.LogInCallback;
import com.evladex.driver.callbacks.ProfileListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.LogInError;
import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.helpers.PermissionUtils;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.views.fragments.LoginFragment;
import com.pushwoosh.PushManager;
import com.rollbar.android.Rollbar;
import com.cyvazo.sdk.smartlook.Smartlook;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LogInCallback,
    LoginFragment.LoginFragmentListener,
    ProfileListener {
    private static final String TAG = LoginActivity.class.getSimpleName();

    LoginFragment fragment;

    @Inject
    protected IProfileService profileService;

    /**
     * Holds the driver whose profile arrived while a location permission was missing, so
     * onRequestPermissionsResult can resume with it. It stays null until that happens.
     */
    DriverV3 tempDriverForPermissionsCheck = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before preferenceService, authService and profileService are used
        // below.
        Injector.getAppComponent().inject(this);

        setContentView(R.layout.activity_login_container);
        unbinder = ButterKnife.bind(this);

        if (preferenceService.isLoggedIn()) {
            AppPreferences preferences = new AppPreferences(this);

            // Full session case: with a user token, a JWT and a stored DriverV3 present, the form
            // is skipped and the flow jumps straight to loading the office details for the stored
            // driver's company and office.
            if (!TextUtils.isEmpty(preferenceService.getUserToken()) && !TextUtils.isEmpty(preferenceService
                .getJwt()) && new DriverRepositoryV3().getDriver() != null) {
                EventBus.getDefault().postSticky(new LongPollingStartMessage());
                GallevoManager.getSharedInstance(LoginActivity.this).tryLogin();

                initTrackers();
                profileService.getSaasOfficeRetrieved(LoginActivity.this,
                    new DriverRepositoryV3().getDriver().getSaasCompanyName(),
                    new DriverRepositoryV3().getDriver().getSaasOfficeName());
                // Every return in this block skips initialize, so no LoginFragment is shown on
                // these paths.
                return;
            } else if (!TextUtils.isEmpty(preferenceService.getUserToken())) {
                showProgressDialog();
                //JWT or stored driver missing - log in again with the user token
                authService.logIn(LoginActivity.this);
                return;
            }

            //no user token yet: take it from the saved driver, falling back to preferences
            Driver savedDriverFromRealm_V1 = new DriverRepository().getDriver();
            // The DriverRepository copy wins over the one in AppPreferences, which is used only
            // when the repository has none.
            Driver savedDriver = savedDriverFromRealm_V1 != null ?
                savedDriverFromRealm_V1 : preferences.getDriver();

            if (savedDriver != null && savedDriver.user_token != null) {
                preferenceService.setUserToken(savedDriver.user_token);
                showProgressDialog();
                authService.logIn(LoginActivity.this);
                return;
            }

            // Reached when the chosen driver had no user_token. A preferences driver that does
            // carry a token still gets a login attempt.
            if (preferences.getDriver() != null) {
                Driver driver = preferences.getDriver();
                if (driver.user_token != null) {
                    preferenceService.setUserToken(driver.user_token);
                    showProgressDialog();
                    authService.logIn(LoginActivity.this);
                    return;
                }
            }
            //no token anywhere: log out and stop the running services
            preferences.logOut();
            PushManager.getInstance(this).unregisterForPushNotifications();
            stopService(new Intent(this, BackgroundLocationService.class));
            stopService(new Intent(this, LongPollingService.class));
            // CordicBluetoothService is checked first, so HaleBluetoothService is stopped only
            // when the former is not marked as running.
            if (CordicBluetoothService.serviceRunning) {
                stopService(new Intent(this, CordicBluetoothService.class));
            } else if (HaleBluetoothService.serviceRunning) {
                stopService(new Intent(this, HaleBluetoothService.class));
            }
        }
        // Reached both when nobody is logged in and after the forced logout above.
        initialize();
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void initTrackers() {
        TrackingManager.configTrackes();
    }

    @Override
    public void onDestroy() {
        // Unregisters only if registered, so the call does nothing when this activity was never
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initialize() {
        // create an instance of the fragment
        this.fragment = new LoginFragment();
        this.fragment.setListener(this);

        // get the fragment manager
        FragmentManager fragmentManager = getSupportFragmentManager();

        // commitAllowingStateLoss lets the swap go through even after state has been saved, at the
        // cost of losing it if the activity is later restored.
        if (fragmentManager != null) {
            // commit the fragment transaction
            fragmentManager.beginTransaction()
                .replace(R.id.famelayout_container, fragment, LoginFragment.TAG)
                .commitAllowingStateLoss();
        }
    }

    @Override
    public void onSuccess() {
        // A failure here is only printed; the progress dialog shown before login is not dismissed
        // in this method.
        try {
            this.profileService.update(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(LogInError error) {
        // On the auto-login paths onCreate returned before initialize, so the form is created now.
        // Otherwise the error is shown only if the fragment is attached.
        if (this.fragment == null) {
            initialize();
        } else if (this.fragment.isAdded()) {
            this.fragment.setError(error);
        }
        dismissDialog();
    }

    @Override
    public void failedDataResponseCallback(Object tag, WebRequestManager.Method requestMethod) {
        //unused
    }

    @Override
    public void successfulDataResponseCallback(Object result, WebRequestManager.Method requestMethod, Object... refObjects) {
        //unused
    }

    @Override
    public void onLoginButtonClicked(String id, String password) {
        showProgressDialog();
        authService.logIn(id, password, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {

        // Either the foreground or the background location grant counts as success; anything else
        // keeps the user here with a toast.
        if (!(PermissionUtils.wasSuccessfullyGrantedPermission(requestCode, grantResults) ||
            PermissionUtils.wasSuccessfullyGrantedBackgroundPermission(requestCode, grantResults))) {
            Toast.makeText(this, "Cannot login without location permissions", Toast.LENGTH_SHORT).
                show();
            return;
        }

        // Re-runs the permission checks. A background grant that is still missing triggers the
        // next request, and a null stored driver makes this a no-op.
        onProfileRetrieved(tempDriverForPermissionsCheck);
    }

    @Override
    public void onProfileRetrieved(DriverV3 driver) {
        if (driver == null) {
            return;
        }

        if (PermissionUtils.hasLocationPermissions(this)) {

            if (PermissionUtils.hasBackgroundLocationPermissions(this)) {

                // A last id of 0 means no earlier driver. Any other id that differs posts a sticky
                // RestartAppMessage; for example, last 12 and now 15 posts it, while last 0 and
                // now 15 does not.
                if (preferenceService.getLastLoggedDriverId() != 0 && preferenceService
                    .getLastLoggedDriverId() != driver.getId()) {
                    EventBus.getDefault().postSticky(new RestartAppMessage());
                }

                preferenceService.setLastLoggedDriverId(driver.getId());

                initTrackers();

                preferenceService.setLoggedIn(true);
                preferenceService.setDriverStatus(0);
                // getSaasOffice and getSaasCompany are dereferenced without checks, so the profile
                // must carry both.
                preferenceService.setChatEnabled(driver.getSaasOffice().chat_enabled);
                preferenceService.setSeeOtherDriversInSaasCompany(driver
                    .getSaasCompany().driver_can_see_others_drivers);
                preferenceService.setShowJobsList(driver.getSaasOffice().showJobsList);
                SaasCompany company = driver.getSaasCompany();
                preferenceService.setShowMenuStatistics(company.statistics_display_enabled);
                preferenceService.setShowStatisticsConnectionTime(company.driver_can_access_connection_time);
                preferenceService.setShowStatisticsAcceptanceRate(company.driver_can_access_acceptance_rate);
                preferenceService.setShowStatisticsAverageNote(company.driver_can_access_average_note);
                preferenceService.setHppPaymentEnabled(company.hpp_enabled);
                preferenceService.setDriverCanCreatePersonalRides(company.driver_can_create_personal_ride);

                ChatManager.getInstance().initialize();

                // These are the same start-up calls as the full-session path in onCreate, ending
                // in the office lookup.
                EventBus.getDefault().postSticky(new LongPollingStartMessage());
                GallevoManager.getSharedInstance(this).tryLogin();
                profileService
                    .getSaasOfficeRetrieved(this, driver.getSaasCompanyName(), driver
                        .getSaasOfficeName());

            } else {
                // Background permission is requested only once foreground permission is held. A
                // driver lacking both goes through two prompts, each one resuming via
                // onRequestPermissionsResult.
                this.tempDriverForPermissionsCheck = driver;
                PermissionUtils.requestBackgroundLocationPermissions(this);
            }

        } else {
            this.tempDriverForPermissionsCheck = driver;
            PermissionUtils.requestLocationPermissions(this);
        }
    }

    @Override
    public void onUpdated(DriverV3 driver) {
        //unused
    }

    @Override
    public void onSaasOfficeRetrieved(SaasOfficeDetails saasOffice) {
        // The office supplies the reminder interval in minutes, and it is stored before polling
        // starts.
        preferenceService.setReminderFrequencyForNoLocationTrackingInMinutes(saasOffice
            .getTimeForNoLocationTrackingReminderInMin());

        DriverV3 driver = new DriverRepositoryV3().getDriver();

        // The Rollbar and Smartlook calls are tagged with the driver id only when a stored driver
        // exists; the rest of the step runs regardless.
        if(driver != null) {
            Rollbar.instance().setPersonData(String.valueOf(driver.getId()), driver.full_name, driver.email);
            Smartlook.setUserIdentifier(String.valueOf(driver.getId()));
        }

        // Final login step: the long polling service starts, MainActivity opens and the dialog
        // closes. This activity is not finished here.
        startService(new Intent(this, LongPollingService.class));
        startMainActivity();
        dismissDialog();
    }

    @Override
    public void onError(ErrorDto errorDto) {
        // Errors close the progress dialog and are shown in a dialog, leaving the user on this
        // screen.
        dismissDialog();
        ViewUtils.displayErrorInDialog(this, errorDto);
    }

}
