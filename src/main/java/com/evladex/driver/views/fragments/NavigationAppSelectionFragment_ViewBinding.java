/*
 * Connects a NavigationAppSelectionFragment to its inflated layout through ButterKnife. The
 * constructor looks up the two app container rows and the two selection icons, stores them in the
 * fragment's fields, and sends clicks on each container to the fragment's matching handler. The
 * container views are also kept here so that unbind can detach their listeners later. unbind must
 * run once, after the constructor and before the view is discarded: it clears the fragment's
 * fields and listeners, then hands off to the DialogBase binding, which releases the base class's
 * bindings last.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class NavigationAppSelectionFragment_ViewBinding extends DialogBase_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    private NavigationAppSelectionFragment target;

    private View wazeContainerView;
    private View googleMapsContainerView;

    public NavigationAppSelectionFragment_ViewBinding(final NavigationAppSelectionFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws, naming this field and method, if the layout has no such id, so
        // a layout edit that drops the container fails at bind time rather than as a later null
        // field.
        View containerWazeApplication = Utils.findRequiredView(source, R.id.container_waze_application, "field 'containerWazeApplication' and method 'onWazeContainerClicked'");
        target.containerWazeApplication = Utils.castView(containerWazeApplication, R.id.container_waze_application, "field 'containerWazeApplication'", RelativeLayout.class);
        this.wazeContainerView = containerWazeApplication;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap calls the handler only once.
        containerWazeApplication.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWazeContainerClicked(clickedView);
            }
        });
        View containerGoogleMapsApplication = Utils.findRequiredView(source, R.id.container_google_maps_application, "field 'containerGoogleMapsApplication' and method 'onGoogleMapsContainerClicked'");
        target.containerGoogleMapsApplication = Utils.castView(containerGoogleMapsApplication, R.id.container_google_maps_application, "field 'containerGoogleMapsApplication'", RelativeLayout.class);
        this.googleMapsContainerView = containerGoogleMapsApplication;
        containerGoogleMapsApplication.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoogleMapsContainerClicked(clickedView);
            }
        });
        target.imgViewWazeSelectionIcon = Utils.findRequiredViewAsType(source, R.id.image_waze_selection_icon, "field 'imgViewWazeSelectionIcon'", ImageView.class);
        target.imgViewGoogleMapsSelectionIcon = Utils.findRequiredViewAsType(source, R.id.image_google_maps_selection_icon, "field 'imgViewGoogleMapsSelectionIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigationAppSelectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are released, so any later unbind call hits the
        // exception above instead of running twice.
        this.target = null;

        target.containerWazeApplication = null;
        target.containerGoogleMapsApplication = null;
        target.imgViewWazeSelectionIcon = null;
        target.imgViewGoogleMapsSelectionIcon = null;

        this.wazeContainerView.setOnClickListener(null);
        this.wazeContainerView = null;
        this.googleMapsContainerView.setOnClickListener(null);
        this.googleMapsContainerView = null;

        // The base binding is released after this class's own fields and listeners.
        super.unbind();
    }
}
