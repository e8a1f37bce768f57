/*
 * A confirmation dialog that asks a backend service to create a free ride. onCreate injects the
 * drivers service before the base setup runs. onCreateDialog builds an OK/Cancel AlertDialog.
 * onResume replaces the OK button's click handling so that a tap starts createFreeRide.
 * createFreeRide picks the driver and a location, registers this dialog as the service listener,
 * shows loading and sends the request. The result comes back through onFreeRideCreated or
 * onDriversError, each of which dismisses the dialog.
 */
package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.eventbus.LastKnownDriverLocationMessage;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.DriversListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IDriversService;
import com.evladex.driver.views.base.DialogBase;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CreateFreeRideDialog extends DialogBase implements DriversListener{

    public static final String TAG = CreateFreeRideDialog.class.getSimpleName();

    @Inject IDriversService driversService;

    public CreateFreeRideDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate fills driversService before any base lifecycle code
        // runs.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The builder's OK listener is empty. Its real behaviour is set in onResume. Cancel closes
        // the dialog through AlertDialog's default dismissal.
        builder.setMessage(R.string.create_free_ride_confirmation_title)
                .setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        return builder.create();
    }

    private void createFreeRide(){
        LastKnownDriverLocationMessage lastKnownLocation = EventBus.getDefault().getStickyEvent(LastKnownDriverLocationMessage.class);
        DriverV3 driver =  new DriverRepositoryV3().getDriver();
        // Without a stored driver, the method returns before loading is shown or any request is
        // sent, so the dialog stays open.
        if(driver == null) return;

        // The last sticky location is used first. When there is none, the office centre is used,
        // and that fallback reads the driver checked above.
        CenterPointDto location = lastKnownLocation != null ? new CenterPointDto(lastKnownLocation.location.getLatitude(), lastKnownLocation.location.getLongitude()) :
                driver.getSaasOfficeCenter();

        // The listener is registered before the request so that its callbacks reach this dialog.
        driversService.setListener(this);
        showLoading(true);
        driversService.createFreeRide(driver.getSaasCompanyName(), driver.getSaasOfficeName(), location);
    }

    /**
     * Only free-ride creation and errors matter here. The other listener callbacks are left empty.
     */
    @Override public void onDriversUpdated(List<DriverLocationPoint> drivers) {}
    @Override public void onPersonalRideCreated(Ride ride) {}
    @Override public void onEstimatedDateReceived(Date estimatedTime) {}

    @Override
    public void onFreeRideCreated(Ride ride) {
        onSuccessful();
        dismiss();
    }

    /**
     * The error is shown on the activity, not in this dialog, because the dialog is dismissed
     * straight after.
     */
    @Override public void onDriversError(ErrorDto error) {
        ViewUtils.displayErrorInDialog(getActivity(), error);
        dismiss();
        closeModalClicked();
    }

    @Override
    public void onDestroy() {
        // This pairs with showLoading in createFreeRide, so the indicator is cleared even when the
        // dialog is destroyed mid-request.
        hideLoading();
        super.onDestroy();
    }

    // To prevent dialog being dismissed on button click
    @Override
    public void onResume() {
        super.onResume();
        // DialogFragment shows its dialog in onStart, so by onResume getButton returns the created
        // button. Setting its View listener directly replaces AlertDialog's own handler, which
        // would otherwise close the dialog.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createFreeRide();
                }
            });
        }
    }
}
