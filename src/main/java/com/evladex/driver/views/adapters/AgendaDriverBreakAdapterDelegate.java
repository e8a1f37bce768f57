/*
 * Agenda delegate for driver break rows. It claims only break items whose type is the driver-break
 * type and inflates the driver-break layout, leaving binding to the shared break delegate.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.BreakItem;

import java.util.List;

public class AgendaDriverBreakAdapterDelegate extends AgendaBreakAdapterDelegate {

    public AgendaDriverBreakAdapterDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull AgendaJobItem item, @NonNull List<AgendaJobItem> items, int position) {
        // The instanceof check ensures the base delegate receives a BreakItem even if another item
        // class carries the same type code.
        return item instanceof BreakItem && item.getType() == AgendaJobItem.TYPE_DRIVER_BREAK;
    }

    @Override
    protected AgendaBreakViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AgendaBreakViewHolder(getInflater().inflate(R.layout.item_agenda_driver_break, parent, false));
    }
}
