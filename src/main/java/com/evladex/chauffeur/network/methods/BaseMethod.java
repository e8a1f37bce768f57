package com.evladex.chauffeur.network.methods;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.responses.WebApiFailureWithContent;
import com.evladex.chauffeur.network.responses.WebApiNoInternet;
import com.evladex.chauffeur.network.responses.WebApiNotLoggedIn;
import com.evladex.chauffeur.network.responses.WebApiUnknownCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * Base of the request classes: holds the stored driver and preferences read when the request is
 * built, the headers, the progress dialog, and turns each outcome into a call of the listener.
 * A silent request shows no dialog; so does one built with a context that is not an Activity.
 */
public abstract class BaseMethod {

    protected Context mContext;
    protected RequestResponseListener mListener;
    protected AppPreferences mPrefs;
    protected DriverV3 mDriver;
    protected boolean _loggedIn;

    /**
     * Sent as force_action when true; nothing sets it by default.
     */
    protected Boolean forceAction;

    /**
     * The dialog text; -1 until a request chooses one, then the loading message is shown.
     */
    protected int mMessageResource = -1;

    private final boolean mSilent;
    private boolean mCancelable = true;
    private ProgressDialog mDialog;

    public BaseMethod(Context context, RequestResponseListener listener) {
        this(context, listener, false);
    }

    public BaseMethod(Context context, RequestResponseListener listener, boolean silent) {
        mContext = context;
        mListener = listener;
        mSilent = silent;
        mPrefs = new AppPreferences(context);
        // The driver and the login state are read once, when the request is built. A driver stored
        // or a login made later is not seen by this request.
        mDriver = new DriverRepositoryV3().getDriver();
        _loggedIn = mPrefs.isLoggedIn();
    }

    public abstract void execute(boolean force);

    /**
     * Only the ride actions know the trip price choice; other requests ignore it.
     */
    public void execute(boolean force, Boolean applyTripPrice) {
        execute(force);
    }

    // ********** Headers

    protected Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Locale.toString joins its parts with an underscore, as in fr_FR.
        headers.put("accept_language", Locale.getDefault().toString());
        return headers;
    }

    /**
     * The stored user token goes along even before the driver counts as logged in, so that it can
     * log in with it.
     */
    protected Map<String, String> getAuthHeaders() {
        Map<String, String> headers = getDefaultHeaders();
        // isEmpty covers both a null token and an empty one; either way no token header is sent.
        if (!TextUtils.isEmpty(mPrefs.getUserToken())) {
            headers.put("X-User-Token", mPrefs.getUserToken());
        }
        return headers;
    }

    /**
     * The JWT is sent through the Authorization parameter of the long polling call itself.
     */
    protected Map<String, String> getLonPollingHeaders() {
        return getDefaultHeaders();
    }

    // ********** Progress dialog

    protected void setCancelableDialog(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    protected void showDialog(int messageResource) {
        // The message is kept, so later calls to showDialog() with no argument reuse it.
        mMessageResource = messageResource;
        showDialog();
    }

    protected void showDialog() {
        // A ProgressDialog needs the window of a live Activity. With an application context or a
        // finishing Activity, no dialog is shown at all.
        if (mSilent || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mMessageResource == -1) {
            mMessageResource = R.string.loading_message;
        }
        // Reused while it lives, so a second showDialog only updates the text and does not stack a
        // new dialog.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
        }
        mDialog.setMessage(mContext.getString(mMessageResource));
        mDialog.setCancelable(mCancelable);
        // show can still throw if the window goes away after the check above; the request then
        // goes on without a dialog.
        try {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always cleared, so the next showDialog builds a new dialog for the current context.
        mDialog = null;
    }

    // ********** Outcomes

    protected void handleSuccessfulResponse(Object response, Object... additionalObjects) {
        // The dialog is closed before the listener runs, on every outcome, so the listener can
        // open its own UI.
        dismissDialog();
        if (mListener != null) {
            mListener.onResponseSuccessfull(response, additionalObjects);
        }
    }

    /**
     * A 401 tells that the driver is no longer logged in; any other code carries the error body
     * the server sent. A null response is passed on as null.
     */
    protected void handleFailedResponse(Response<?> response) {
        dismissDialog();
        Object failure = null;
        if (response != null && response.code() == 401) {
            failure = new WebApiNotLoggedIn(mContext);
        } else if (response != null) {
            String content = null;
            try {
                // An OkHttp response body can be read only once. Its text is kept in the failure,
                // and a read error leaves the content null.
                content = response.errorBody() != null ? response.errorBody().string() : null;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An empty or unreadable body still gives a failure carrying the HTTP code, only
            // without content.
            failure = TextUtils.isEmpty(content)
                    ? new WebApiFailureWithContent(response.code(), mContext)
                    : new WebApiFailureWithContent(response.code(), content, mContext);
        }
        if (mListener != null) {
            mListener.onResponseFailed(failure);
        }
    }

    /**
     * No response came: an I/O failure means the network, anything else is unexpected.
     */
    protected void handleOnFailedCall(Throwable t) {
        dismissDialog();
        // No HTTP status exists when no response came, so -1 is passed as the code.
        Object failure = t instanceof IOException ? new WebApiNoInternet(mContext) : new WebApiUnknownCode(-1, mContext);
        if (mListener != null) {
            mListener.onResponseFailed(failure);
        }
    }
}
