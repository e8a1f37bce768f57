/*
 * Backs the editable list of ride stops: each row shows a stop's address name, and when there is
 * more than one stop it offers a drag handle for reordering and an icon for removal. The adapter
 * works on the list it was given, not a copy, so swaps and removals change the caller's list. A
 * touch helper drives reordering and dismissal through onItemMove and onItemDismiss, while row
 * taps go to the click listener with the current adapter position.
 */
package com.evladex.driver.views.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnStartDragListener;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.helpers.ITouchItemHelperAdapter;
import com.evladex.driver.helpers.ITouchItemHelperViewHolder;

import java.util.Collections;
import java.util.List;

public class EditRideAdapter extends RecyclerView.Adapter<EditRideAdapter.ItemViewHolder> implements ITouchItemHelperAdapter {

    /**
     * Told when a handle is pressed, so it can start the drag for that holder.
     */
    private final OnStartDragListener dragStartListener;

    private IViewHolderClicks clickListener;
    private List<JobItem> jobsList;

    public interface IViewHolderClicks {
        void onItemClick(View callerView, int position);
    }

    public EditRideAdapter(OnStartDragListener dragStartListener, List<JobItem> jobsList, IViewHolderClicks clickListener) {
        this.dragStartListener = dragStartListener;
        this.jobsList = jobsList;
        this.clickListener = clickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_stop, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        // If the address is missing or has no name, the field is set to empty, which also clears
        // text left by a recycled row.
        if (jobsList.get(position).getJob().getAddress() != null && !TextUtils.isEmpty(jobsList.get(position).getJob().getAddress().getName())) {
            holder.addressEditText.setText(jobsList.get(position).getJob().getAddress().getName());
        } else {
            holder.addressEditText.setText("");
        }

        // With a single stop both icons are hidden but keep their space, so the only stop cannot
        // be moved or removed from the row.
        if (getItemCount() > 1) {
            holder.handleIcon.setVisibility(View.VISIBLE);
            // Start a drag whenever the handle view is touched
            holder.handleIcon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        dragStartListener.onStartDrag(holder);
                    }
                    // Returning false leaves the event unconsumed, so other touch handling still
                    // sees it.
                    return false;
                }
            });

            holder.removeIcon.setVisibility(View.VISIBLE);
            //Delete action on stop
            holder.removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, because
                    // earlier removals or moves shift the rows.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onItemDismiss(position);
                    }
                }
            });

        } else {
            holder.handleIcon.setVisibility(View.INVISIBLE);
            holder.removeIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry from the shared list, then notifies the removal and the shifted rows.
        // The full refresh rebinds every row, so removing from 3 stops leaves 2 that still show
        // icons, and removing again leaves 1 with its icons hidden.
        jobsList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, jobsList.size());
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries, so moving 0 to 1 in [A,B,C] gives [B,A,C]. Returning true reports
        // that the move was applied.
        Collections.swap(jobsList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public int getItemCount() {
        return jobsList.size();
    }

    /**
     * Replaces the list reference, so later edits apply to the new list, and rebinds all rows.
     */
    public void updateJobsList(List<JobItem> jobsList) {
        this.jobsList = jobsList;
        notifyDataSetChanged();
    }

    public List<JobItem> getJobList() {
        return jobsList;
    }

    public JobItem getJobItemAtPosition(int position) {
        // A null list, a negative position such as NO_POSITION, or a position past the end all
        // return null instead of throwing.
        if (jobsList != null && jobsList.size() > position && position > -1) {
            return jobsList.get(position);
        }
        return null;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ITouchItemHelperViewHolder, View.OnClickListener {

        @BindView(R.id.handle_icon)
        ImageView handleIcon;
        @BindView(R.id.remove_icon)
        ImageView removeIcon;
        @BindView(R.id.address_edittext)
        TextView addressEditText;

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be NO_POSITION (-1) if the row was removed before the click is
            // handled; the listener receives it as is.
            clickListener.onItemClick(view, getAdapterPosition());
        }

        @Override
        public void onItemSelected() {
            // The row turns gray while the touch helper has it selected, and onItemClear restores
            // transparency.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
