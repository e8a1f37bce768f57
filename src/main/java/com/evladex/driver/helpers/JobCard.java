/*
 * Binds one job of a request into a list row. initialize stores the context, the job item, its
 * request and job, and the display options. bind then fills the address, the actor fallback, the
 * time, the type icon, the action labels and the click handler, in that order. initialize must run
 * before any bind method, because each one reads the stored job, item or options. Every bind
 * method returns the card so calls can be chained. bindHeaderView is not called by bind and must
 * be called on its own to show the customer and request header.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobActions;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.TimeWindow;
import com.evladex.driver.views.activities.RequestDetailActivity;

import lombok.Builder;
import lombok.Getter;

public class JobCard extends RecyclerView.ViewHolder {

    @BindView(R.id.address)
    TextView addressView;

    @BindView(R.id.zip_code)
    TextView zipCodeView;

    @BindView(R.id.start)
    TextView startView;

    @BindView(R.id.end)
    TextView endView;

    @BindView(R.id.type)
    ImageView typeView;

    @BindView(R.id.foregroundLayout)
    ViewGroup foregroundLayout;

    @BindView(R.id.tvPositiveAction)
    TextView positiveActionView;

    @BindView(R.id.tvNegativeAction)
    TextView negativeActionView;

    @BindView(R.id.requestLayout)
    RelativeLayout headerView;

    @BindView(R.id.divider)
    View headerDividerView;

    @BindView(R.id.no_hour_layout)
    LinearLayout noHourLayout;

    @BindView(R.id.hour_layout)
    LinearLayout hourLayout;

    @BindView(R.id.no_info_layout)
    LinearLayout noInfoLayout;

    @BindView(R.id.info_layout)
    LinearLayout infoLayout;

    private Context context;
    private JobItem item;
    private Request request;
    @Getter
    private Job job;
    private Options options;
    private boolean showHeaderView;

    public JobCard(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Binds the views and stores the item in one step; bind still has to be called afterwards to
     * fill them.
     */
    public JobCard(Context context, View itemView, JobItem item, Options options) {
        this(itemView);
        initialize(context, item, options);
    }

    public JobCard initialize(Context context, JobItem item, Options options) {
        this.context = context;
        this.item = item;
        this.request = item.getRequest();
        this.job = item.getJob();

        // A null options value is replaced by the builder default, where every flag is false, so
        // the address stays single-line and no click listener is attached.
        if (options == null) {
            this.options = Options.builder().build();
        } else {
            this.options = options;
        }

        return this;
    }

    public JobCard bind() {
        bindAddress();
        bindActor();
        bindTime();
        bindType();
        bindActions();
        bindClick();

        return this;
    }

    public JobCard bindAddress() {
        // With no address, both address texts and the info block are hidden and the placeholder
        // block is shown; the line setup and text filling below are skipped.
        if (!JobUtils.hasAddress(job)) {
            addressView.setVisibility(View.GONE);
            zipCodeView.setVisibility(View.GONE);

            infoLayout.setVisibility(View.GONE);
            noInfoLayout.setVisibility(View.VISIBLE);

            return this;
        }

        infoLayout.setVisibility(View.VISIBLE);
        noInfoLayout.setVisibility(View.GONE);

        // allow multiline or not
        if (options.multiLine) {
            addressView.setMaxLines(10);
            addressView.setSingleLine(false);
        } else {
            addressView.setMaxLines(1);
            addressView.setSingleLine(true);
        }

        Address address = job.getAddress();
        ViewUtils.setVisibilityAndText(addressView, address.getName());
        ViewUtils.setVisibilityAndText(zipCodeView, address.getZipCode());

        return this;
    }

    public JobCard bindActor() {
        // Past jobs keep whatever bindAddress already put in the address view.
        if (job.isPast()) {
            return this;
        }

        Address address = job.getAddress();

        String actor = item.getActor();

        // && binds tighter than ||, so the actor's name replaces the address text when the address
        // is null or when both its name and zip code are empty.
        if (address == null || TextUtils.isEmpty(address.getName()) && TextUtils.isEmpty(address.getZipCode())) {
            ViewUtils.setVisibilityAndText(addressView, actor);
        }
        return this;
    }

    public JobCard bindTime() {
        TimeWindow timeWindow = job.getTimeWindow();
        // A missing time window or a missing address shows the no-hour placeholder; the hour
        // layout is made INVISIBLE rather than GONE, so it keeps its space in the row.
        if (timeWindow == null || !JobUtils.hasAddress(job)) {
            startView.setVisibility(View.GONE);
            endView.setVisibility(View.GONE);

            noHourLayout.setVisibility(View.VISIBLE);
            hourLayout.setVisibility(View.INVISIBLE);

            return this;
        }

        noHourLayout.setVisibility(View.GONE);
        hourLayout.setVisibility(View.VISIBLE);

        String expectedTime = job.getExpectedTime();
        // An expected time takes priority over the window and is shown alone in startView.
        if (TextUtils.isEmpty(expectedTime)) {

            String startTime = timeWindow.getStart();
            ViewUtils.setVisibilityAndFormatTime(startView, startTime);

            // A point window, for example start and end both "10:00", shows a single time; a null
            // start also hides the end.
            if (startTime == null || startTime.equals(timeWindow.getEnd())) {
                endView.setVisibility(View.GONE);
            } else {
                ViewUtils.setVisibilityAndFormatTime(endView, timeWindow.getEnd());
            }
        } else {
            ViewUtils.setVisibilityAndFormatTime(startView, expectedTime);
            endView.setVisibility(View.GONE);
        }

        return this;
    }

    public JobCard bindType() {
        JobType jobType = job.getType();
        // 0 stays when the type is null or matches none of the three cases below, and also for a
        // null type on a job without an address.
        int resId = 0;
        if (jobType != null) {
            // The no-address icon is chosen only when a type is set, and the type itself is then
            // ignored.
            if (!JobUtils.hasAddress(job)) {
                resId = R.drawable.ic_no_drop_off;
            } else {
                switch (jobType) {
                    case DROP_OFF_JOB:
                        resId = R.drawable.ic_drop_off;
                        break;
                    case PICK_UP_JOB:
                        resId = R.drawable.ic_pick_up;
                        break;
                    case ADDITIONAL_STOP_JOB:
                        resId = R.drawable.ic_intermediary_stop;
                        break;
                }
            }
        }

        ViewUtils.setVisibilityAndDrawable(typeView, resId);
        return this;
    }

    public JobCard bindActions() {

        JobActions jobActions = job.getSortedActions();

        // The positive and negative action labels come from the job's sorted actions, and the
        // request is passed along to ViewUtils with them.
        ViewUtils.setVisibilityAndActionNames(positiveActionView, negativeActionView, jobActions, request);
        return this;
    }

    public JobCard bindPayment() {

        return this;
    }

    public JobCard bindClick() {
        // When neither flag is set, no listener is attached.
        if (!options.clickable && !options.wazeClickable) {
            return this;
        }

        foregroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickable wins when both flags are set: it opens the request detail screen by
                // request id, while wazeClickable alone shows a dialog for this job.
                if (options.clickable) {
                    RequestDetailActivity.start(context, request.getId());
                } else {
                    RequestDetailActivity.showDialog(context, job);
                }
            }
        });

        return this;
    }

    /**
     * Shows the header and its divider, but fills them only when a request is present. The
     * customer name is the contact's toString, read through item first and through the stored job
     * second, and the name view is hidden when neither has a contact.
     */
    public JobCard bindHeaderView() {
        headerView.setVisibility(View.VISIBLE);
        headerDividerView.setVisibility(View.VISIBLE);

        if (request != null) {
            if (item != null && item.getJob().getContact() != null){
                TextView customerName = headerView.findViewById(R.id.customerName);
                customerName.setText(item.getJob().getContact().toString());
                customerName.setVisibility(View.VISIBLE);
            }
            else if (job.getContact() != null) {
                TextView customerName = headerView.findViewById(R.id.customerName);
                customerName.setText(job.getContact().toString());
                customerName.setVisibility(View.VISIBLE);
            } else  {
                headerView.findViewById(R.id.customerName).setVisibility(View.GONE);
            }

            // RequestBinder fills the payment and state views inside the header from the request;
            // the state view also needs the context.
            RequestBinder.bindPaymentForRequest(request, headerView.findViewById(R.id.pay));
            RequestBinder.bindRequestDetailsState(request, headerView.findViewById(R.id.state), context);
        }

        return this;
    }

    /**
     * Display flags set through the Lombok builder; any flag not set on the builder stays false.
     * Only clickable, wazeClickable and multiLine are read in this class.
     */
    @Builder
    public static class Options {
        private boolean clickable;
        private boolean wazeClickable;
        private boolean complement;
        private boolean multiLine;
        private boolean specialCorner;
    }
}
