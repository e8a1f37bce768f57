/*
 * A dialog that cannot be cancelled. It shows a title and embeds a one-day agenda fragment built
 * from the given slots. newInstance puts the slots and the title resource id into the arguments.
 * onCreateView reads them back and puts the agenda into the layout's container. The submit button
 * notifies the optional listener and then dismisses the dialog.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.R;

import com.evladex.chauffeur.fragments.slideoutmenu.OneDayCAgendaFragment;
import com.evladex.chauffeur.listeners.OnDialogClickListener;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.driver.views.base.DialogBase;

import java.util.ArrayList;
import java.util.List;

public class ConfirmAgendaDialog extends DialogBase {

    public static final String TAG = ComfirmationDialog.class.getSimpleName();

    private static final String ARGS_SLOTS = "Slots";
    private static final String ARGS_TITLE = "Title";

    private OnDialogClickListener listener;
    private ArrayList<CASlot> slots;

    @BindView(R.id.title) TextView title;

    public static ConfirmAgendaDialog newInstance(List<CASlot> slots, int title) {

        ConfirmAgendaDialog fragment = new ConfirmAgendaDialog();
        Bundle args = new Bundle();
        // The slots are copied into an ArrayList because the Bundle only stores parcelable lists
        // of that type; null leaves the agenda to load them.
        args.putParcelableArrayList(ARGS_SLOTS, slots != null ? new ArrayList<>(slots) : null);
        args.putInt(ARGS_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public ConfirmAgendaDialog attachListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.evladex.chauffeur.R.layout.view_dialog_generic, container, false);
        // The dialog is made non-cancelable whatever the arguments say, so it closes only through
        // submit.
        setCancelable(false);
        unbinder = ButterKnife.bind(this, view);

        if(getArguments() != null) {
            // Without arguments, slots stays null and that null is passed on to the agenda
            // fragment.
            slots = getArguments().getParcelableArrayList(ARGS_SLOTS);
            title.setText(getArguments().getInt(ARGS_TITLE));
        }

        // replace swaps out any fragment already in the container, so recreating the view does not
        // stack agendas. The child manager ties the agenda to this dialog's lifecycle.
        getChildFragmentManager()
                .beginTransaction()
                .replace(com.instabug.all.R.id.container, OneDayCAgendaFragment.newInstance(slots, true))
                .commit();

        return view;
    }

    /**
     * The listener is notified before dismiss. With no listener, the button only closes the
     * dialog.
     */
    @OnClick(com.evladex.chauffeur.R.id.submit) void submit() {
        if(listener != null) {
            listener.onDialogConfirmed();
        }
        dismiss();
    }
}
