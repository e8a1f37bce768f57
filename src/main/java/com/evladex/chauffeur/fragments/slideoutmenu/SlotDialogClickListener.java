/*
 * Keeps the views of a slot time dialog and forwards each click to the fragment's onSlotTimeClick,
 * passing those views and the clicked view, so one instance can serve several controls of the same
 * dialog.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evladex.chauffeur.ui.CustomTimePicker;

public final class SlotDialogClickListener implements View.OnClickListener {
    public final AbstractAgendaFragment fragment;

    public final Button nextButton;

    public final Button saveButton;

    public final TextView beginTextView;

    public final TextView endTextView;

    public final CustomTimePicker timePicker;

    public SlotDialogClickListener(AbstractAgendaFragment fragment, Button nextButton, Button saveButton, TextView beginTextView, TextView endTextView, CustomTimePicker timePicker) {
        this.fragment = fragment;
        this.nextButton = nextButton;
        this.saveButton = saveButton;
        this.beginTextView = beginTextView;
        this.endTextView = endTextView;
        this.timePicker = timePicker;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, so the fragment can tell which control fired, while the
        // other arguments stay the same on every call.
        fragment.onSlotTimeClick(nextButton, saveButton, beginTextView, endTextView, timePicker, view);
    }
}
