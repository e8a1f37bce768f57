/*
 * Runs one follow-up action on a ride request, chosen by the OtherAction carried in the launch
 * intent: editing stops, adding a comment, showing legal information or sending an invoice.
 * onCreate reads the action and the request id, loads the request, and opens the dialog for that
 * action. Cancelling any of these dialogs finishes the activity, while confirming passes the
 * entered value to the action service with this activity as its callback. A missing id, action or
 * request ends the activity through returnError before any dialog opens.
 */
package com.evladex.driver.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.dialogs.RideActivityDialogs;
import com.evladex.chauffeur.model.eventbus.RefreshRequestEvent;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.SendInvoiceBody;
import com.evladex.driver.data.models.action.OtherAction;
import com.evladex.driver.views.fragments.AddCommentFragment;
import com.evladex.driver.views.fragments.EditRequestFragment;
import com.evladex.driver.views.fragments.EditValueDialog;
import com.evladex.driver.views.fragments.LegalInfoFragment;

import org.greenrobot.eventbus.EventBus;

public class SendOtherActionActivity extends SendActionActivityBase {

    /**
     * Key under which addExtra stores the action; onCreate reads it back with the same key.
     */
    private static final String EXTRA_OTHER_ACTION = "EXTRA_OTHER_ACTION";

    private OtherAction otherAction;
    private Request request;

    /**
     * Wraps the base addExtra so a caller sets the job id, request id and action in one step; the
     * enum is stored as a Serializable, matching the getSerializableExtra read in onCreate.
     */
    public static Intent addExtra(Intent intent, long jobId, long requestId, OtherAction action) {
        return addExtra(intent, jobId, requestId).putExtra(EXTRA_OTHER_ACTION, action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent requestIntent = getIntent();
        if (requestIntent != null){

            otherAction = (OtherAction) requestIntent.getSerializableExtra(EXTRA_OTHER_ACTION);
        }

        // A request id of 0 counts as missing; stopping here also keeps process from switching on
        // a null action, which would throw a NullPointerException.
        if (getRequestId() == 0 || otherAction == null){
            returnError(null);
            return;
        }

        process();
    }

    @Override
    String getActionName() {
        // Returns an empty string when onCreate stopped before an action was read.
        return otherAction != null ? otherAction.name(): "";
    }

    private void process() {

        // The request is loaded here because the invoice branch needs its customer; an unknown id
        // ends with an error before any dialog is shown.
        request = requestRepository.getById(getRequestId());
        if (request == null){
            returnError(null);
            return;
        }

        switch (otherAction){
            case EDIT_RIDE:
                editStops();
                break;
            case ADD_COMMENT:
                sendComment();
                break;
            case LEGAL_REQUIREMENT:
                showLegalInfoScreen();
                break;
            case SEND_INVOICE:
                sendInvoice();
                break;

        }
    }

    private void sendComment() {
        AddCommentFragment commentDialog = new AddCommentFragment().attachListener(new EditValueDialog.OnValueEdited() {
            @Override
            public void onConfirm(String text) {
                // This activity is passed as the service's callback, and the confirm path does not
                // finish the activity itself.
                actionService.sendComment(getRequestId(), text, SendOtherActionActivity.this);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        commentDialog.show(getSupportFragmentManager(), AddCommentFragment.TAG);

    }

    private void showLegalInfoScreen() {
        LegalInfoFragment legalInfoFragment = LegalInfoFragment.newInstance(getRequestId());
        legalInfoFragment.setCancelable(false);
        legalInfoFragment.attachListener(new LegalInfoFragment.OnDialogCancel() {
            @Override
            public void onCancel() {
                finish();
            }
        });

        legalInfoFragment.show(getSupportFragmentManager(), LegalInfoFragment.TAG);
    }

    private void editStops() {
        EditRequestFragment editRequestFragment = new EditRequestFragment();
        editRequestFragment.attachListener(getRequestId(), new EditRequestFragment.OnStopsEdited() {
            @Override
            public void onConfirm(long requestId) {
                // Posting the event as sticky means a subscriber that registers later still
                // receives the refresh for the edited request id.
                EventBus.getDefault().postSticky(new RefreshRequestEvent(false, requestId));
                returnSuccess();
            }

            @Override
            public void onCancel() {
                finish();
            }
        }).show(getSupportFragmentManager(), AddCommentFragment.TAG);
    }

    private void sendInvoice() {
        Customer customer = request.getCustomer();

        // With no customer, or a customer with an empty address, the driver types an address
        // first; otherwise the stored address goes straight to the confirmation popup.
        if (customer == null || TextUtils.isEmpty(customer.getEmail())){
            editMail();
        }else {
            sendInvoice(customer.getEmail());
        }

    }

    private void editMail() {
        EditValueDialog editValueDialog = EditValueDialog.newInstance(R.string.key_change_email, R.string.email_hint,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).attachListener(new EditValueDialog.OnValueEdited() {
            @Override
            public void onConfirm(String text) {
                sendInvoice(text);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        editValueDialog.show(getSupportFragmentManager(), EditValueDialog.TAG);
    }

    private void sendInvoice(String email) {

        // The email is formatted into the confirmation text; in the popup, changing the address
        // reopens editMail, sending calls the service with this address, and dismissing finishes
        // the activity.
        String message = getString(R.string.send_bill_confirmation_message_changed, email);

        new RideActivityDialogs(this).sendPopup(null,
                R.string.send_bill_title,
                message,
                R.string.key_change_email,
                TextUtils.isEmpty(email),
                (dialog, which) -> editMail(),
                (dialog, which) -> actionService.sendInvoice(getRequestId(), new SendInvoiceBody(email), SendOtherActionActivity.this),
                () -> finish());
    }
}
