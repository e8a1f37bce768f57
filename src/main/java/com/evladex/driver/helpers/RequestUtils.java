package com.evladex.driver.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Contact;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.PaymentStatus;
import com.evladex.driver.data.models.PaymentType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestActions;
import com.evladex.driver.data.models.RequestState;
import com.evladex.driver.views.animations.VisibilityAnimation;
import com.evladex.driver.views.holders.ActionFooterViewHolder;
import com.daimajia.swipe.SwipeLayout;

import io.realm.RealmList;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;

import timber.log.Timber;

/**
 * Static helpers that map a request's raw state string to RequestState and back, and that derive
 * times, the current job, contact phones and footer actions from a request.
 */
public final class RequestUtils {

    /**
     * These raw values must match the strings getState parses and setState writes; changing one
     * breaks the round trip for stored requests.
     */
    private static final String ASSIGNED = "assigned";
    private static final String ACCEPTED = "accepted";
    private static final String NO_SHOW = "no_show";
    private static final String NO_SHOW_PICK_UP = "no_show_pick_up";
    private static final String NO_SHOW_DROP_OFF = "no_show_drop_off";
    private static final String DONE = "done";
    private static final String PERSONAL_CREATED = "perso_created";
    /**
     * Job states are written as "job_<position>_<suffix>", for example "job_12_way_to" parses to
     * JOB_WAY_TO with job position "12".
     */
    private static final String WAY_TO_SUFFIX = "way_to";
    private static final String WAIT_SUFFIX = "wait";
    private static final String JOB_PREFIX = "job_";


    // utility class
    private RequestUtils() {
    }

    /**
     * Returns white for every request, including null; the parsed state is read but does not
     * affect the colour.
     */
    public static int getRequestBackgroundColorId(Request request) {
        int colorId = R.color.white;
        if (request == null) {
            return colorId;
        } else {
            request.getParsedState();
            RequestState state = RequestState.ASSIGNED;
        }
        return colorId;
    }

    public static void setRequestBackgroundColor(Context context, View view, Request request) {
        int colorId = getRequestBackgroundColorId(request);
        UiUtils.setBackgroundColor(context, view, colorId);
    }

    /**
     * Returns null when the request or its raw state is null; otherwise returns a pair whose state
     * is null for any string it does not recognise, and whose job position is set only for "job_"
     * states.
     */
    public static Pair<RequestState, String> getState(Request request) {
        if (request == null || request.getState() == null) {
            return null;
        }

        RequestState parsedStatus;
        String currentJobPosition = null;

        String state = request.getState();

        switch (state) {
            case ASSIGNED:
                parsedStatus = RequestState.ASSIGNED;
                break;
            case ACCEPTED:
                parsedStatus = RequestState.ACCEPTED;
                break;
            case NO_SHOW:
                parsedStatus = RequestState.NO_SHOW;
                break;
            case NO_SHOW_PICK_UP:
                parsedStatus = RequestState.NO_SHOW_PICK_UP;
                break;
            case NO_SHOW_DROP_OFF:
                parsedStatus = RequestState.NO_SHOW_DROP_OFF;
                break;
            case DONE:
                parsedStatus = RequestState.DONE;
                break;
            case PERSONAL_CREATED:
                parsedStatus = RequestState.PERSONAL_CREATED;
                break;
            default:
                // The position is the text between "job_" and the next underscore, so a job
                // position containing an underscore would be split at the wrong place and the
                // remainder would not match a suffix.
                if (state.startsWith(JOB_PREFIX)) {
                    state = state.substring(JOB_PREFIX.length());
                    int underscoreIndex = state.indexOf('_');
                    // An index of 0 means an empty position, as in "job__wait"; that case gives a
                    // null state rather than an empty job position.
                    if (underscoreIndex >= 1) {
                        currentJobPosition = state.substring(0, underscoreIndex);
                        state = state.substring(underscoreIndex + 1);

                        switch (state) {
                            case WAY_TO_SUFFIX:
                                parsedStatus = RequestState.JOB_WAY_TO;
                                break;
                            case WAIT_SUFFIX:
                                parsedStatus = RequestState.JOB_WAIT;
                                break;
                            // Inside the job branch "done" means JOB_DONE, not the whole-request
                            // DONE matched by the outer switch.
                            case DONE:
                                parsedStatus = RequestState.JOB_DONE;
                                break;
                            default:
                                parsedStatus = null;
                                break;
                        }
                    } else {
                        parsedStatus = null;
                    }
                } else {
                    parsedStatus = null;
                }
                break;

        }
        return new Pair<>(parsedStatus, currentJobPosition);
    }

