/*
 * Shows a list of job action tiles, each with a name, an icon and a color state set for the two
 * item kinds it handles. Action items are highlighted when their action's weight is negative;
 * prerequisite items turn green with a check icon once done. A click handler is attached only when
 * both a request and a listener were given, and a click passes the tapped item to the listener.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionState;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.action.ActionItem;
import com.evladex.driver.data.models.action.MenuActionItem;
import com.evladex.driver.data.models.action.PrerequisiteActionItem;
import com.evladex.driver.helpers.ViewUtils;

import java.util.List;

public class JobActionAdapter extends RecyclerView.Adapter<JobActionAdapter.ActionViewHolder> {

    private Context context;
    private List<MenuActionItem> items;
    /**
     * Only checked for null; without a request, rows get no click handler.
     */
    private Request request;

    private OnActionListener onActionClickListener;

    public JobActionAdapter(Context context, List<MenuActionItem> items, Request request, OnActionListener onActionClickListener) {
        this.context = context;
        this.items = items;
        this.request = request;
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_action, parent, false));
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        MenuActionItem item = items.get(position);
        // Null entries are skipped without touching the row.
        if (item == null) {
            return;
        }

        // The name and icon come from resource ids on the item, and the helper sets both content
        // and visibility.
        ViewUtils.setVisibilityAndText(holder.getActionName(), item.getNameRes());
        ViewUtils.setVisibilityAndDrawable(holder.getActionImage(), item.getIconRes());

        bindColors(holder, item);

        if (request != null) {
            bindClick(holder, item);
        }
    }

    /**
     * Marks the card and label as selected or not, and tints only the icon with the given color.
     */
    private static void setEnabledAndColor(ActionViewHolder holder, boolean enabled, int color) {
        holder.getBackground().setSelected(enabled);
        holder.getActionName().setSelected(enabled);
        holder.getActionImage().setColorFilter(color);
    }

    private void bindColors(ActionViewHolder holder, final MenuActionItem item) {
        if (item instanceof ActionItem) {
            Action action = ((ActionItem) item).getAction();
            if (action == null) {
                return;
            }

            // A negative weight highlights the action: it is selected with a salmon tint, while
            // zero or positive weight gives an unselected black tint. For example, weight -1 is
            // highlighted and weight 0 is not.
            if (action.getWeight() < 0) {
                setEnabledAndColor(holder, true, ContextCompat.getColor(context, R.color.salmon));
            } else {
                setEnabledAndColor(holder, false, Color.BLACK);
            }

        } else if (item instanceof PrerequisiteActionItem) {

            ActionState state = ((PrerequisiteActionItem) item).getState();
            if (state == null) {
                return;
            }
            // Done prerequisites stay unselected but get a green tint and the check icon,
            // replacing the icon set in onBindViewHolder. This call must come after that one, or
            // the check would be overwritten.
            if (state == ActionState.DONE) {
                setEnabledAndColor(holder, false, ContextCompat.getColor(context, R.color.winterGreen));
                ViewUtils.setVisibilityAndDrawable(holder.getActionImage(), R.drawable.ic_checked);
            } else {
                setEnabledAndColor(holder, false, Color.BLACK);
            }
        }
    }

    private void bindClick(ActionViewHolder holder, final MenuActionItem item) {
        if (onActionClickListener == null) {
            return;
        }

        // The listener captures the item bound now, and each bind sets a new listener, so a
        // recycled card reports its current item.
        holder.getBackground().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClickListener.onClick(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the three bound views and exposes them through getters that the adapter uses.
     */
    static class ActionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.actionCard)
        ViewGroup background;
        @BindView(R.id.actionName)
        TextView actionName;
        @BindView(R.id.actionImage)
        ImageView actionImage;

        public ViewGroup getBackground() {
            return background;
        }

        public TextView getActionName() {
            return actionName;
        }

        public ImageView getActionImage() {
            return actionImage;
        }

        ActionViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnActionListener {
        void onClick(MenuActionItem actionItem);
    }

}
