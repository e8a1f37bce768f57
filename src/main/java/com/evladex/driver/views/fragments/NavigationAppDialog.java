/*
 * Reuses the navigation app picker to navigate to one place. newInstance stores the place name,
 * its coordinates and an optional preferred app in the arguments. Once the view exists, the name
 * becomes the title. The preferred app, when given, is marked instead of the stored choice. A tap
 * opens the chosen app at the coordinates, then the base class stores the pick and closes the
 * dialog.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evladex.driver.data.models.NavigationApp;
import com.evladex.driver.helpers.LocationUtils;

/**
 * Navigation to one address: the driver picks Waze or Google Maps (the stored choice is marked),
 * the pick is remembered and that app is opened on the address.
 */
public class NavigationAppDialog extends NavigationAppSelectionFragment {

    private static final String ARGS_NAME = "name";
    private static final String ARGS_LATITUDE = "latitude";
    private static final String ARGS_LONGITUDE = "longitude";
    private static final String ARGS_NAVIGATION_APP = "navigationApp";

    public static NavigationAppDialog newInstance(String name, double latitude, double longitude, NavigationApp navigationApp) {
        NavigationAppDialog dialog = new NavigationAppDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_NAME, name);
        args.putDouble(ARGS_LATITUDE, latitude);
        args.putDouble(ARGS_LONGITUDE, longitude);
        args.putSerializable(ARGS_NAVIGATION_APP, navigationApp);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // onViewCreated runs after the base onCreateView has set the generic title, so the
            // place name replaces it.
            setTitle(getArguments().getString(ARGS_NAME));
        }
    }

    @Override
    protected NavigationApp getSelectedApp() {
        NavigationApp navigationApp = getArguments() != null
                ? (NavigationApp) getArguments().getSerializable(ARGS_NAVIGATION_APP) : null;
        // With no arguments, or no app in them, the stored preference is marked.
        return navigationApp != null ? navigationApp : super.getSelectedApp();
    }

    @Override
    protected void onNavigationAppSelected(NavigationApp navigationApp) {
        Context context = getContext();
        Bundle args = getArguments();
        if (context != null && args != null) {
            double latitude = args.getDouble(ARGS_LATITUDE);
            double longitude = args.getDouble(ARGS_LONGITUDE);
            // Any value other than GOOGLE_MAPS, null included, opens Waze.
            if (navigationApp == NavigationApp.GOOGLE_MAPS) {
                LocationUtils.openGoogleMapsNavigation(context, latitude, longitude);
            } else {
                LocationUtils.waze(context, latitude, longitude);
            }
        }
        // Called after navigation starts, so the pick is stored and the dialog dismissed even when
        // context or arguments were missing.
        super.onNavigationAppSelected(navigationApp);
    }
}
