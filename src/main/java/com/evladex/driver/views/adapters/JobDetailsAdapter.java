/*
 * Shows a list of JobItem rows in a RecyclerView using JobDetailsCard holders, inflating each row
 * from the layout id passed to the constructor. On each bind the row's JobItem, the context and
 * the shared JobDetailsCard.Options go to JobDetailsCard.initialize, and bind is then called on
 * its result. The caller's list is kept by reference, so later edits to it appear only after a
 * notify call.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.helpers.JobDetailsCard;

import java.util.List;

public class JobDetailsAdapter extends RecyclerView.Adapter<JobDetailsCard> {

    public interface OnJobClickListener {
        void onJobClicked();
    }

    private final Context context;
    private final int layoutId;
    private final List<JobItem> items;
    private final JobDetailsCard.Options options;

    /**
     * jobs must not be null, because getItemCount reads its size without a check.
     */
    public JobDetailsAdapter(int layoutId, final Context context, final List<JobItem> jobs, JobDetailsCard.Options options) {
        this.layoutId = layoutId;
        this.context = context;
        this.items = jobs;
        this.options = options;
    }

    @NonNull
    @Override
    public JobDetailsCard onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new JobDetailsCard(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final JobDetailsCard holder, final int position) {
        final JobItem job = items.get(position);
        holder.initialize(context, job, options).bind();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Get a current job list.
     *
     * @return current job list.
     */
    public List<JobItem> getItems() {
        // Returns the list object the constructor received, so changes made through it affect what
        // the adapter shows.
        return items;
    }

    /**
     * Get a job item associated with particular position.
     *
     * @param position Position
     * @return Job item.
     */
    public JobItem getItem(int position) {
        // Out-of-range positions give null instead of an exception; for example, with three items,
        // position 3 returns null.
        return position < 0 || position >= items.size() ? null : items.get(position);
    }
}
