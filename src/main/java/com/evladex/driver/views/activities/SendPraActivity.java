/*
 * Carries out one prerequisite step for a ride request, chosen by the PreRequisiteAction in the
 * launch intent: taking a photo, capturing a signature, entering a price or cluster price, or
 * changing an address. onCreate checks the request id and action, then process opens the camera or
 * a dialog. Results come back through dialog listeners, onActivityResult or
 * onRequestPermissionsResult, and lead to an upload or update call on the action service, which
 * receives this activity as its callback. A cancel, a refusal or a bad result ends the activity
 * through returnError, while onAddressConfirmed finishes it when the address is null.
 */
package com.evladex.driver.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.evladex.chauffeur.listeners.OnEditAddressConfirmedListener;
import com.evladex.chauffeur.model.PlaceModel;
import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.driver.api.UpdateAddressesCallback;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.SendPictureDto;
import com.evladex.driver.api.dto.UpdateAddressesDto;
import com.evladex.driver.api.dto.UpdateClusterPriceDto;
import com.evladex.driver.api.dto.UpdatePriceDto;
import com.evladex.driver.data.mappers.AddressMapper;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.helpers.PermissionUtils;
import com.evladex.driver.views.fragments.AddSignatureFragment;
import com.evladex.driver.views.fragments.EditAddressFragment;
import com.evladex.driver.views.fragments.EditPriceFragment;
import com.evladex.driver.views.fragments.PhotoPreviewFragment;
import com.evladex.driver.views.fragments.QuotationConfirmationDialog;

import timber.log.Timber;

public class SendPraActivity extends SendActionActivityBase implements OnEditAddressConfirmedListener {

