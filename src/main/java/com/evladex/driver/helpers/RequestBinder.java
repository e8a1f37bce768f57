/*
 * Static binders that push fields of a Request into Android views, mostly by deciding each view's
 * visibility and text from the request's data and state. Each method reads the request and writes
 * only to the views it is given. Many delegate the choice of resources to ActionUtils,
 * RequestUtils and JobUtils, and the set-and-show step to ViewUtils. Some methods return whether
 * something was shown so that callers can lay out neighbouring views, as bindCustomerAndCompany
 * does by feeding the customer result into the company separator. Contact clicks go through
 * launchContactFragment, which either contacts one valid number directly or shows a
 * PhoneToCustomerFragment built from both the contact and the customer.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.driver.data.models.Contact;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.PackageType;
import com.evladex.driver.data.models.PaymentStatus;
import com.evladex.driver.data.models.PaymentType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestState;
import com.evladex.driver.data.models.RequestType;
import com.evladex.driver.data.models.VehicleType;
import com.evladex.driver.views.fragments.PhoneToCustomerFragment;

import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.Locale;

import org.joda.time.Period;

public final class RequestBinder {

    private RequestBinder(){

    }

    /**
     * Only DISPOSAL requests show a duration. Other types, and requests without a computable
     * duration, hide the view, so each path leaves the view's visibility set explicitly.
     */
    public static void bindDisposal(Request request, TextView durationTextView, Context context) {
        if (request.getType() != RequestType.DISPOSAL) {
            durationTextView.setVisibility(View.GONE);
            return;
        }

        Period period = RequestUtils.getDuration(request);
        if (period == null) {
            durationTextView.setVisibility(View.GONE);
            return;
        }
        // The duration is shown as hours and minutes in condensed form, inserted into the
        // provision string resource.
        String time = new PeriodFormatter(period)
                .withHours()
                .withMinutes()
                .getCondensed();

        String text = context.getString(R.string.request_detail_provision, time);
        durationTextView.setVisibility(View.VISIBLE);
        durationTextView.setText(text);
    }

    public static void bindCustomerAndCompany(Request request, TextView customerTextView, TextView companyTextView) {
        // The customer is bound first because whether it is shown decides whether the company gets
        // a " | " separator prefix.
        boolean customerShown = bindCustomer(request, customerTextView);

        bindCompany(request, companyTextView, customerShown);
    }

    /**
     * Returns true when the customer is missing or its string form is empty, in which case the
     * view and the optional divider are hidden. Returns false when the name is shown. A null text
     * view returns false without touching the divider.
     */
    public static boolean bindCustomerName(Request request, TextView customerTextView, View divider) {
        if (customerTextView == null) return false;
        if (request.getCustomer() == null || TextUtils.isEmpty(request.getCustomer().toString())) {
            customerTextView.setVisibility(View.GONE);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            return true;
        } else {
            customerTextView.setText(request.getCustomer().toString());
            customerTextView.setVisibility(View.VISIBLE);
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }

    private static boolean bindCustomer(Request request, TextView customerTextView) {
        Customer customer = request.getCustomer();
        if (customer == null) {
            customerTextView.setVisibility(View.GONE);
            return false;
        }

        boolean customerShown;
        // The customer is shown only when at least one job's contact differs from it, compared by
        // toString(). A null job list also shows it, as does any job with a null contact. An empty
        // job list leaves allContactsAreCustomer true, so the customer is hidden. Example: two
        // jobs whose contacts both print as the customer's name hide the view and return false.
        RealmList<Job> jobs = request.getJobs();
        // true when every job's contact is the customer
        boolean allContactsAreCustomer = jobs != null;
        if (jobs != null) {
            for (Job job : jobs) {
                Contact jobContact = job.getContact();
                if (jobContact == null || !jobContact.toString().equals(customer.toString())) {
                    allContactsAreCustomer = false;
                    break;
                }
            }
        }
        customerShown = !allContactsAreCustomer;
        if (customerShown) {
            customerTextView.setVisibility(View.VISIBLE);
            customerTextView.setText(customer.toString());
        } else {
            customerTextView.setVisibility(View.GONE);
        }
        return customerShown;
    }

    private static void bindCompany(Request request, TextView companyTextView, boolean withSeparator) {
        // Empty or null company hides the view whatever withSeparator says.
        String company = request.getCompanyName();
        if (!TextUtils.isEmpty(company)) {
            companyTextView.setVisibility(View.VISIBLE);

            if (withSeparator) {
                // Example: with the customer shown and company "Nord", the text is " | Nord"; with
                // no customer shown, it is just "Nord".
                companyTextView.setText(" | " + company);
            } else {
                companyTextView.setText(company);
            }

        } else {
            companyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Public overload with no separator, for layouts where the company stands alone.
     */
    public static void bindCompany(Request request, TextView companyTextView) {
        bindCompany(request, companyTextView, false);
    }

    public static void bindVip(Request request, View vipView) {
        // First rides are flagged the same way as VIP requests.
        boolean isVip = request.isVip() || request.isFirstRide();
        vipView.setVisibility(isVip ? View.VISIBLE : View.GONE);
    }

    /**
     * Zero packages hides both views. Exactly one shows the count and name: number 2 and name Box
     * gives "x2 Box". Two or more hide the single line and show the oneOfPackages view instead.
     */
    public static void bindPackages(Request request, TextView packages, TextView oneOfPackages) {
        RealmList<PackageType> packageTypes = request.getPackageTypes();
        if (packageTypes == null || packageTypes.isEmpty()) {
            packages.setVisibility(View.GONE);
            oneOfPackages.setVisibility(View.GONE);
        } else if (packageTypes.size() == 1) {
            packages.setVisibility(View.VISIBLE);
            oneOfPackages.setVisibility(View.GONE);

            PackageType packageType = packageTypes.get(0);
            if (packageType != null) {
                packages.setText(String.format(Locale.getDefault(), "x%d %s", packageType.getNumber(), packageType.getName()));
            }
        } else {
            packages.setVisibility(View.GONE);
            oneOfPackages.setVisibility(View.VISIBLE);
        }
    }

    public static void bindHeader(Request request, TextView reservationCodeTextView,
                                  TextView requestTypeTextView, View headerView, Context context) {
        // Assigned requests get a yellow header with charcoal code text. Other states leave the
        // header colours as they are.
        if (RequestUtils.isAssigned(request)) {
            headerView.setBackgroundColor(ContextCompat.getColor(context, R.color.sunYellow));
            reservationCodeTextView.setTextColor(ContextCompat.getColor(context, R.color.charcoal));
        }
        bindCode(request, reservationCodeTextView);
        bindCurrentJobType(request, requestTypeTextView, context);
    }

    private static void bindCode(Request request, TextView textView) {
        bindCode(request, textView, null);
    }

    /**
     * Returns whether a reservation code exists. The "#" prefix is added here, so code AB12 shows
     * "#AB12". Only codeView's visibility changes, so the text view keeps its own visibility when
     * the code is missing.
     */
    public static boolean bindCode(Request request, TextView textView, View codeView) {
        String reservationCode = request.getReservationCode();
        if (TextUtils.isEmpty(reservationCode)) {
            if (codeView != null) codeView.setVisibility(View.GONE);
            return false;
        } else {
            textView.setText("#" + reservationCode);
            if (codeView != null) codeView.setVisibility(View.VISIBLE);
            return true;
        }
    }

    private static void bindState(Request request, TextView textView, Job currentJob) {
        ViewUtils.setVisibilityAndText(textView, ActionUtils.getStateTextRes(request, currentJob));
    }

    private static void bindCurrentJobType(Request request, TextView textView, Context context) {
        // The type label follows the current job as chosen by RequestUtils, which is not
        // necessarily the first job.
        Job currentJob = RequestUtils.getCurrentJob(request);
        ViewUtils.setVisibilityAndText(textView, JobUtils.getTypeText(currentJob, context));
    }

    public static void bindRequestIconWithColor(Request request, ImageView iconView, Context context, Job currentJob) {
        // The charcoal tint is applied only for assigned requests, before the icon is set. Other
        // states keep whatever colour filter the view already had.
        if (RequestUtils.isAssigned(request)) {
            iconView.setColorFilter(ContextCompat.getColor(context, R.color.charcoal), PorterDuff.Mode.SRC_IN);
        }
        bindRequestIcon(request, iconView, currentJob);
    }

    public static void bindRequestIcon(Request request, ImageView iconView, Job currentJob) {
        ViewUtils.setVisibilityAndDrawable(iconView, ActionUtils.getStateIconRes(request, currentJob));
    }

    public static void bindRequestState(Request request, TextView stateTextView, Job currentJob, Context context) {
        int textRes = ActionUtils.getRequestStateTextRes(request, currentJob);
        int colorRes = ActionUtils.getRequestStateTextColorRes(request);
        // A colour resource of 0 means no colour and is passed through as 0 rather than resolved.
        // ViewUtils therefore receives either a resolved colour or 0.
        ViewUtils.setVisibilityBackgroundTextAndColor(
                stateTextView,
                textRes,
                colorRes != 0 ? UiUtils.getColor(context, colorRes) : colorRes,
                UiUtils.getDrawable(context, ActionUtils.getStateBackgroundDrawableRes(request))
        );
    }

    public static void bindRequestDetailsState(Request request, TextView stateTextView, Context context) {
        // No current job is passed, so ActionUtils picks the text from the request alone.
        bindRequestDetailsState(request, null, stateTextView, context);
    }

    public static void bindRequestDetailsState(Request request, Job currentJob, TextView stateTextView, Context context) {
        int textRes = ActionUtils.getRequestDetailsStateTextRes(request, currentJob);
        int colorRes = ActionUtils.getRequestDetailsStateTextColorRes(request);
        ViewUtils.setVisibilityBackgroundTextAndColor(
                stateTextView,
                textRes,
                colorRes != 0 ? UiUtils.getColor(context, colorRes) : colorRes,
                UiUtils.getDrawable(context, ActionUtils.getStateDetailsBackgroundDrawableRes(request))
        );
    }

    public static void bindSurgeCoeffient(Context context, Request request, TextView textView, View surgeCard) {
        if (request.getSurgeCoefficient() == null) {
            surgeCard.setVisibility(View.GONE);
        } else {
            surgeCard.setVisibility(View.VISIBLE);
            // Shows up to three decimals with trailing zeros dropped: 1.5 shows "1.5" and 2.0
            // shows "2".
            DecimalFormat decimalFormat = new DecimalFormat("###.###");
            String surgeText = context.getString(R.string.surge_pricing_coefficient, decimalFormat.format(request.getSurgeCoefficient()));
            textView.setText(surgeText);
        }
    }

    public static void bindComment(Request request, TextView commentTextView, View commentCard) {
        // An empty or null comment hides the whole card, not just the text.
        if (TextUtils.isEmpty(request.getComment())) {
            commentCard.setVisibility(View.GONE);
        } else {
            commentCard.setVisibility(View.VISIBLE);
            commentTextView.setText(request.getComment());
        }
    }

    public static void bindDate(Request request, TextView textView) {
        if (textView == null) return;

        // The date comes from the first job's time-window start. Each link in that chain is
        // checked, so any missing piece hides the view instead of throwing.
        if (request.getJobs() == null || request.getJobs().isEmpty() || request.getJobs().first() == null
                || request.getJobs().first().getTimeWindow() == null || TextUtils.isEmpty(request.getJobs().first().getTimeWindow().getStart())) {
            textView.setVisibility(View.GONE);
        }
        else
        {
            textView.setText(DateExtension.getSmallLenghtDateFromString(request.getJobs().first().getTimeWindow().getStart()));
            textView.setVisibility(View.VISIBLE);
        }
    }

    public static void bindPhoneButton(Request request, ImageButton phoneButton) {
        // Without a valid contact phone, the button is both hidden and disabled, so it cannot be
        // clicked.
        boolean isValid = RequestUtils.isContactPhoneValid(request);
        phoneButton.setVisibility(isValid ? View.VISIBLE : View.GONE);
        phoneButton.setEnabled(isValid);
    }

    public static void bindVehicle(Request request, TextView vehicleTextView, View imageView) {
        VehicleType vehicleType = request.getVehicleType();
        if (vehicleType == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        ViewUtils.setVisibilityAndText(vehicleTextView, imageView, vehicleType.getDesignation());
    }

    public static void bindPaymentType(Request request, LinearLayout container, TextView paymentTextView) {
        PaymentType paymentType = request.getPaymentType();
        if (paymentType == null) {
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);
        // A payment type other than the three handled ones hides the container again right after
        // it was shown.
        switch (paymentType) {
            case LIVE: {
                paymentTextView.setText(R.string.request_details_live_payment);
                break;
            }
            case DELAY: {
                paymentTextView.setText(R.string.request_details_delay_payment);
                break;
            }
            case IN_CAR: {
                paymentTextView.setText(R.string.request_details_in_car_payment);
                break;
            }
            default: {
                container.setVisibility(View.GONE);
            }
        }
    }

    public static void bindPayment(Request request, TextView paymentView, Context context) {
        PaymentType paymentType = request.getPaymentType();
        PaymentStatus status = request.getPaymentStatus();

        // The "to pay" badge appears only for in-car payments that have a known status other than
        // PAID, on a request that is not yet DONE. bindPaymentForRequest uses the same guard.
        if (paymentType == null || paymentType != PaymentType.IN_CAR
                || status == null || request.getParsedState() == RequestState.DONE || status == PaymentStatus.PAID) {
            paymentView.setVisibility(View.GONE);
            return;
        }

        if (status == PaymentStatus.TO_BE_PAID) {
            paymentView.setVisibility(View.VISIBLE);
            paymentView.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Upper-cased with String.toUpperCase(), which uses the default locale.
            paymentView.setText(context.getResources().getString(R.string.item_jobs_to_pay).toUpperCase());
        }
    }

    public static void bindPaymentForRequest(Request request, TextView paymentView) {
        PaymentType paymentType = request.getPaymentType();
        PaymentStatus status = request.getPaymentStatus();

        if (paymentType == null || paymentType != PaymentType.IN_CAR
                || status == null || request.getParsedState() == RequestState.DONE || status == PaymentStatus.PAID) {
            paymentView.setVisibility(View.GONE);
            return;
        }

        // Unlike bindPayment, any status that passes the guard shows the badge. The text comes
        // straight from the resource, without upper-casing or a colour change.
        paymentView.setText(R.string.item_jobs_to_pay);
        paymentView.setVisibility(View.VISIBLE);
    }

    public static boolean bindCustomerPrice(Request request, TextView priceTextView) {
        // Returns whether ViewUtils showed a price, so the caller can adjust nearby views.
        return ViewUtils.setVisibilityAndText(priceTextView, request.getCustomerPriceString());
    }

    public static boolean bindDriverPrice(Request request, TextView priceTextView) {
        return ViewUtils.setVisibilityAndText(priceTextView, request.getDriverPriceString());
    }


    public static void bindPhoneButtonClick(FragmentManager fragmentManager, Request request, Context context) {
        // "phone" is passed through unchanged as the contact type given to
        // PhoneToCustomerFragment.
        launchContactFragment(fragmentManager, request, context, "phone");
    }

    public static void bindMessageButton(Request request, ImageButton messageButton) {
        boolean isValid = RequestUtils.isContactPhoneValid(request);
        messageButton.setEnabled(isValid);
        messageButton.setVisibility(isValid ? View.VISIBLE : View.GONE);
    }


    public static void bindActionsButton(Request request, ImageButton actionsButton) {
        // Disabled first, so a null request, or one with no available actions, leaves the button
        // disabled. It is enabled only when ActionItemBuilder yields at least one item.
        actionsButton.setEnabled(false);
        if (request == null) return;
        ActionItemBuilder actionItemBuilder = new ActionItemBuilder(request);
        if (actionItemBuilder.build().isEmpty()) return;
        actionsButton.setEnabled(true);
    }

    private static void launchContactFragment(FragmentManager fragmentManager, Request request, Context context, String contactType) {
        if (request == null) return;
        // When the contact and the customer share a number, or the two are not both set, there is
        // a single number to use, so the valid phone is contacted directly. No valid phone means
        // no action.
        if (RequestUtils.isSameNumber(request) || !RequestUtils.areBothNumberSet(request)) {
            String phone = RequestUtils.getValidPhone(request);
            if (phone == null) return;
            PhoneToCustomerFragment.contact(context, phone, contactType);
            return;
        }

        // Reaching this point means both numbers are set and differ, so the fragment is built from
        // both the request contact and the customer and shown under its TAG.
        if (RequestUtils.areBothNumberSet(request)) {
            PhoneToCustomerFragment.newInstance(RequestUtils.getContact(request), request.getCustomer(), contactType)
                    .show(fragmentManager, PhoneToCustomerFragment.TAG);
        } else {
            String phone = RequestUtils.getValidPhone(request);
            if (phone == null) return;
            PhoneToCustomerFragment.contact(context, phone, contactType);
        }
    }

    public static void bindFlightNumber(Request request, TextView flightNumberTextView, View detailCard) {
        if (request == null) return;

        // The card follows the text view's visibility as reported by ViewUtils. A null card is
        // allowed and skipped.
        boolean isVisible = ViewUtils.setVisibilityAndText(flightNumberTextView,
                request.getFlightNumber());

        if (detailCard == null) return;
        if (!isVisible) {
            detailCard.setVisibility(View.GONE);
        } else {
            detailCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detail-screen overload that also shows the delay after flight arrival. A null request hides
     * the container if one is given.
     */
    public static void bindFlightNumber(Context context, Request request, LinearLayout flightDetailsContainer, TextView flightNumberTextView, TextView flightDelayTextView) {
        if (request == null) {
            if (flightDetailsContainer != null) {
                flightDetailsContainer.setVisibility(View.GONE);
            }
            return;
        }

        String flightNumber = request.getFlightNumber();
        if (TextUtils.isEmpty(flightNumber)) {
            flightDetailsContainer.setVisibility(View.GONE);
        } else {
            flightNumberTextView.setText(flightNumber);
            flightDetailsContainer.setVisibility(View.VISIBLE);
            flightDelayTextView.setVisibility(View.VISIBLE);
        }

        // The delay check runs after the flight number, so it has the final say on the delay
        // view's visibility. Values of 0 or 1 hide the view: 1 hides it, while 15 shows the delay
        // string filled with 15.
        int flightDelay = request.getDurationAfterFlightArrival();
        if (flightDelay > 1) {
            String delayText = context.getString(R.string.flight_details_delay_time, flightDelay);
            flightDelayTextView.setText(delayText);
            flightDelayTextView.setVisibility(View.VISIBLE);
        } else {
            flightDelayTextView.setVisibility(View.GONE);
        }

    }
}
