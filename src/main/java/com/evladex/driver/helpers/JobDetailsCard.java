/*
 * Binds one job into a request detail list, where the jobs of one request are drawn as stacked
 * cards. initialize stores the context, the job item, its request and job, and the display
 * options. bind then sets the card's padding and margins from the job's position in the request.
 * After that it fills the address or an add-address button, the contact and company row, the time,
 * the type icon and the click handler. initialize must run before bind, since every step reads the
 * stored fields, and each bind method returns the card for chaining.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.AddArrivalAddressListener;
import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.TimeWindow;
import com.evladex.driver.views.activities.RequestDetailActivity;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

public class JobDetailsCard extends RecyclerView.ViewHolder {
    @Getter
    private Job job;
    private Request request;

    @BindView(R.id.address)
    TextView addressView;

    @BindView(R.id.complement)
    TextView complementView;

    @BindView(R.id.start)
    TextView startView;

    @BindView(R.id.end)
    TextView endView;

    @BindView(R.id.type)
    ImageView typeView;

    @BindView(R.id.foregroundLayout)
    ViewGroup foregroundLayout;

    @BindView(R.id.no_hour_layout)
    LinearLayout noHourLayout;

    @BindView(R.id.hour_layout)
    LinearLayout hourLayout;

    @BindView(R.id.no_info_layout)
    LinearLayout noInfoLayout;

    @BindView(R.id.info_layout)
    LinearLayout infoLayout;

    @BindView(R.id.add_arrival_address_button)
    Button addArrivalAddress;

    @BindView(R.id.customerNameTextview)
    TextView customerName;

    @BindView(R.id.companyNameTextview)
    TextView companyName;

    @BindView(R.id.requestContactNameLayout)
    LinearLayout contactNameContainer;

    @BindView(R.id.divider)
    View contactNameDivider;

    @BindView(R.id.requestDetailsMainLayout)
    LinearLayout mainContainer;


    private Context context;
    private JobItem item;
    private Options options;

    public JobDetailsCard(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public JobDetailsCard(Context context, View itemView, JobItem item, Options options) {
        this(itemView);
        initialize(context, item, options);
    }

    public JobDetailsCard initialize(Context context, JobItem item, Options options) {
        this.context = context;
        this.item = item;
        this.request = item.getRequest();
        this.job = item.getJob();

        // Null options become the builder default with every flag false, so the address is
        // single-line and no click listener is set.
        if (options == null) {
            this.options = Options.builder().build();
        } else {
            this.options = options;
        }

        return this;
    }

    public JobDetailsCard bind() {

        prepareBackground();
        bindAddress();
        bindActor();
        bindTime();
        bindType();
        bindClick();

        return this;
    }

    private void prepareBackground() {
        // Sizes are given in dp and converted to pixels through ViewUtils before they are applied.
        int paddingDp = 2;
        int marginTopDp = 10;
        int marginSidesDp = 6;

        int paddingPix = ViewUtils.dpToPx(paddingDp);
        int marginTopPix = ViewUtils.dpToPx(marginTopDp);
        int marginSidesPix = ViewUtils.dpToPx(marginSidesDp);
        int marginBottomPix = 0;

        // New params start with zero margins, so only the margins set in the switch take effect.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The job's position decides which edges get space. SINGLE_JOB gets padding on all sides
        // and a 10 dp top margin, FIRST_JOB drops the bottom padding, ADDITIONAL_JOB keeps only
        // side padding and side margins, and LAST_JOB adds bottom padding only. A first card, two
        // additional cards and a last card therefore stack with no vertical gap between them.
        switch (item.getJobDetailsType()){
            case SINGLE_JOB:
                mainContainer.setPadding(paddingPix, paddingPix, paddingPix, paddingPix);
                params.setMargins(marginSidesPix, marginTopPix, marginSidesPix, marginBottomPix);
                break;
            case FIRST_JOB:
                mainContainer.setPadding(paddingPix, paddingPix, paddingPix, 0);
                params.setMargins(marginSidesPix, marginTopPix, marginSidesPix, marginBottomPix);
                break;
            case ADDITIONAL_JOB:
                mainContainer.setPadding(paddingPix, 0, paddingPix, 0);
                params.setMargins(marginSidesPix, 0, marginSidesPix, 0);
                break;
            case LAST_JOB:
                mainContainer.setPadding(paddingPix, 0, paddingPix, paddingPix);
                params.setMargins(marginSidesPix, 0, marginSidesPix, 0);
                break;
        }

        // The params replace whatever layout params mainContainer had before.
        mainContainer.setLayoutParams(params);
    }

    public JobDetailsCard bindAddress() {
        // Without an address, the address texts and the info block are hidden and the placeholder
        // is shown. The add arrival address button is shown only when an available action requires
        // address setup.
        if (!JobUtils.hasAddress(job)) {
            addressView.setVisibility(View.GONE);
            complementView.setVisibility(View.GONE);

            infoLayout.setVisibility(View.GONE);
            noInfoLayout.setVisibility(View.VISIBLE);

            List<Action> actions = getJob().getAvailableActions();
            List<PreRequisiteAction> preRequisiteActions = new ArrayList<PreRequisiteAction>();

            // The prerequisites of all available actions are merged into one list before the
            // search.
            for (Action action : actions){
                preRequisiteActions.addAll(PreRequisiteAction.parse(action.getPreRequisiteActions()));
            }

            for (PreRequisiteAction action: preRequisiteActions)
            {
                // The first SET_UP_ADDRESS found shows the button and attaches its listener; break
                // ends the search, since one listener is enough.
                if (action == PreRequisiteAction.SET_UP_ADDRESS) {
                    addArrivalAddress.setVisibility(View.VISIBLE);
                    addArrivalAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click goes to the hosting context, with the job id and request
                            // id, only when the context implements AddArrivalAddressListener;
                            // otherwise it does nothing.
                            if (context instanceof AddArrivalAddressListener){
                                ((AddArrivalAddressListener) context).addArrivalAddress(job.getId(), request.getId());
                            }
                        }
                    });
                    break;
                }
            }

            return this;
        }

        // allow multiline or not
        if (options.multiLine) {
            addressView.setMaxLines(10);
            addressView.setSingleLine(false);
        } else {
            addressView.setMaxLines(1);
            addressView.setSingleLine(true);
        }

        Address address = job.getAddress();
        // Name and zip code are joined with one space, so "12 Main St" and "75001" become "12 Main
        // St 75001".
        ViewUtils.setVisibilityAndText(addressView, address.getName()
                 + " " + address.getZipCode());
        ViewUtils.setVisibilityAndText(complementView, address.getComplement());

        // The button is hidden here, so a card whose job has an address never shows it.
        addArrivalAddress.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        noInfoLayout.setVisibility(View.GONE);

        return this;
    }

    public JobDetailsCard bindActor() {
        String actor = item.getActor();

        // Returns early if the contact row or its divider is absent from the layout.
        if (contactNameContainer == null || contactNameDivider == null){
            return this;
        }

        // Only a single card or the first card of a request shows the contact name and company;
        // additional and last cards hide the row, so the contact appears once per request.
        switch (item.getJobDetailsType()){
            case SINGLE_JOB:
            case FIRST_JOB:
                contactNameContainer.setVisibility(View.VISIBLE);
                contactNameDivider.setVisibility(View.VISIBLE);

                ViewUtils.setVisibilityAndText(customerName, actor);
                ViewUtils.setVisibilityAndText(companyName, item.getRequest().getCompanyName());

                // RequestBinder.bindCompany runs after the plain company text is set and works on
                // the same view.
                RequestBinder.bindCompany(item.getRequest(), companyName);
                break;
            case ADDITIONAL_JOB:
            case LAST_JOB:
                contactNameContainer.setVisibility(View.GONE);
                contactNameDivider.setVisibility(View.GONE);
                break;
        }

        return this;
    }

    public JobDetailsCard bindTime() {
        TimeWindow timeWindow = job.getTimeWindow();
        // A missing window or a missing address shows the placeholder; INVISIBLE keeps the hour
        // layout's space, whereas GONE would not.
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
        // An expected time replaces the window and is shown alone in startView.
        if (TextUtils.isEmpty(expectedTime)) {

            String startTime = timeWindow.getStart();
            ViewUtils.setVisibilityAndFormatTime(startView, startTime);

            // A window whose start equals its end, for example both "14:30", shows only the start;
            // a null start also hides the end.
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

    public JobDetailsCard bindType() {
        JobType jobType = job.getType();
        int resId = 0;

        // The no-address icon is used here even when the type is null; 0 remains only for a job
        // with an address whose type is null or matches no case.
        if (!JobUtils.hasAddress(job)) {
            resId = R.drawable.ic_no_drop_off;
        } else if (jobType != null) {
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

        ViewUtils.setVisibilityAndDrawable(typeView, resId);
        return this;
    }


    public JobDetailsCard bindPayment() {

        return this;
    }

    public JobDetailsCard bindClick() {
        // When neither flag is set, no listener is attached.
        if (!options.clickable && !options.wazeClickable) {
            return this;
        }

        foregroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickable takes priority and opens the request detail screen by request id;
                // wazeClickable alone shows a dialog for this job.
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
     * Display flags set through the Lombok builder; flags left unset stay false, and only
     * clickable, wazeClickable and multiLine are read in this class.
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
