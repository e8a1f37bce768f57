package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnActionConfirmationListener;
import com.evladex.driver.views.base.DialogBase;

/**
 * Modal confirmation that cannot be cancelled by back or outside touch; only the buttons close it.
 */
public class ActionConfirmationFragment extends DialogBase {

    public static final String TAG = ActionConfirmationFragment.class.getSimpleName();

    private OnActionConfirmationListener listener;

    public ActionConfirmationFragment attachListener(OnActionConfirmationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.view_action_confirm, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @OnClick(R.id.cancel)
    void closeModal() {
        // onCancel reaches the listener here once; the listener is then cleared so onDestroy does
        // not report it again.
        onCancel();
        dismiss();
    }

    @OnClick(R.id.confirm)
    void confirmReason(View view) {
        if (listener != null) {
            // Confirms with a null reason; the listener must accept null.
            listener.onConfirm(null);
            listener = null;
        }

        dismiss();
    }

    @Override
    public void onDestroy() {
        // Destruction counts as a cancel, unless the dialog was already confirmed or cancelled, or
        // is destroyed by a configuration change.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            onCancel();
        }
        super.onDestroy();
    }

    private void onCancel() {
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
