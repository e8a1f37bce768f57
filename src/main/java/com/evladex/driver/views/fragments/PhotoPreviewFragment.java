/*
 * Shows a captured photo in a modal dialog and reports the user's choice. The retry, submit and
 * close buttons call onPhotoRefused, onPhotoVerified and onAbort on the attached listener, and
 * each then dismisses the dialog. The bitmap travels in the arguments Bundle set by newInstance,
 * and the listener is set afterwards with attachListener.
 */
package com.evladex.driver.views.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase;

public class PhotoPreviewFragment extends DialogBase {
    public static final String TAG = "PhotoPreviewFragment";
    public static final String ARGS_PREVIEW = "Preview";
    @BindView(R.id.preview)
    ImageView preview;

    private OnPhotoCheckedListner listener;

    /**
     * Storing the bitmap as a Parcelable argument lets onCreateView read it back; a null bitmap
     * only leaves the image empty.
     */
    public static PhotoPreviewFragment newInstance(Bitmap preview) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_PREVIEW, preview);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it can be chained after newInstance. The listener lives only in this field,
     * not in the arguments, so a recreated fragment has none and its buttons only dismiss.
     */
    public PhotoPreviewFragment attachListener(OnPhotoCheckedListner listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_preview_photo, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Back presses and outside taps cannot close it, so one of the three buttons decides the
        // outcome.
        setCancelable(false);
        Bundle args = getArguments();
        if (args != null) {
            Bitmap photo = args.getParcelable(ARGS_PREVIEW);
            if (photo != null) {
                preview.setImageBitmap(photo);
            }
        }
        return rootView;
    }

    @OnClick(R.id.retry)
    void retry() {
        // With no listener attached, each handler still dismisses the dialog.
        if (listener != null) {
            listener.onPhotoRefused();
        }
        dismiss();
    }

    @OnClick(R.id.submit)
    void submit() {
        if (listener != null) {
            listener.onPhotoVerified();
        }
        dismiss();
    }

    @OnClick(R.id.close)
    void abort() {
        if (listener != null) {
            listener.onAbort();
        }
        dismiss();
    }

    public interface OnPhotoCheckedListner {
        void onAbort();

        void onPhotoVerified();

        void onPhotoRefused();
    }
}
