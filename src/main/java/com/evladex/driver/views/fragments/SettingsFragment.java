/*
 * Settings screen with three controls, all backed by the preference service injected in onCreate.
 * onCreateView finds the views, shows the saved values and installs listeners. A tap on the
 * navigation row opens NavigationAppSelectionFragment, whose success callback refreshes the label.
 * The other-drivers switch is shown only when the company-level flag allows it; it stores the
 * app-level choice and posts a refresh message on the event bus. The bubble switch stores its
 * choice and may open the overlay permission screen.
 */
package com.evladex.driver.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.RefreshOtherDriversMessage;
import com.evladex.driver.components.Injector;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.DialogBase;
import com.evladex.driver.views.base.NetworkAwareFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The driver's own settings: the navigation app, other drivers on the map (offered only when the
 * company allows it) and the floating notifications bubble.
 */
public class SettingsFragment extends NetworkAwareFragment {

    public static final String TAG = "SettingsFragment";

    @Inject
    IPreferenceService preferenceService;

    private TextView navigationAppTextView;
    private SwitchCompat seeOtherDriversSwitch;
    private SwitchCompat notificationsBubbleSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and onCreateView, which read preferenceService
        // straight away.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_settings, container, false);
        navigationAppTextView = view.findViewById(R.id.navigation_app_textview);
        seeOtherDriversSwitch = view.findViewById(R.id.see_other_drivers_switch);
        notificationsBubbleSwitch = view.findViewById(R.id.notifications_bubble_switch);

        view.findViewById(R.id.navigation_app_container).setOnClickListener(v -> showNavigationAppSelection());

        // When hidden, the switch still holds the stored app-level value; nothing here clears it.
        seeOtherDriversSwitch.setVisibility(preferenceService.isSeeOtherDriversEnableInSaasCompany() ? View.VISIBLE : View.GONE);
        // setChecked runs before the listener is attached, so restoring the saved value neither
        // writes it back nor posts a refresh. The bubble switch below follows the same order.
        seeOtherDriversSwitch.setChecked(preferenceService.isSeeOtherDriversEnableInApp());
        seeOtherDriversSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceService.setSeeOtherDriversInApp(isChecked);
                // The map draws or clears the other drivers on this message.
                EventBus.getDefault().post(new RefreshOtherDriversMessage());
            }
        });

        notificationsBubbleSwitch.setChecked(preferenceService.isShowNotificationsFloatingWidget());
        notificationsBubbleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceService.setShowNotificationsFloatingWidget(isChecked);
                // The bubble draws over other apps, which needs the user's permission.
                if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
                    // Opened only when the bubble is turned on, on Android 6.0 or later, and the
                    // permission is not yet granted. The preference is saved before this check, so
                    // it stays on even if the user declines.
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getContext().getPackageName())));
                }
            }
        });

        showNavigationApp();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.nav_settings);
    }

    private void showNavigationApp() {
        // Reads the resource id from getNavigationApp's result directly, so a null app would throw
        // here.
        navigationAppTextView.setText(preferenceService.getNavigationApp().getNavigationAppResId());
    }

    private void showNavigationAppSelection() {
        NavigationAppSelectionFragment fragment = new NavigationAppSelectionFragment();
        // A new picker is built on each tap. Cancel changes nothing, so its callback is empty.
        fragment.attachListener(new DialogBase.OnDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccessful() {
                // Skips the refresh if the label field is null when the callback arrives.
                if (navigationAppTextView != null) {
                    showNavigationApp();
                }
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than the activity.
        fragment.show(getChildFragmentManager(), NavigationAppSelectionFragment.TAG);
    }
}