    /**
     * Inverse of getState. A null state clears the stored state. NO_SHOW_PICK_UP and
     * NO_SHOW_DROP_OFF hit the default branch and leave the stored state unchanged.
     */
    public static void setState(Request request, RequestState parsedStatus, String currentJobPosition) {
        if (request == null) {
            return;
        }

        if (parsedStatus == null) {
            request.setState(null);
            return;
        }

        switch (parsedStatus) {

            case ASSIGNED:
                request.setState(ASSIGNED);
                break;
            case ACCEPTED:
                request.setState(ACCEPTED);
                break;
            case JOB_WAY_TO:
                setState(request, currentJobPosition, WAY_TO_SUFFIX);
                break;
            case JOB_WAIT:
                setState(request, currentJobPosition, WAIT_SUFFIX);
                break;
            case JOB_DONE:
                setState(request, currentJobPosition, DONE);
                break;
            case NO_SHOW:
                request.setState(NO_SHOW);
                break;
            case DONE:
                request.setState(DONE);
                break;
            case PERSONAL_CREATED:
                request.setState(PERSONAL_CREATED);
                break;
            default:
                break;
        }
    }

    /**
     * A job state without a job position cannot be encoded, so the stored state is cleared instead
     * of writing "job_null_...".
     */
    private static void setState(Request request, String currentJobPosition, String suffix) {
        if (currentJobPosition == null) {
            request.setState(null);
        } else {
            request.setState(JOB_PREFIX + currentJobPosition + "_" + suffix);
        }
    }

    /**
     * Test whether this request is current (activated).
     *
     * @param request Request to be tested.
     * @return {@code true} if the request is in state for which is current,
     * {@code false} otherwise.
     */
    public static boolean isCurrent(Request request) {
        if (request == null) {
            return false;
        }

        RequestState parsedStatus = request.getParsedState();
        String currentJobPosition = request.getCurrentJobPosition();

        if (parsedStatus == null) {
            return false;
        }

        // A finished job still counts as current unless the position is "N", the marker
        // getCurrentJob treats as the last job.
        return parsedStatus == RequestState.JOB_DONE && !"N".equals(currentJobPosition)
                || parsedStatus == RequestState.JOB_WAY_TO
                || parsedStatus == RequestState.JOB_WAIT;
    }

    /**
     * Return ID of the first started request from {@code requests} list.
     *
     * @param requests List of requests to search in.
     * @return ID of the first started request or {@code null} if no request
     * is started.
     */
    public static Long getFirstStarted(List<Request> requests) {
        if (requests == null || requests.isEmpty()) {
            return null;
        }

        for (Request r : requests) {
            if (isStarted(r)) {
                return r.getId();
            }
        }
        return null;
    }

    /**
     * Test whether this request is started.
     *
     * @param request Ride to be tested.
     * @return {@code true} if the ride is in state for which is started,
     * {@code false} otherwise.
     */
    public static boolean isStarted(Request request) {
        if (request == null) {
            return false;
        }

        RequestState parsedStatus = request.getParsedState();

        if (parsedStatus == null) {
            return false;
        }

        // Unlike isCurrent, a request whose job is done does not count as started.
        return
                parsedStatus == RequestState.JOB_WAY_TO
                        || parsedStatus == RequestState.JOB_WAIT;
    }

