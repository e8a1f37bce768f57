/*
 * Agenda delegate for empty-job rows. It claims agenda items of the empty-job type and inflates
 * their layout; the shared bind returns early for this type, so the row's time is never filled.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.AgendaItem;
import com.evladex.driver.data.models.AgendaJobItem;

import java.util.List;

public class AgendaEmptyJobAdapterDelegate extends AgendaAdapterDelegate {

    public AgendaEmptyJobAdapterDelegate(Context context) {
        // The start flag has no effect here, since binding stops before any time is read.
        super(context, true);
    }

    @Override
    protected boolean isForViewType(@NonNull AgendaJobItem item, @NonNull List<AgendaJobItem> items, int position) {
        return item instanceof AgendaItem && item.getType() == AgendaJobItem.TYPE_EMPTY_JOB;
    }

    @Override
    protected AgendaViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AgendaViewHolder(getInflater().inflate(R.layout.item_agenda_empty_job, parent, false));
    }
}
