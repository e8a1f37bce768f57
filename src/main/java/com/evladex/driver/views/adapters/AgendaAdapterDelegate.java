/*
 * Shared binding for agenda start, end and empty-job rows: subclasses choose the layout and which
 * item type they claim, while this class fills the time label from the item's agenda. The start
 * flag, fixed at construction, selects the agenda's start or end timestamp, which is parsed as ISO
 * 8601 and shown as a short date and time in the device locale. Empty-job items and items without
 * an agenda return before anything is set, and rows for the last item hide their separator.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.driver.data.models.Agenda;
import com.evladex.driver.data.models.AgendaItem;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.helpers.Iso8601;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;
import com.instabug.all.R;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public abstract class AgendaAdapterDelegate extends AbsListItemAdapterDelegate<AgendaItem, AgendaJobItem,
        AgendaAdapterDelegate.AgendaViewHolder> {

    private LayoutInflater inflater;
    /**
     * True shows the agenda's start time; false shows its end time.
     */
    private boolean start;

    AgendaAdapterDelegate(Context context, boolean start) {
        inflater = LayoutInflater.from(context);
        this.start = start;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    protected void onBindViewHolder(AgendaItem item, @NonNull AgendaViewHolder holder,
                                    @NonNull List<Object> payloads) {

        // Empty job rows show no time
        if (item.getType() == AgendaJobItem.TYPE_EMPTY_JOB) {
            return;
        }

        Agenda agenda = item.getAgenda();
        if (agenda == null) {
            return;
        }
        // A null, empty or unparseable time leaves the text cleared.
        holder.time.setText(null);
        // A single subclass only ever reads one of the two timestamps, chosen by the flag it
        // passed to the constructor.
        String time = start ? agenda.getStart() : agenda.getEnd();
        if (!TextUtils.isEmpty(time)) {

            DateTime dateTime = Iso8601.from(time);
            if (dateTime != null) {
                // The formatter is built on each bind, so it follows the current default locale;
                // both date and time use the SHORT style.
                DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT
                        , DateFormat.SHORT
                        , Locale.getDefault());
                holder.time.setText(df.format(dateTime.toDate()));
            }
        }

        // The separator is only hidden here, never shown; it is optional, since the binding may
        // leave it null.
        if (item.isLast() && holder.separator != null) {
            holder.separator.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the time label and the optional separator, which are bound from the row view at
     * construction.
     */
    public static class AgendaViewHolder extends RecyclerView.ViewHolder {

        @BindView(butterknife.R.id.time)
        TextView time;
        @BindView(R.id.separator)
        View separator;

        AgendaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