    /**
     * Gets start and end time for this request based on Jobs time windows.
     * If request has no job or any is missing or any of Job's time windows
     * are missing then this method returns {@code null}. Start and end time
     * are retrieved from Job's start and end time of first and last job
     * respectively. If there are some other jobs in between first and last
     * they are ignored.
     *
     * @param request Request for which to retrieve its start and end.
     * @return Pair with start time as {@code first} element and end time
     * as {@code second} element or {@code null} if start and end time can't
     * be retrieved.
     */
    public static Pair<DateTime, DateTime> getStartAndEnd(Request request) {
        if (request == null) {
            return null;
        }

        RealmList<Job> jobs = request.getJobs();
        if (jobs == null || jobs.isEmpty()) {
            return null;
        }

        // Jobs between the first and last are ignored, and a single job serves as both first and
        // last.
        Job firstJob = jobs.first();
        Job lastJob = jobs.last();

        if (firstJob == null || lastJob == null
                || firstJob.getTimeWindow() == null
                || lastJob.getTimeWindow() == null) {
            return null;
        }

        DateTime start = Iso8601.from(firstJob.getTimeWindow().start);
        DateTime end = Iso8601.from(lastJob.getTimeWindow().end);
        return new Pair<>(start, end);
    }

    /**
     * Calculates duration of the ride e.g. period between start and end time
     * of the first job start and last job end.
     *
     * @param request Request for which to retrieve its duration.
     * @return Period between start and end time or {@code null} if either
     * start and/or end time are not defined. Check javadoc of
     * {@link #getStartAndEnd(Request)} for more info about start and end time.
     */
    public static Period getDuration(Request request) {
        Pair<DateTime, DateTime> startAndEnd = getStartAndEnd(request);

        if (startAndEnd == null
                || startAndEnd.first == null
                || startAndEnd.second == null) {
            return null;
        }
        // Period is positive when end is after start; this method does not check the order.
        return new Period(startAndEnd.first, startAndEnd.second);
    }

    /**
     * Test whenever ride is newly assigned for the user.
     *
     * @param request Ride to test.
     * @return {@code true} if ride is newly assigned for the user,
     * {@code false} otherwise.
     */
    public static boolean isAssigned(Request request) {
        String state = request.getState();
        return state != null && state.equals(ASSIGNED);
    }

    /**
     * Get job for which the ride is currently running.
     *
     * @param request Request to get the job from.
     * @return A job for which the ride is currently running or {@code null}
     * if no job currently running.
     */
    public static Job getCurrentJob(Request request) {
        if (request == null
                || request.getJobs() == null
                || request.getJobs().isEmpty()) {
            return null;
        }

        RequestState parsedStatus = request.getParsedState();
        String currentJobPosition = request.getCurrentJobPosition();

        Job currentJob = null;


        // With no position set, only an assigned or accepted request falls back to its first job;
        // any other state gives null.
        if (TextUtils.isEmpty(currentJobPosition)) {
            if (parsedStatus == RequestState.ASSIGNED
                    || parsedStatus == RequestState.ACCEPTED) {

                currentJob = request.getJobs().get(0);
            }
        } else {
            // The position is 1-based: "1" gives index 0, and "0" or a value past the job count
            // gives null.
            if (TextUtils.isDigitsOnly(currentJobPosition)) {
                int currentJobIdx = -1;
                try {
                    // Digit-only text can still overflow int; parsing then fails and the index
                    // stays -1, which gives null.
                    currentJobIdx = Integer.parseInt(currentJobPosition);
                } catch (NumberFormatException ex) {
                    Timber.e(ex);
                }

                if (currentJobIdx > 0
                        && request.getJobs().size() >= currentJobIdx) {

                    currentJob = request.getJobs().get(currentJobIdx - 1);
                }
            } else if (currentJobPosition.equals("N")) {
                currentJob = request.getJobs().last();
            }
        }

        return currentJob;
    }

