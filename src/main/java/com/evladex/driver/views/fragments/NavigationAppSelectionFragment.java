/*
 * Dialog for choosing between Waze and Google Maps for navigation. onCreate has the injector fill
 * preferenceService; onCreateView then inflates and binds the layout and marks the app returned by
 * getSelectedApp. A tap on either row goes through onNavigationAppSelected. That method stores the
 * choice, updates the marks, reports success to the DialogBase listener and dismisses. Subclasses
 * change which app is marked, or what a pick does, by overriding those two protected methods.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.NavigationApp;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.base.DialogBase;

import javax.inject.Inject;

/**
 * Lets the driver choose the app that navigation buttons open (Waze or Google Maps); the current
 * one is marked, and a tap stores the choice and closes the dialog.
 */
public class NavigationAppSelectionFragment extends DialogBase {

    public static final String TAG = NavigationAppSelectionFragment.class.getSimpleName();

    @BindView(R.id.container_waze_application)
    RelativeLayout containerWazeApplication;
    @BindView(R.id.container_google_maps_application)
    RelativeLayout containerGoogleMapsApplication;
    @BindView(R.id.image_waze_selection_icon)
    ImageView imgViewWazeSelectionIcon;
    @BindView(R.id.image_google_maps_selection_icon)
    ImageView imgViewGoogleMapsSelectionIcon;

    @Inject
    IPreferenceService preferenceService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so preferenceService is set before onCreateView
        // calls getSelectedApp.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_navigation_app_selection, container, false);
        // Binding must come before showSelected, which writes to the bound icons.
        unbinder = ButterKnife.bind(this, view);
        setTitle(R.string.navigate);
        showSelected(getSelectedApp());
        return view;
    }

    /**
     * The app marked when the dialog opens.
     */
    protected NavigationApp getSelectedApp() {
        return preferenceService.getNavigationApp();
    }

    @OnClick(R.id.container_waze_application)
    void onWazeContainerClicked(View view) {
        onNavigationAppSelected(NavigationApp.WAZE);
    }

    @OnClick(R.id.container_google_maps_application)
    void onGoogleMapsContainerClicked(View view) {
        onNavigationAppSelected(NavigationApp.GOOGLE_MAPS);
    }

    protected void onNavigationAppSelected(NavigationApp navigationApp) {
        preferenceService.setNavigationApp(navigationApp);
        showSelected(navigationApp);
        // The choice is stored before the listener is told, so a listener that reads the
        // preference sees the new app.
        onSuccessful();
        dismiss();
    }

    private void showSelected(NavigationApp navigationApp) {
        // For a known app exactly one icon is selected; a null app marks neither.
        imgViewWazeSelectionIcon.setSelected(navigationApp == NavigationApp.WAZE);
        imgViewGoogleMapsSelectionIcon.setSelected(navigationApp == NavigationApp.GOOGLE_MAPS);
    }
}
