package com.evladex.chauffeur.fragments.slideoutmenu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evladex.chauffeur.ui.CustomTimePicker;

/**
 * Passes a click on the slot dialog to the fragment, along with the views captured when the
 * listener was made.
 */
public final class SlotDialogClickListener implements View.OnClickListener {
    public final AbstractAgendaFragment fragment;

    public final Button startButton;

    public final Button endButton;

    public final TextView beginTextView;

    public final TextView endTextView;

    public final CustomTimePicker timePicker;

    public SlotDialogClickListener(AbstractAgendaFragment fragment, Button startButton, Button endButton, TextView beginTextView, TextView endTextView, CustomTimePicker timePicker) {
        this.fragment = fragment;
        this.startButton = startButton;
        this.endButton = endButton;
        this.beginTextView = beginTextView;
        this.endTextView = endTextView;
        this.timePicker = timePicker;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed last, so one handler can tell the start and end buttons
        // apart.
        fragment._lambda$slotDialog$7$AbstractAgendaFragment(startButton, endButton, beginTextView, endTextView, timePicker, view);
    }
}