    /**
     * Bind main action e.g. action of which the request is waiting for (if any)
     * to {@code holder} and shows/hide accordingly all related views.
     *
     * <p>If request is in assigned state then expected action is either accept
     * request or refuse request. These actions are bound to appropriate views
     * if provided otherwise these views are hidden.</p>
     *
     * <p>If request is in any other state then expected action in any so that
     * is bound to appropriate views if provided otherwise these views are hidden.</p>
     *
     * <p>If at least one action is provided for request then
     * {@link VisibilityAnimation#slideVisibleToTop(View, int)} is used to show
     * {@code footer}, otherwise {@link VisibilityAnimation#slideGoneToBottom(View, int)}
     * is used to hide it.</p>
     *
     * @param request          Request to that provides the action.
     * @param footer           View representing footer that should be shown/hidden
     *                         as a whole (e.g. with animation).
     * @param actionViewHolder View holder of footer's children views.
     * @return Actions provided by request.
     */
    public static RequestActions bindMainAction(
            Request request,
            View footer,
            final ActionFooterViewHolder actionViewHolder) {

        // A visible footer slides out first, and the bind methods slide it back in only when there
        // is an action, so with no action it stays hidden.
        boolean isVisible = footer.getVisibility() == View.VISIBLE;
        if (isVisible) {
            VisibilityAnimation.slideGoneToBottom(footer, ViewUtils.dpToPx(80));
        }

        RequestActions actions = request.getSortedActions();
        RequestState status = request.getParsedState();

        // An assigned request shows accept and refuse buttons; every other state shows a single
        // swipe action.
        if (status == RequestState.ASSIGNED) {
            bindMainActionForAssigned(footer, actionViewHolder, request, actions);
        } else {
            bindMainOtherAction(footer, actionViewHolder, request, actions);
        }

        return actions;
    }

    private static void bindMainActionForAssigned(
            View footer,
            ActionFooterViewHolder holder,
            Request request,
            RequestActions actions) {

        // The swipe view is hidden here so it cannot show beside the accept and refuse buttons.
        holder.getSwipe().setVisibility(View.GONE);

        if (actions.hasNegative()) {
            ViewUtils.setVisibilityAndActionName(holder.getRefuse(), actions.getNegative(), request);
            holder.getRefuse().setVisibility(View.VISIBLE);
        } else {
            holder.getRefuse().setVisibility(View.GONE);
        }

        if (actions.hasPositive()) {
            ViewUtils.setVisibilityAndActionName(holder.getAccept(), actions.getPositive(), request);
            holder.getAccept().setVisibility(View.VISIBLE);
        } else {
            holder.getAccept().setVisibility(View.GONE);
        }


        // The footer and the assigned layout are only shown when at least one button is; otherwise
        // both stay hidden.
        if (actions.hasNegative() || actions.hasPositive()) {
            VisibilityAnimation.slideVisibleToTop(footer, ViewUtils.dpToPx(80));
            holder.getAssignedLayout().setVisibility(View.VISIBLE);
        }
    }


    private static void bindMainOtherAction(
            View footer,
            ActionFooterViewHolder holder,
            Request request,
            RequestActions actions) {

        // Only the positive action is considered here; a negative action is ignored outside the
        // assigned state.
        holder.getAssignedLayout().setVisibility(View.GONE);

        boolean textVisible;
        boolean iconVisible;
        // the default one is a positive action
        Action action = actions.getPositive();
        textVisible =
                ViewUtils.setVisibilityAndActionName(holder.getAction(), action, request);
        int resId = ActionUtils.getActionIconRes(action, request);
        // A resource id of 0 means the action has no icon, so the icon view is not touched and
        // counts as hidden.
        if (resId != 0) {
            iconVisible = ViewUtils.setVisibilityAndDrawable(holder.getIcon(), resId);
        } else {
            iconVisible = false;
        }

        if (textVisible || iconVisible) {
            VisibilityAnimation.slideVisibleToTop(footer, ViewUtils.dpToPx(80));

            SwipeLayout swipeLayout = holder.getSwipe();
            // The drag edge is only added when the holder has a swipe layout; the footer is still
            // shown without one.
            if (swipeLayout != null) {
                swipeLayout.setVisibility(View.VISIBLE);
                swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                swipeLayout.addDrag(
                        SwipeLayout.DragEdge.Left, holder.getBottom());
            }
        }
    }