    /**
     * Request codes let onActivityResult tell the camera result from the address result; any other
     * code that arrives with RESULT_OK counts as success.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_SET_UP_ADDRESS = 3;

    private static final String EXTRA_SPECIFIC_ACTION = "EXTRA_SPECIFIC_ACTION";

    private PreRequisiteAction preRequisiteAction;

    public static Intent addExtra(Intent intent, long jobId, long requestId, PreRequisiteAction pra) {
        return addExtra(intent, jobId, requestId).putExtra(EXTRA_SPECIFIC_ACTION, pra);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null){
            preRequisiteAction = (PreRequisiteAction) intent.getSerializableExtra(EXTRA_SPECIFIC_ACTION);
        }

        // A request id of 0 counts as missing; stopping here keeps process from switching on a
        // null action.
        if (getRequestId() == 0 || preRequisiteAction == null){
            returnError(null);
            return;
        }
        process();
    }

    @Override
    String getActionName() {
        return preRequisiteAction != null ? preRequisiteAction.name() : "";
    }

    private void process() {

        switch (preRequisiteAction){
            case PHOTO:
                takePicture();
                break;
            case SIGNATURE:
                sign();
                break;
            case SET_UP_CLUSTER_PRICE:
                setUpClusterPrice();
                break;
            case SET_UP_PRICE:
                setUpPrice();
                break;

            case SET_UP_ADDRESS:
                setUpAddress();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, including the user backing out of the camera, ends the activity with
        // an error before the request code is checked.
        if (resultCode != Activity.RESULT_OK){
            returnError(null);
            return;
        }

        switch (requestCode){
            case REQUEST_TAKE_PHOTO:
                takePhotoResult(data);
                break;
            case REQUEST_SET_UP_ADDRESS:
                updateAddress(data);
                break;
            default:
                returnSuccess();
                break;
        }
    }

    public void takePicture(){

        // Without camera permission, the system prompt is requested and onRequestPermissionsResult
        // calls this method again once permission is granted; if no app can handle the capture
        // intent, the step fails.
        if (PermissionUtils.hasCameraPermissions(this)){

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
            }else {
                returnError(null);
            }
        } else {
            PermissionUtils.requestCameraPermissions(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.wasSuccessfullyGrantedCameraPermission(requestCode, grantResults)){
            takePicture();
        }
    }

    private void takePhotoResult(Intent data) {
        if (data == null){
            returnError(null);
            return;
        }

        Bundle extras = data.getExtras();
        if (extras == null){
            returnError(null);
            return;
        }

        // The capture intent sets no output URI, so the camera returns a small thumbnail bitmap
        // under the "data" extra; that bitmap is what gets previewed and uploaded.
        final Bitmap bitmap = (Bitmap) extras.get("data");

        if (bitmap != null){
            PhotoPreviewFragment.newInstance(bitmap).attachListener(new PhotoPreviewFragment.OnPhotoCheckedListner() {
                @Override
                public void onPhotoVerified() {
                    // Passes type 0 here, whereas uploadSignature passes
                    // SendPictureDto.PICTURE_TYPE_SIGNATURE.
                    uploadPhoto(0, bitmap);
                }

                @Override
                public void onPhotoRefused() {
                    // Refusing the preview goes back to the camera, so the driver can retake until
                    // a photo is verified or the preview is aborted.
                    takePicture();
                }

                @Override
                public void onAbort() {
                    returnError(null);
                }
            }).show(getSupportFragmentManager(), PhotoPreviewFragment.TAG);
        }

    }

    public void sign(){

        new AddSignatureFragment().attachListener(new AddSignatureFragment.OnSignatureResult() {
            @Override
            public void onSignatureCompleted(Bitmap bitmap) {
                uploadSignature(bitmap);
            }

            @Override
            public void onSignatureAborted() {
                returnError(null);
            }
        }).show(getSupportFragmentManager(), AddSignatureFragment.TAG);
    }

    private void uploadSignature(Bitmap bitmap) {
        uploadPhoto(SendPictureDto.PICTURE_TYPE_SIGNATURE, bitmap);
    }

    public void setUpAddress(){

        // This activity is passed as the listener, so the fragment's result arrives in
        // onAddressConfirmed below.
        EditAddressFragment.newInstance(0, this).show(getSupportFragmentManager(), EditAddressFragment.TAG);
    }

    @Override
    public void onAddressConfirmed(Address address, int addressPickerType) {

        if (address == null){
            finish();
        }else {
            // The picked address is mapped back to its DTO form for the update; on success the
            // returned quote id and price are shown for confirmation, and on failure the activity
            // ends with the service's error.
            actionService.updateAddresses(getRequestId(), new UpdateAddressesDto(new AddressMapper().back(address), null),
                    new UpdateAddressesCallback() {
                        @Override
                        public void onActionSent(int quoteId, String price) {
                            // Shows the quote's id and price; the driver must confirm
                            // before the request is refreshed.
                            QuotationConfirmationDialog.newInstance(quoteId, price).attachListener(new QuotationConfirmationDialog.OnDialogListener() {
                                @Override
                                public void onSuccessful(long requestId) {
                                    // The request id from the confirmation replaces the current
                                    // one, so later calls use it; the activity then registers as a
                                    // listener on the activity service and asks it to update.
                                    setRequestId(requestId);
                                    SendPraActivity.this.activityService.addListener(SendPraActivity.this);
                                    SendPraActivity.this.activityService.update();

                                }

                                @Override
                                public void onCancel() {
                                    SendPraActivity.this.returnError(null);
                                }
                            }).show(getSupportFragmentManager(), QuotationConfirmationDialog.TAG);
                        }

                        @Override
                        public void onActionError(ErrorDto error) {
                            returnError(error);
                        }
                    });
        }
    }

    private void updateAddress(Intent data) {

        if (data != null){

            if (data.hasExtra("result")){

                // The picker returns its place as a string under the "result" extra, which
                // PlaceModel.create parses; only the address text and coordinates are kept, and
                // the other Address fields stay null.
                String text = data.getStringExtra("result");

                PlaceModel placeModel = PlaceModel.create(text);
                Address address = new Address(placeModel.address, null, null, placeModel.latitude, placeModel.longitude);

                actionService.updateDestination(getRequestId(), address, new UpdateAddressesCallback() {
                    @Override
                    public void onActionSent(int quoteId, String price) {
                        SendPraActivity.this.returnSuccess();
                    }

                    @Override
                    public void onActionError(ErrorDto error) {
                        SendPraActivity.this.returnError(error);
                    }
                });
                // Returning here skips the error below, which covers both a null intent and an
                // intent without a result extra.
                return;
            }
        }

        returnError(null);

    }

    public void setUpClusterPrice(){
        setUpPrice(true);
    }

    public void setUpPrice(){
        setUpPrice(false);
    }

    /**
     * Both price entry points share this dialog; the flag decides which service call receives the
     * entered value, and cancelling ends the activity with an error.
     */
    private void setUpPrice(boolean isClusterPrice){
        EditPriceFragment editPriceFragment = new EditPriceFragment();
        editPriceFragment.show(getSupportFragmentManager(), EditPriceFragment.TAG);
        editPriceFragment.attachListener(new EditPriceFragment.OnPriceEdited() {
            @Override
            public void onSuccess(int price) {
                if (isClusterPrice){
                    updateClusterPrice(price);
                }else {
                    updatePrice(price);
                }
            }

            @Override
            public void onCancel() {
                SendPraActivity.this.returnError(null);
            }
        });
    }

    private void updatePrice(int value){
        actionService.updatePrice(getRequestId(), new UpdatePriceDto(value), this);
    }

    private void updateClusterPrice(int value){
        actionService.updateClusterPrice(getRequestId(), new UpdateClusterPriceDto(value), this);
    }

    /**
     * A null bitmap is rejected here without calling the service; otherwise the upload runs with
     * this activity passed as both callback arguments.
     */
    private void uploadPhoto(int type, Bitmap bitmap){
        if (bitmap == null){
            Timber.d("Attachement bitmap is null, will not upload");
            returnError(null);
            return;
        }
        actionService.uploadPicture(getRequestId(), type, bitmap, this, this);
    }

}
