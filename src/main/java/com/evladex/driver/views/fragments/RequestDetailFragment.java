/*
 * Shows the details of one transport request (its jobs, options, state, payment, prices and
 * contact buttons) and, when opened from the map, works as a bottom sheet whose header card shows
 * the current job. newInstance stores the ids in the arguments. onCreate injects the services and
 * then loads the Request and its Job through parseArgs. onCreateView then fills every bound view,
 * mostly through RequestBinder, and reports a missing request or job to the host activity through
 * OnRequestDetailListener. In map mode the sheet cannot be hidden, its peek height follows the
 * measured header, and collapsing it also closes the actions menu. The actions button's selected
 * state tracks whether the child AvailableActionsFragment menu is currently shown.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.SmartlookManager;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.driver.callbacks.OnRequestDetailListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.data.models.Option;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.JobCard;
import com.evladex.driver.helpers.JobDetailsCard;
import com.evladex.driver.helpers.JobUtils;
import com.evladex.driver.helpers.RequestBinder;
import com.evladex.driver.helpers.RequestUtils;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.views.adapters.JobDetailsAdapter;
import com.evladex.driver.views.adapters.OptionAdapter;
import com.evladex.driver.views.base.NetworkAwareFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

public class RequestDetailFragment extends NetworkAwareFragment implements AvailableActionsFragment.OnDismissListener {

    /**
     * Also sent as the tracked page name when the screen is opened outside the map.
     */
    public static final String TAG = RequestDetailFragment.class.getSimpleName();
    /**
     * Argument keys; a stored id of 0 is read back as "not given" by parseArgs.
     */
    private static final String ARGS_REQUEST_ID = "requestId";
    private static final String ARGS_FROM_MAP = "fromMap";
    private static final String ARGS_JOB_ID = "jobId";

    @BindView(R.id.jobs)
    RecyclerView jobsView;
    @BindView(R.id.options)
    RecyclerView optionsView;
    @BindView(R.id.state)
    TextView stateView;
    @BindView(R.id.paymentStatus)
    TextView paymentStatus;
    @BindView(R.id.disposal)
    TextView disposalView;
    @BindView(R.id.vipCard)
    CardView vipCardView;
    @BindView(R.id.onePackageType)
    TextView onePackageTypeView;
    @BindView(R.id.packages)
    TextView packagesView;
    @BindView(R.id.request_date_textview)
    TextView requestDateTextView;
    @BindView(R.id.surge_coefficient_textview)
    TextView surgeCoefficientTextView;
    @BindView(R.id.surge_coefficient_container)
    LinearLayout surgeCoefficientContainer;
    @BindView(R.id.comment)
    TextView commentView;
    @BindView(R.id.comment_container)
    LinearLayout commentContainer;
    @BindView(R.id.vehicle_container)
    LinearLayout vehicleContainer;
    @BindView(R.id.vehicle)
    TextView vehicleView;
    @BindView(R.id.flight_container)
    LinearLayout flightContainer;
    @BindView(R.id.flight_number_textview)
    TextView flightNumberTextview;
    @BindView(R.id.flight_delay_textview)
    TextView flightDelayTextview;
    @BindView(R.id.customerPrice)
    TextView customerPriceView;
    @BindView(R.id.driverPrice)
    TextView driverPriceView;
    @BindView(R.id.customerPriceLayout)
    LinearLayout customerPriceLayout;
    @BindView(R.id.driverPriceLayout)
    LinearLayout driverPriceLayout;
    @BindView(R.id.driverPriceSeparator)
    View driverPriceSeparator;
    @BindView(R.id.options_container)
    LinearLayout optionsContainer;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.buttonPhone)
    ImageButton phone;
    @BindView(R.id.buttonMessage)
    ImageButton message;
    @BindView(R.id.buttonActions)
    ImageButton actions;

    @BindView(R.id.customer_name_container)
    LinearLayout customerNameContainer;
    @BindView(R.id.customer_name_textview)
    TextView customerNameView;
    @BindView(R.id.booking_id_container)
    LinearLayout bookingIdContainer;
    @BindView(R.id.booking_id_textview)
    TextView bookingIdView;
    @BindView(R.id.paymentTypeTextView)
    TextView paymentTypeView;
    @BindView(R.id.paymentTypeLayout)
    LinearLayout paymentTypeLayout;
    @BindView(R.id.ic_close_icon)
    ImageView collapseViewImageview;

    @BindView(R.id.price_container)
    LinearLayout priceContainer;

    @BindView(R.id.additionalInfo)
    ViewGroup additionalInfoView;

    @BindView(R.id.bottomSheetHeader)
    ViewGroup headerLayout;
    @BindView(R.id.bottomSheetHeaderCard)
    View headerCard;

    @Inject
    IPreferenceService preferenceService;

    @Inject
    IActivityService activityService;

    @Inject
    IRequestRepository requestRepository;

    @Inject
    IActionService actionService;

    /**
     * Stays null unless the fragment was opened from the map with a resolvable current job, so
     * every bottom-sheet method first checks it for null.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    private JobCard jobCardHeader;

    /**
     * True while the scroll view is away from the top, so the scroll event is logged once each
     * time the user leaves the top.
     */
    private boolean loggedViewScroll;
    private boolean isFromMap;

    private Job currentJob;
    private Request request;

    public static final String TAG_MAP_EXPANDED = "map_request_extended";
    public static final String TAG_MAP_COLLAPSED = "map_request_collapsed";

    /**
     * jobId 0 means "no specific job", in which case parseArgs picks the request's current job
     * instead.
     */
    public static RequestDetailFragment newInstance(long id, boolean fromMap, long jobId) {
        RequestDetailFragment fragment = new RequestDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARGS_REQUEST_ID, id);
        args.putLong(ARGS_JOB_ID, jobId);
        args.putBoolean(ARGS_FROM_MAP, fromMap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before parseArgs, because parseArgs reads from requestRepository.
        Injector.getAppComponent().inject(this);
        parseArgs();
        super.onCreate(savedInstanceState);
    }

    /**
     * Leaves request and currentJob null when there are no arguments, when an id is 0, or when the
     * repository finds nothing; bindView turns those nulls into missing-request or missing-job
     * callbacks.
     */
    private void parseArgs() {
        Bundle args = getArguments();
        if (args == null)
            return;
        isFromMap = args.getBoolean(ARGS_FROM_MAP, false);
        long requestId = args.getLong(ARGS_REQUEST_ID, 0);
        long jobId = args.getLong(ARGS_JOB_ID, 0);
        if (requestId != 0) {
            request = requestRepository.getById(requestId);
            if (request != null) {
                if (jobId != 0) {
                    currentJob = request.getJob(jobId);
                } else {
                    currentJob = RequestUtils.getCurrentJob(request);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_request_detail, container, false);
        // unbinder is kept on the base class; the bound views exist only from here on, so bindView
        // must run after this call.
        unbinder = ButterKnife.bind(this, view);
        bindView(view);

        // Map mode sends its own expanded and collapsed page events from the bottom-sheet callback
        // instead.
        if (!isFromMap) {
            TrackingManager.sendEvent("visited_page", TrackingHelper.VisitedPagesValue.fromString(TAG).toString());
        }

        // Trace: scrolling to 40 logs once and sets the flag; scrolling to 80 logs nothing;
        // returning to 0 clears the flag, so the next scroll away logs again.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!loggedViewScroll) {
                SmartlookManager.logEvent(SmartlookManager.EventType.JOB_DETAILS_SCROLL);
            }
            loggedViewScroll = scrollY != 0;
        });

        return view;
    }

    /**
     * Fills every section from request. If request is null, it only notifies the activity and
     * leaves all views at their layout defaults.
     */
    private void bindView(View requestDetailView) {
        if (request == null) {
            missingRequest();
            return;
        }

        // Returns before any adapter is set if the fragment is already detached and has no
        // context.
        List<JobItem> jobItemList = JobUtils.clearActors(JobUtils.getJobItems(request));

        Context context = getContext();
        if (context == null)
            return;
        jobsView.setLayoutManager(new LinearLayoutManager(context));

        JobDetailsCard.Options options = JobDetailsCard.Options.builder()
            .complement(true)
            .wazeClickable(true)
            .multiLine(true)
            .build();

        jobsView.setAdapter(new JobDetailsAdapter(R.layout.item_request_detail_job, context, jobItemList, options));
        RealmList<Option> optionList = request.getOptions();
        // A null or empty option list hides the whole options section instead of showing an empty
        // list.
        if (optionList != null && !optionList.isEmpty()) {
            optionsView.setLayoutManager(new LinearLayoutManager(context));
            optionsView.setAdapter(new OptionAdapter(context, optionList));
        } else {
            optionsContainer.setVisibility(View.GONE);
        }

        RequestBinder.bindDate(request, requestDateTextView);
        RequestBinder.bindRequestDetailsState(request, stateView, context);
        RequestBinder.bindPayment(request, paymentStatus, context);
        RequestBinder.bindDisposal(request, disposalView, context);
        RequestBinder.bindVip(request, vipCardView);
        RequestBinder.bindPackages(request, onePackageTypeView, packagesView);
        RequestBinder.bindSurgeCoeffient(context, request, surgeCoefficientTextView, surgeCoefficientContainer);
        RequestBinder.bindComment(request, commentView, commentContainer);
        RequestBinder.bindVehicle(request, vehicleView, vehicleContainer);
        RequestBinder.bindFlightNumber(context, request, flightContainer, flightNumberTextview, flightDelayTextview);
        RequestBinder.bindCustomerName(request, customerNameView, customerNameContainer);
        RequestBinder.bindCode(request, bookingIdView, bookingIdContainer);
        RequestBinder.bindPaymentType(request, paymentTypeLayout, paymentTypeView);

        // The price section is built from two flags: the separator shows only when both prices
        // exist, and the whole container hides when neither exists. For example, customer price
        // only shows one row, with no separator.
        boolean hasCustomerPrice = RequestBinder.bindCustomerPrice(request, customerPriceView);
        if (!hasCustomerPrice) {
            customerPriceLayout.setVisibility(View.GONE);
        }
        boolean hasDriverPrice = RequestBinder.bindDriverPrice(request, driverPriceView);
        if (!hasDriverPrice) {
            driverPriceLayout.setVisibility(View.GONE);
        }

        if (!hasDriverPrice || !hasCustomerPrice) {
            driverPriceSeparator.setVisibility(View.GONE);
        }
        if (!hasDriverPrice && !hasCustomerPrice) {
            priceContainer.setVisibility(View.GONE);
        }
        RequestBinder.bindPhoneButton(request, phone);
        RequestBinder.bindMessageButton(request, message);
        RequestBinder.bindActionsButton(request, actions);

        // The close icon and the bottom sheet only make sense on the map. A map launch without a
        // current job reports the missing job rather than showing a header with nothing in it.
        collapseViewImageview.setVisibility(isFromMap ? View.VISIBLE : View.GONE);
        if (isFromMap) {
            if (currentJob != null) {
                initBottomSheet(requestDetailView);
                initializeNextJobHeader();
            } else {
                missingCurrentJob();
            }
        }
    }

    /**
     * Does nothing if the host activity does not implement OnRequestDetailListener.
     */
    private void missingRequest() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OnRequestDetailListener)
            ((OnRequestDetailListener) activity).onMissingRequest();
    }

    private void missingCurrentJob() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OnRequestDetailListener)
            ((OnRequestDetailListener) activity).onMissingCurrentJob();
    }

    /**
     * Opens the package list as a dialog on the fragment's own manager; it is ignored while the
     * request is null or the fragment has no manager.
     */
    @OnClick(R.id.button_view)
    public void onViewClicked() {
        if (request == null)
            return;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            PackageListFragment packageListFragment = PackageListFragment.newInstance(request.getId());
            packageListFragment.show(fragmentManager, packageListFragment.getTag());
        }
    }

    @OnClick(R.id.ic_close_icon)
    public void collapseViewClicled() {
        collapse();
    }

    @Override
    public void onResume() {
        super.onResume();
        setMinPeekHeight();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * No-op outside map mode, because the behavior is null there.
     */
    public void collapse() {
        if (bottomSheetBehavior != null)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Tapping the collapsed header expands the sheet; outside map mode nothing happens and nothing
     * is logged.
     */
    @OnClick(R.id.bottomSheetHeader)
    public void expandBottomSheet() {
        if (bottomSheetBehavior != null) {
            SmartlookManager.logEvent(SmartlookManager.EventType.JOB_DETAILS_EXPAND);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @OnClick(R.id.buttonPhone)
    public void buttonPhoneClicked(View view) {
        // A disabled button can still deliver the click, so the enabled state set by RequestBinder
        // is checked here.
        if (!view.isEnabled())
            return;

        if (getContext() != null)
            RequestBinder.bindPhoneButtonClick(getChildFragmentManager(), request, getContext());
    }

    @OnClick(R.id.buttonActions)
    public void showActions(View actions) {
        if (!actions.isEnabled() || request == null)
            return;

        long jobId = 0L;
        if (currentJob != null)
            jobId = currentJob.getId();

        if (!actions.isSelected()) {
            AvailableActionsFragment fragment = AvailableActionsFragment.newInstance(request.getId(), jobId);

            getChildFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .add(R.id.actionsContainer, fragment)
                .commit();

            actions.setSelected(true);
        } else {
            removeActionsFragment();
        }
    }

    @OnClick(R.id.buttonMessage)
    public void buttonMessageClicked(View view) {
        // The typed text is sent as a comment on this request through actionService; cancelling
        // sends nothing.
        Context context = getContext();
        if (!view.isEnabled() || context == null || request == null)
            return;

        AddMessageFragment addMessageFragment = new AddMessageFragment();
        addMessageFragment
            .attachListener(new EditValueDialog.OnValueEdited() {
                @Override
                public void onConfirm(String value) {
                    actionService.sendComment(request.getId(), value, null);
                }

                @Override
                public void onCancel() {
                }
            })
            .show(getActivity().getSupportFragmentManager(), AddMessageFragment.TAG);
    }

    /**
     * The isAdded guard is needed because getChildFragmentManager throws once the fragment is
     * detached. The button is deselected even when no menu fragment is found, so the toggle cannot
     * stay stuck in the selected state.
     */
    public void removeActionsFragment() {
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.actionsContainer);
            if (actions != null)
                actions.setSelected(false);
            if (fragment instanceof AvailableActionsFragment) {
                fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit();
            }
        }
    }

    /**
     * BottomSheetBehavior.from throws unless the view's parent is a CoordinatorLayout and the view
     * carries a bottom-sheet behavior, so this runs only in map mode.
     */
    private void initBottomSheet(View view) {
        BottomSheetBehavior.BottomSheetCallback sheetBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    TrackingManager.sendEvent("visited_page", TrackingHelper.VisitedPagesValue.fromString(TAG_MAP_COLLAPSED).toString());
                    // Collapsing the sheet also closes any open actions menu.
                    removeActionsFragment();
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    TrackingManager.sendEvent("visited_page", TrackingHelper.VisitedPagesValue.fromString(TAG_MAP_EXPANDED).toString());
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (headerLayout == null) {
                    return;
                }
                headerLayout.setAlpha(1F - slideOffset);
                headerLayout.setVisibility(slideOffset == 1F ? View.GONE : View.VISIBLE);
            }
        };

        bottomSheetBehavior = BottomSheetBehavior.from(view);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setBottomSheetCallback(sheetBottomSheetCallback);
    }

    /**
     * The header height is only known after layout, so the listener waits for the next global
     * layout, applies it once, and then unregisters itself. For example, a 200 px header with
     * dpToPx(3) returning 6 gives a peek height of 194.
     */
    private void setMinPeekHeight() {
        if (headerLayout == null || bottomSheetBehavior == null) {
            return;
        }

        headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (headerLayout == null || bottomSheetBehavior == null) {
                    return;
                }
                int height = headerLayout.getMeasuredHeight();
                bottomSheetBehavior.setPeekHeight(height - ViewUtils.dpToPx(3));
                headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Builds the collapsed header card from the current job in the context of its request, then
     * makes the header visible so the peek height can be measured.
     */
    private void initializeNextJobHeader() {
        Context context = getContext();
        if (context == null || currentJob == null)
            return;

        JobCard.Options options = JobCard.Options.builder()
            .complement(true)
            .build();
        jobCardHeader = new JobCard(context, headerCard, new JobItem(currentJob, request), options)
            .bindAddress()
            .bindType()
            .bindTime()
            .bindPayment()
            .bindHeaderView()
            .bindActor();

        headerLayout.setVisibility(View.VISIBLE);
        setMinPeekHeight();
    }

    /**
     * Always false outside map mode.
     */
    public boolean isExpanded() {
        return bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    @Override
    public void onMenuDismiss() {
        removeActionsFragment();
    }
}
