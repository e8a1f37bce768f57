/*
 * Shows a dialog that only its buttons can close, listing the message strings passed in through
 * newInstance; the driver picks one and confirms, or cancels. The list travels in the fragment
 * arguments, is read back in onCreateDialog and handed to MessageAdapter, which calls
 * onSelectionChanged when the pick changes. That callback and the dialog's show listener keep
 * confirm enabled only while the adapter has a selection. Results go out through the listener from
 * setListener; if none is set, a button press is dropped.
 */
package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.adapters.MessageAdapter;

import java.util.ArrayList;

/**
 * Lets the driver pick one of the messages predefined for an action. Confirm is enabled once a
 * message is picked; cancel reports a dismissal.
 */
public class MessageFragment extends AppCompatDialogFragment implements MessageAdapter.OnSelectedListener {

    private static final String ARGS_MESSAGES = "messages";

    private OnMessageListener listener;
    private MessageAdapter adapter;

    public interface OnMessageListener {
        void onMessageSelected(String message);

        void onMessageDismiss();
    }

    /**
     * The list is kept in the arguments rather than a field, so it is still there when the system
     * recreates the fragment. A null list is stored as is and reaches the adapter as null.
     */
    public static MessageFragment newInstance(ArrayList<String> messages) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARGS_MESSAGES, messages);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<String> messages = getArguments() != null ? getArguments().getStringArrayList(ARGS_MESSAGES) : null;
        adapter = new MessageAdapter(getActivity(), messages, this);
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Only the buttons close it, so the action goes on or stops through the listener.
        setCancelable(false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.message_hint)
                .setView(recyclerView)
                .setPositiveButton(R.string.confirm_key, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Confirm is enabled only while adapter.hasSelected is true, per
                            // onSelectionChanged, so this reads the picked message.
                            listener.onMessageSelected(adapter.getSelected());
                        }
                    }
                })
                .setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onMessageDismiss();
                        }
                    }
                })
                .create();
        // The positive button can only be fetched once the dialog is shown. getButton returns null
        // before that, so the first enable check runs here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                onSelectionChanged();
            }
        });
        return dialog;
    }

    @Override
    public void onSelectionChanged() {
        // getDialog is null before the dialog is created and after it is gone. Both cases are
        // skipped, as is a missing button.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (confirm != null) {
                confirm.setEnabled(adapter.hasSelected());
            }
        }
    }
}
