/*
 * Agenda delegate for the opening row. It claims agenda items of the start type and inflates the
 * start layout, with the flag set so the shared bind formats the agenda's start time.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.AgendaItem;
import com.evladex.driver.data.models.AgendaJobItem;

import java.util.List;

public class AgendaStartAdapterDelegate extends AgendaAdapterDelegate {

    public AgendaStartAdapterDelegate(Context context) {
        super(context, true);
    }

    @Override
    protected boolean isForViewType(@NonNull AgendaJobItem item, @NonNull List<AgendaJobItem> items, int position) {
        // Both checks are needed: the base bind requires an AgendaItem, and the type code picks
        // the start row among them.
        return item instanceof AgendaItem && item.getType() == AgendaJobItem.TYPE_AGENDA_START;
    }

    @Override
    protected AgendaViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AgendaViewHolder(getInflater().inflate(R.layout.item_agenda_start, parent, false));
    }

}
