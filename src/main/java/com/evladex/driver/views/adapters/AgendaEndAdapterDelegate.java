/*
 * Agenda delegate for the agenda's closing row. It claims agenda items of the end type, inflates
 * the end layout, and passes false so the shared bind shows the agenda's end time.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.AgendaItem;
import com.evladex.driver.data.models.AgendaJobItem;

import java.util.List;

public class AgendaEndAdapterDelegate extends AgendaAdapterDelegate {

    public AgendaEndAdapterDelegate(Context context) {
        // False selects the end timestamp in the base bind.
        super(context, false);
    }

    @Override
    protected boolean isForViewType(@NonNull AgendaJobItem item, @NonNull List<AgendaJobItem> items, int position) {
        return item instanceof AgendaItem && item.getType() == AgendaJobItem.TYPE_AGENDA_END;
    }

    @Override
    protected AgendaViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AgendaViewHolder(getInflater().inflate(R.layout.item_agenda_end, parent, false));
    }
}
