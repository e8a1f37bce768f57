/*
 * Shared binding for break rows in the agenda list: subclasses decide which break items they claim
 * and which layout to inflate, and this class fills the row from the item's Break. Start and end
 * times go through a helper that sets each label's text and visibility from the raw string. The
 * duration is turned into the title text using the inflater's context. The separator is hidden
 * whenever a break is bound.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.Break;
import com.evladex.driver.data.models.BreakItem;
import com.evladex.driver.helpers.ViewUtils;
import com.daasuu.ahp.R;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public abstract class AgendaBreakAdapterDelegate extends
        AbsListItemAdapterDelegate<BreakItem, AgendaJobItem, AgendaBreakAdapterDelegate.AgendaBreakViewHolder> {

    /**
     * This inflater comes from the construction context, and its context is also used to format
     * the break duration.
     */
    private LayoutInflater inflater;

    AgendaBreakAdapterDelegate(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    protected void onBindViewHolder(BreakItem item, @NonNull AgendaBreakViewHolder holder, @NonNull List<Object> payloads) {
        Break breakItem = item.getBreakItem();
        // With no break data the row is left unbound.
        if (breakItem == null) {
            return;
        }

        String start = breakItem.getStart();
        String end = breakItem.getEnd();

        // The helper sets each label's visibility and formatted text together from the raw time
        // string.
        ViewUtils.setVisibilityAndFormatTime(holder.startTextView, start);
        ViewUtils.setVisibilityAndFormatTime(holder.endTextView, end);

        // The title shows the formatted duration rather than a name.
        ViewUtils.setVisibilityAndText(holder.titleTextView,
                DateExtension.secondsToFormatedBreakTime(inflater.getContext(), breakItem.getDuration()));

        // Break rows never show a separator; the null check covers layouts that lack one.
        if (holder.separator != null) {
            holder.separator.setVisibility(View.GONE);
        }

    }

    public static class AgendaBreakViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.instabug.all.R.id.start)
        TextView startTextView;
        @BindView(R.id.end)
        TextView endTextView;
        @BindView(butterknife.R.id.title)
        TextView titleTextView;
        @BindView(com.instabug.all.R.id.separator)
        View separator;

        AgendaBreakViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