    /**
     * Gets a valid phone number from a {@code Request}.
     * Considers data from both {@code Contact} and {@code Customer} models.
     *
     * @param request the {@code Request} object from which the contact is extracted.
     * @return phone of customer or contact if one of them is not null.
     * If both phones are valid returns the {@code Contact}'s phone.
     */
    static String getValidPhone(Request request) {
        if (isContactPhoneValid(request)) {
            Contact contact = getContact(request);

            if (contact != null) {
                return contact.getPhone();
            }
        }

        if (isCustomerPhoneValid(request)) {
            Customer customer = request.getCustomer();

            if (customer != null) {
                return customer.getPhone();
            }
        }
        return null;
    }

    /**
     * Gets the contact from a {@code Request}.
     * Considers data from the {@code Contact} model.
     *
     * @param request the {@code Request} object from which the contact is extracted.
     * @return contact of the request if request is not null.
     * If the request is null returns null.
     */
    static Contact getContact(Request request) {
        if (request == null) {
            return null;
        }

        Job job = getCurrentJob(request);
        if (job == null) {
            return null;
        }

        return job.getContact();
    }

    /**
     * True only when first name, last name and phone all match and none of them is null; a null
     * request, contact or customer gives false.
     */
    public static boolean isSameNumber(Request request) {
        if (request == null) {
            return false;
        }

        Contact contact = getContact(request);
        Customer customer = request.getCustomer();

        if (contact == null || customer == null) {
            return false;
        }

        boolean isFirstNameSame = StringUtils.isSame(contact.getFirstName(), customer.getFirstName());
        boolean isLastNameSame = StringUtils.isSame(contact.getLastName(), customer.getLastName());
        boolean isPhoneSame = StringUtils.isSame(contact.getPhone(), customer.getPhone());

        return isFirstNameSame && isLastNameSame && isPhoneSame;
    }

    static boolean areBothNumberSet(Request request) {
        return isContactPhoneValid(request) && isCustomerPhoneValid(request);
    }

    public static boolean isContactPhoneValid(Request request) {
        Contact contact = getContact(request);

        return contact != null && !TextUtils.isEmpty(contact.getPhone());
    }

    public static boolean isCustomerPhoneValid(Request request) {
        if (request == null) {
            return false;
        }

        Customer customer = request.getCustomer();

        return customer != null && !TextUtils.isEmpty(customer.getPhone());
    }

    public static boolean isPayInCar(Request request) {
        PaymentType paymentType = request.getPaymentType();
        // The null check is redundant since the identity comparison already fails for null; same
        // for isPaid.
        return paymentType != null && paymentType == PaymentType.IN_CAR;
    }

    public static boolean isPaid(Request request) {
        PaymentStatus paidStatus = request.getPaymentStatus();
        return paidStatus != null && paidStatus == PaymentStatus.PAID;
    }

    public enum PaidStatus {
        CONFIRMED("confirmed"),
        PENDING("pending"),
        REFUSED("refused");

        private String text;

        PaidStatus(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }

        /**
         * Matching ignores case; unknown or null text gives null.
         */
        public static PaidStatus fromString(String text) {
            for (PaidStatus r : PaidStatus.values()) {
                if (r.text.equalsIgnoreCase(text)) {
                    return r;
                }
            }
            return null;
        }
    }

    public enum ValidationErrorStatus {
        PAYMENT("payment"),
        AVAILABILITY("availability");

        private String text;

        ValidationErrorStatus(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }

        /**
         * Matching ignores case; unknown or null text gives null.
         */
        public static ValidationErrorStatus fromString(String text) {
            for (ValidationErrorStatus r : ValidationErrorStatus.values()) {
                if (r.text.equalsIgnoreCase(text)) {
                    return r;
                }
            }
            return null;
        }
    }
}
