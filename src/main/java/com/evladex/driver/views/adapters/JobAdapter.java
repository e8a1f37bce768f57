/*
 * Shows a list of JobItem rows in a RecyclerView, inflating each row from the layout id passed to
 * the constructor and leaving the row's content to JobCard. Each bind looks up the row's JobItem,
 * passes it with the context and the shared JobCard.Options to JobCard.initialize, and then calls
 * bind on what that returns. The adapter keeps the caller's list reference rather than a copy, so
 * later changes to that list show only after a notify call.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.helpers.JobCard;

import java.util.List;

public class JobAdapter extends RecyclerView.Adapter<JobCard> {

    public interface OnJobClickListener {
        void onJobClicked();
    }

    private final Context context;
    private final int layoutId;
    private final List<JobItem> items;
    private final JobCard.Options options;

    /**
     * jobs must not be null, because getItemCount reads its size without a check.
     */
    public JobAdapter(int layoutId, final Context context, final List<JobItem> jobs, JobCard.Options options) {
        this.layoutId = layoutId;
        this.context = context;
        this.items = jobs;
        this.options = options;
    }

    @NonNull
    @Override
    public JobCard onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new JobCard(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final JobCard holder, final int position) {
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
        // Returns the same list object the constructor received, not a copy.
        return items;
    }

    /**
     * Get a job item associated with particular position.
     *
     * @param position Position
     * @return Job item.
     */
    public JobItem getItem(int position) {
        // Returns null instead of throwing for an index outside the list; for example, -1 or
        // items.size() both give null.
        return position < 0 || position >= items.size() ? null : items.get(position);
    }
}
