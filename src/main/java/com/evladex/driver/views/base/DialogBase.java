/*
 * Base bottom-sheet dialog fragment with a header back arrow, a title view, a close control and a
 * one-shot result listener. Clicking back or close dismisses the dialog and reports onCancel,
 * while subclasses call onSuccessful. Either path drops the listener afterward, so each attached
 * listener gets at most one of the two callbacks. When the dialog is shown, the sheet's peek
 * height is set to its full height. A progress dialog can be shown over the activity while the
 * dialog waits.
 */
package com.evladex.driver.views.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.evladex.chauffeur.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialogBase extends BottomSheetDialogFragment {


    @BindView(R.id.header_back_arrow_imageview)
    ImageView backArrow;
    @BindView(R.id.header_title_textview)
    TextView titleTextview;
    protected Unbinder unbinder;
    protected OnDialogListener listener;

    /**
     * Clearing the listener after the call keeps a later back or close click from also reporting
     * onCancel.
     */
    protected void onSuccessful() {
        if (listener != null) {
            listener.onSuccessful();
            listener = null;
        }

    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Returns this so that creating the dialog and attaching the listener can be chained.
     */
    public DialogBase attachListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }


    @OnClick(R.id.header_back_arrow_imageview)
    @Optional
    public void backArrowClicked() {
        // Dismisses before notifying, so the listener runs after the dismiss request. A second
        // click finds the listener null and only dismisses.
        dismiss();
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
    }

    @OnClick(com.instabug.all.R.id.close)
    @Optional
    public void closeModalClicked() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
    }

    public void setTitle(int resId) {
        // Needs an attached fragment, because getContext() resolves the string resource.
        setTitle(getContext().getString(resId));
    }

    public void setTitle(String title) {
        // A null or empty title hides the title view. Without a title view nothing happens.
        if (titleTextview != null && !TextUtils.isEmpty(title)) {
            titleTextview.setText(title);
            titleTextview.setVisibility(View.VISIBLE);
        } else if (titleTextview != null) {
            titleTextview.setVisibility(View.GONE);
        }
    }

    private ProgressDialog progressDialog;

    protected void showLoading(boolean isCancel) {
        if (getActivity() != null) {
            // No title, the loading string as message, indeterminate progress, and cancellable
            // only when isCancel is true. Skipped when the fragment has no activity.
            progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.loading_message), true, isCancel);
        }
    }

    protected void hideLoading() {
        // Does nothing if showLoading never created a dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sheet is measured only once the dialog is shown, so its height is read in this show
        // callback.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;
                    FrameLayout bottomSheet = (FrameLayout)
                            d.findViewById(com.instabug.all
                                    .R.id.design_bottom_sheet);

                    if (bottomSheet == null)
                        return;

                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();

                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    // A peek height equal to the full sheet height makes the collapsed state show
                    // the whole sheet rather than part of it.
                    bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                    // Requesting layout above the coordinator applies the new peek height.
                    coordinatorLayout.getParent().requestLayout();
                }
            }
        });
    }

    public interface OnDialogListener {
        void onCancel();

        void onSuccessful();
    }

}
