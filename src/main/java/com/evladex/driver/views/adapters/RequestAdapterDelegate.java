/*
 * Draws each RequestItem in the agenda as a card holding a nested list of its jobs, the customer
 * name, payment, state and the first job's action labels. The delegate claims only RequestItem
 * entries. Binding stores the item on the holder, resets the foreground offset and colours, sets a
 * JobAdapter on the nested list, and gives each holder one JobTouchHelper so job rows can be
 * swiped left or right. Tapping the card's foreground opens the request detail screen. The
 * holder's setPositiveUi and setNegativeUi recolour the card to show one action label each.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.SmartlookManager;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobActions;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestItem;
import com.evladex.driver.helpers.JobCard;
import com.evladex.driver.helpers.JobTouchHelper;
import com.evladex.driver.helpers.RequestBinder;
import com.evladex.driver.helpers.RequestUtils;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.activities.RequestDetailActivity;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

import javax.inject.Inject;

public class RequestAdapterDelegate extends AbsListItemAdapterDelegate<RequestItem, AgendaJobItem, RequestAdapterDelegate.RequestViewHolder> {

    /**
     * Keeps the bound RequestItem so that code holding only the holder can read back which request
     * it shows.
     */
    public static class RequestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.foregroundLayout)
        ViewGroup foregroundLayout;

        @BindView(R.id.jobs)
        RecyclerView jobsView;

        @BindView(R.id.customerName)
        TextView customerName;

        @BindView(R.id.pay)
        TextView pay;

        @BindView(R.id.state)
        TextView state;

        @BindView(R.id.tvNegativeAction)
        TextView negativeAction;

        @BindView(R.id.tvPositiveAction)
        TextView positiveAction;

        /**
         * Built on the holder's first bind and kept for the holder's lifetime, so a reused holder
         * never gets a second helper attached to jobsView.
         */
        ItemTouchHelper touchHelper;

        private RequestItem item;

        public RecyclerView getJobsView() {
            return jobsView;
        }

        public ViewGroup getForegroundLayout() {
            return foregroundLayout;
        }

        RequestViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public RequestItem getItem() {
            return item;
        }

        public void setItem(final RequestItem item) {
            this.item = item;
        }

        /**
         * Hides both action labels and colours the foreground from the request through
         * RequestUtils. It reads item, so setItem must run first, as onBindViewHolder ensures.
         */
        public void setDefaultUi(Context context) {
            final int textColor = ContextCompat.getColor(context, R.color.charcoal);
            positiveAction.setVisibility(View.GONE);
            negativeAction.setVisibility(View.GONE);
            customerName.setTextColor(textColor);
            RequestUtils.setRequestBackgroundColor(context, foregroundLayout, item.getRequest());
            UiUtils.setBackgroundColor(context, jobsView, R.color.white);
        }

        /**
         * Shows only the positive label and turns the nested list winterGreen. The foreground
         * background is left as it was.
         */
        public void setPositiveUi(Context context) {
            final int textColor = ContextCompat.getColor(context, R.color.charcoal);
            positiveAction.setVisibility(View.VISIBLE);
            negativeAction.setVisibility(View.GONE);
            customerName.setTextColor(textColor);
            UiUtils.setBackgroundColor(context, jobsView, R.color.winterGreen);
        }

        /**
         * Shows only the negative label, with white name text over a salmon nested list. Calling
         * setDefaultUi restores the charcoal text and the white list.
         */
        public void setNegativeUi(Context context) {
            positiveAction.setVisibility(View.GONE);
            negativeAction.setVisibility(View.VISIBLE);
            customerName.setTextColor(Color.WHITE);
            UiUtils.setBackgroundColor(context, jobsView, R.color.salmon);
        }
    }

    /**
     * Filled by the app component at the end of the constructor, so it is null until construction
     * finishes.
     */
    @Inject
    IPreferenceService preferenceService;

    private final LayoutInflater inflater;
    private final Context context;
    private final JobTouchHelper.JobSwipeListener jobSwipeListener;

    RequestAdapterDelegate(Context context, JobTouchHelper.JobSwipeListener jobSwipeListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.jobSwipeListener = jobSwipeListener;
        // Runs last, after the other fields are assigned.
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected boolean isForViewType(AgendaJobItem item, List<AgendaJobItem> items, int position) {
        // Other agenda entry types are left to the delegates that RequestAdapter registers beside
        // this one.
        return item instanceof RequestItem;
    }

    @NonNull
    @Override
    protected RequestViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RequestViewHolder(inflater.inflate(R.layout.item_request, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RequestItem item, @NonNull final RequestViewHolder holder, @NonNull List<Object> payloads) {
        // The item is stored before the null-job check, so getItem always returns the latest item.
        // When there is no first job, nothing else is reset, and the row keeps its views from its
        // previous bind.
        holder.setItem(item);
        final Job firstJob = item.getFirstJob();
        if (firstJob == null) {
            return;
        }
        final Request request = item.getRequest();
        // Puts the foreground back at zero offset, because a reused holder may still carry a
        // horizontal translation from its earlier row.
        holder.foregroundLayout.setTranslationX(0);

        holder.setDefaultUi(context);

        final List<JobItem> jobs = item.getJobs();
        if (jobs != null) {
            // A new layout manager and JobAdapter are set on each bind. When the job list is null,
            // the adapter from the holder's previous bind stays in place.
            holder.jobsView.setLayoutManager(new LinearLayoutManager(context));
            final JobCard.Options options = JobCard.Options.builder()
                    .clickable(true)
                    .specialCorner(true)
                    .build();
            holder.jobsView.setAdapter(new JobAdapter(R.layout.item_job, context, jobs, options));
        }

        // Order matters: setDefaultUi has just hidden both labels, and anything ViewUtils sets
        // here comes after that.
        bindActions(holder, firstJob, request);

        // With no request, the name, pay and state views are left untouched and no click listener
        // is set, so they keep what the row's last bind put there.
        if (request != null) {
            holder.customerName.setVisibility(View.VISIBLE);
            // The name comes from the first current job's contact when the item has one. Otherwise
            // it comes from the first job's contact. For example, a request with no current job
            // but a first job that has a contact shows that contact's toString.
            if (item.hasCurrentJob() && item.getFirstCurrentJob() != null && item.getFirstCurrentJob().getContact() != null) {
                holder.customerName.setText(item.getFirstCurrentJob().getContact().toString());
            } else if (firstJob.getContact() != null) {
                holder.customerName.setText(firstJob.getContact().toString());
            } else {
                // The name is made visible again above on the next bind that has a contact.
                holder.customerName.setVisibility(View.GONE);
            }
            RequestBinder.bindPaymentForRequest(request, holder.pay);
            RequestBinder.bindRequestDetailsState(request, firstJob, holder.state, context);
            holder.foregroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SmartlookManager.logEvent(SmartlookManager.EventType.JOBS_DETAILS_ACCESS);
                    // request is captured when the row is bound, and its id is read when the card
                    // is tapped.
                    RequestDetailActivity.start(context, request.getId());
                }
            });
        }
    }

    /**
     * Sets up swiping on the nested job list and sets the action labels from the given job's
     * sorted actions; onBindViewHolder passes the item's first job.
     */
    private void bindActions(RequestViewHolder holder, Job job, Request request) {

        // An ItemTouchHelper is attached to the nested list once per holder, with swipe allowed
        // in both directions and no drag.
        if (holder.touchHelper == null) {
            JobTouchHelper callback = new JobTouchHelper(jobSwipeListener, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            holder.touchHelper = new ItemTouchHelper(callback);
            holder.touchHelper.attachToRecyclerView(holder.jobsView);
        }

        JobActions sortedActions = job.getSortedActions();
        // Receives both the sorted actions and the request, so the labels can depend on both.
        ViewUtils.setVisibilityAndActionNames(holder.positiveAction, holder.negativeAction, sortedActions, request);
    }

}
