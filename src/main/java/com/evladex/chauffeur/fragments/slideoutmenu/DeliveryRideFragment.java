/*
 * Builds a read-only vertical list of labelled rows describing one delivery ride, parsed from the
 * serialized ride in the fragment arguments. Each row is inflated from the same item layout, given
 * a title and a subtitle (mostly rendered from small HTML strings) and appended to the root
 * LinearLayout in a fixed order: booking ID, pick-up hours and details, drop-off hours and
 * details, driver and customer prices, comment, packages and options. A RideViewHelper in
 * ride-details mode decides which rows may appear, and some rows also need non-empty data. Some
 * rows get an image button that either opens the chat through MainActivity and the EventBus or
 * starts Waze navigation to an address.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.RideViewHelper;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.model.OpenChatMessage;
import com.evladex.chauffeur.model.OrderPackageType;
import com.evladex.chauffeur.model.PackageType;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.RideOptions;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.driver.helpers.LocationUtils;
import com.evladex.driver.views.base.NetworkAwareFragment;

import org.greenrobot.eventbus.EventBus;

public class DeliveryRideFragment extends NetworkAwareFragment {

    private static final String TAG = DeliveryRideFragment.class.getSimpleName();

    /**
     * Set in onCreateView from the "ride" argument and read again later by the click listeners. It
     * stays null when the fragment has no arguments.
     */
    public Ride deliveryRide;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment framework attaches the returned view.
        // Every row below casts this root to LinearLayout, so the layout's root element must be a
        // LinearLayout, or the first addView throws ClassCastException.
        View rootView = inflater.inflate(R.layout.ride_delivery_layout, container, false);
        // The binding is kept in the inherited unbinder field, so the base class can release it
        // later.
        unbinder = ButterKnife.bind(this, rootView);

        final Bundle arguments = getArguments();

        if (arguments != null) {
            // Without arguments none of the rows are built, and an empty root is returned.
            deliveryRide = Ride.create(arguments.getString("ride"));

            // Built once and reused: each shouldShow… call below gates one row for this ride on
            // the details screen.
            RideViewHelper rideViewHelper = new RideViewHelper(RideViewHelper.IS_RIDE_DETAILS_SCREEN);

            //booking ID
            if (rideViewHelper.shouldShowId(deliveryRide)) {
                // Inflating with a null parent drops the item root's layout_* attributes, so
                // addView gives the row LinearLayout's default layout params.
                View deliveryItem = inflater.inflate(R.layout.ride_delivery_item, null);
                TextView rideDeliveryTitle = (TextView) deliveryItem.findViewById(R.id.rideDeliveryTitle);
                rideDeliveryTitle.setText(getString(R.string.booking_id_label));
                TextView rideDeliverySubTitle = (TextView) deliveryItem.findViewById(R.id.rideDeliverySubTitle);

                // With an empty booking ID the row is still added, and the subtitle keeps whatever
                // text the item layout defines.
                if (!TextUtils.isEmpty(deliveryRide.booking_id))
                    rideDeliverySubTitle.setText(String.valueOf(deliveryRide.booking_id));


                // The chat button is added only when chat is enabled in the preferences and the
                // ChatManager singleton reports an authenticated session at the moment the view is
                // built. The check is not repeated if that state changes later.
                if (mPrefs.isChatEnabled()) {
                    final boolean isAuth = ChatManager.getInstance().isAuthenticated();
                    if (isAuth) {
                        final ImageView imageView = (ImageView) deliveryItem.findViewById(R.id.imageview_button);
                        Drawable imageDrawable = UiUtils.getDrawable(getContext(), android.R.drawable.sym_action_chat);
                        imageView.setImageDrawable(imageDrawable);
                        imageView.setVisibility(View.VISIBLE);

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // NEW_TASK lets the intent start from the fragment's context.
                                // CLEAR_TOP brings an existing MainActivity forward and removes
                                // the activities above it.
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                                // The event is posted on the default bus after the activity is
                                // started, so a subscriber registered on that bus can open the
                                // chat screen.
                                EventBus.getDefault().post(new OpenChatMessage(true));
                            }
                        });
                    }
                }

                ((LinearLayout) rootView).addView(deliveryItem);
            }

            //Pick up Hours
            if (rideViewHelper.shouldShowPickUpTimeWindowFullDetails(deliveryRide)) {
                View deliveryItem = inflater.inflate(R.layout.ride_delivery_item, null);
                TextView rideDeliveryTitle = (TextView) deliveryItem.findViewById(R.id.rideDeliveryTitle);
                rideDeliveryTitle.setText(getString(R.string.ride_delivery_details_pickup_hours));
                TextView rideDeliverySubTitle = (TextView) deliveryItem.findViewById(R.id.rideDeliverySubTitle);
                // The time window is formatted by DateExtension.getPeriod, and the result is
                // parsed as HTML, so markup in it is rendered.
                rideDeliverySubTitle.setText(Html.fromHtml(DateExtension.getPeriod(deliveryRide.pick_up_time_window)));

                ((LinearLayout) rootView).addView(deliveryItem);
            }


            //Pick up details
            View deliveryItem = inflater.inflate(R.layout.ride_delivery_item, null);
            // The pick-up details row is always inflated but is added only if some text is
            // assembled for it below.
            TextView rideDeliveryTitle = (TextView) deliveryItem.findViewById(R.id.rideDeliveryTitle);
            rideDeliveryTitle.setText(getString(R.string.ride_delivery_details_pickup_info));
            TextView rideDeliverySubTitle = (TextView) deliveryItem.findViewById(R.id.rideDeliverySubTitle);
            // Phone numbers found in the plain subtitle text become tappable, alongside the
            // explicit tel: links built below.
            rideDeliverySubTitle.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            // Text is built as HTML, with <br/> separating lines. For example, name "12 Main St"
            // and complement "Floor 3" give "12 Main St<br/>Floor 3". With only a complement, the
            // result is "Floor 3", with no leading break.
            String pickUpDetails = "";
            if (deliveryRide.address_pick_up != null) {
                if (rideViewHelper.shouldShowPickUpAddress(deliveryRide)) {
                    if (!TextUtils.isEmpty(deliveryRide.address_pick_up.name))
                        pickUpDetails = deliveryRide.address_pick_up.name;
                }

                if (rideViewHelper.shouldShowPickUpAddressComplement(deliveryRide)) {
                    if (!TextUtils.isEmpty(deliveryRide.address_pick_up.complement)) {
                        if (TextUtils.isEmpty(pickUpDetails))
                            pickUpDetails = deliveryRide.address_pick_up.complement;
                        else
                            pickUpDetails += "<br/>" + deliveryRide.address_pick_up.complement;

                    }
                }
            }

            if (deliveryRide.sender != null) {
                if (rideViewHelper.shouldShowSenderNameSurnamePhone(deliveryRide)) {


                    // The break is added even when nothing comes before it, so a sender-only row
                    // begins with an empty line. The sender's phone is appended as a tel: link,
                    // for example "<br/>Ann Lee  <a href="tel:555">555</a> ".
                    pickUpDetails += "<br/>"+ deliveryRide.sender.getName();
                    if (!TextUtils.isEmpty(deliveryRide.sender.phone_number))
                        pickUpDetails += "  <a href=\"tel:" + deliveryRide.sender.phone_number + "\">" + deliveryRide.sender.phone_number + "</a> ";
                }
            }

            // If neither the address nor the sender contributed text, the whole row is left out,
            // and so is its navigation button.
            if (!TextUtils.isEmpty(pickUpDetails)) {
                rideDeliverySubTitle.setText(Html.fromHtml(pickUpDetails));
                final ImageView imageView = (ImageView) deliveryItem.findViewById(R.id.imageview_button);
                imageView.setVisibility(View.VISIBLE);

                // Tapping opens Waze at the pick-up coordinates through LocationUtils, using the
                // activity held by the base class.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item may be shown for the sender alone, without a pick-up address
                        if (deliveryRide.address_pick_up != null)
                            LocationUtils.waze(mActivity, deliveryRide.address_pick_up.lat, deliveryRide.address_pick_up.lon);
                    }
                });
                ((LinearLayout) rootView).addView(deliveryItem);
            }

            ////////////////
            // Drop off ride
            ////////////////
            // Drop off Hours
            if (rideViewHelper.shouldShowDropOffTimeWindowFullDetails(deliveryRide)) {
                // Same construction as the pick-up hours row, using the drop-off time window.
                View dropOffTimeWindow = inflater.inflate(R.layout.ride_delivery_item, null);
                TextView dropOffTimeWindowTitle = (TextView) dropOffTimeWindow.findViewById(R.id.rideDeliveryTitle);
                dropOffTimeWindowTitle.setText(getString(R.string.ride_delivery_details_dropoff_hours));
                TextView dropOffTimeWindowSubTitle = (TextView) dropOffTimeWindow.findViewById(R.id.rideDeliverySubTitle);
                dropOffTimeWindowSubTitle.setText(Html.fromHtml(DateExtension.getPeriod(deliveryRide.drop_off_time_window)));

                ((LinearLayout) rootView).addView(dropOffTimeWindow);
            }


            //Drop off details
            View dropDetailsItem = inflater.inflate(R.layout.ride_delivery_item, null);
            TextView dropOffTitle = (TextView) dropDetailsItem.findViewById(R.id.rideDeliveryTitle);
            dropOffTitle.setText(getString(R.string.ride_delivery_details_dropoff_info));
            TextView dropOffSubTitle = (TextView) dropDetailsItem.findViewById(R.id.rideDeliverySubTitle);
            dropOffSubTitle.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            String dropOffDetails = "";
            if (deliveryRide.address_drop_off != null) {
                if (rideViewHelper.shouldShowDropOffAddress(deliveryRide)) {
                    if (!TextUtils.isEmpty(deliveryRide.address_drop_off.name))
                        dropOffDetails = deliveryRide.address_drop_off.name;
                }

                if (rideViewHelper.shouldShowDropOffAddressComplement(deliveryRide)) {
                    if (!TextUtils.isEmpty(deliveryRide.address_drop_off.complement)) {
                        if (TextUtils.isEmpty(dropOffDetails))
                            dropOffDetails = deliveryRide.address_drop_off.complement;
                        else
                            dropOffDetails += "<br/>" + deliveryRide.address_drop_off.complement;

                    }
                }
            }
            // Unlike the sender block, the helper is asked before the recipient is null-checked.
            // The resulting text is the same either way.
            if (rideViewHelper.shouldShowRecipientNameSurnamePhone(deliveryRide)) {

                if (deliveryRide.recipient != null) {
                    dropOffDetails += "<br/>" + deliveryRide.recipient.getName();
                    if(!TextUtils.isEmpty(deliveryRide.recipient.phone_number))
                        dropOffDetails += "  <a href=\"tel:" + deliveryRide.recipient.phone_number + "\">" + deliveryRide.recipient.phone_number + "</a> ";

                }
            }

            // The row is added only when some drop-off text exists. Its button navigates to the
            // drop-off coordinates when there is an address.
            if (!TextUtils.isEmpty(dropOffDetails)) {
                dropOffSubTitle.setText(Html.fromHtml(dropOffDetails));
                final ImageView imageView = (ImageView) dropDetailsItem.findViewById(R.id.imageview_button);
                imageView.setVisibility(View.VISIBLE);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item may be shown for the recipient alone, without a drop-off address
                        if (deliveryRide.address_drop_off != null)
                            LocationUtils.waze(mActivity, deliveryRide.address_drop_off.lat, deliveryRide.address_drop_off.lon);
                    }
                });
                ((LinearLayout) rootView).addView(dropDetailsItem);
            }
            //driver price
            if (rideViewHelper.shouldShowDriverPrice(deliveryRide)) {
                // Four conditions must all hold for the driver price row to appear: the helper
                // allows it, the ride has a driver price, the formatted string is non-empty, and
                // either the preference allows showing prices before the start or the ride is no
                // longer in its before-start state.
                if (!deliveryRide.hasNoDriverPrice()) {
                    View driverPriceItem = inflater.inflate(R.layout.ride_delivery_item, null);
                    TextView driverTitle = (TextView) driverPriceItem.findViewById(R.id.rideDeliveryTitle);
                    driverTitle.setText(getString(R.string.price_driver_label));
                    TextView driverSubTitle = (TextView) driverPriceItem.findViewById(R.id.rideDeliverySubTitle);
                    // The server-formatted string is shown, not a raw amount, and it is parsed as
                    // HTML.
                    String driverDetails = deliveryRide.driver_price_string;

                    if (!TextUtils.isEmpty(driverDetails)) {
                        driverSubTitle.setText(Html.fromHtml(driverDetails));
                        // If prices are hidden before the start and the ride has not started, the
                        // row is built but never attached.
                        if (mPrefs.isShowPriceBeforeStart()) {
                            ((LinearLayout) rootView).addView(driverPriceItem);
                        } else if (!deliveryRide.isBeforeStartState()) {
                            ((LinearLayout) rootView).addView(driverPriceItem);
                        }
                    }
                }
            }

            //customer price
            if (rideViewHelper.shouldShowCustomerPrice(deliveryRide)) {
                // The outer test passes if either a price exists or a string exists. The inner
                // test still requires a non-empty string, so a ride with a customer price but an
                // empty string inflates the row without adding it.
                if (!deliveryRide.hasNoCustomerPrice() || !TextUtils.isEmpty(deliveryRide.customer_price_string)) {
                    View customerPriceItem = inflater.inflate(R.layout.ride_delivery_item, null);
                    TextView customerTitle = (TextView) customerPriceItem.findViewById(R.id.rideDeliveryTitle);
                    customerTitle.setText(getString(R.string.price_client_label));
                    TextView customerSubTitle = (TextView) customerPriceItem.findViewById(R.id.rideDeliverySubTitle);
                    String customerDetails = deliveryRide.customer_price_string;
                    if (!TextUtils.isEmpty(customerDetails)) {
                        customerSubTitle.setText(Html.fromHtml(customerDetails));
                        // The customer price follows the same before-start visibility rule as the
                        // driver price.
                        if (mPrefs.isShowPriceBeforeStart()) {
                            ((LinearLayout) rootView).addView(customerPriceItem);
                        } else if (!deliveryRide.isBeforeStartState()) {
                            ((LinearLayout) rootView).addView(customerPriceItem);
                        }
                    }
                }
            }

            //comment
            if (rideViewHelper.shouldShowComment(deliveryRide)) {
                // Empty comments produce no row. Non-empty comments are rendered as HTML.
                if (!TextUtils.isEmpty(deliveryRide.comment)) {
                    View commentItem = inflater.inflate(R.layout.ride_delivery_item, null);
                    TextView commentTitle = (TextView) commentItem.findViewById(R.id.rideDeliveryTitle);
                    commentTitle.setText(getString(R.string.client_comment_label));
                    TextView commentSubTitle = (TextView) commentItem.findViewById(R.id.rideDeliverySubTitle);
                    String comment = deliveryRide.comment;
                    commentSubTitle.setText(Html.fromHtml(comment));

                    ((LinearLayout) rootView).addView(commentItem);
                }
            }

            //Packages
            if (rideViewHelper.shouldShowPackages(deliveryRide)) {
                // This row is added whenever the helper allows it, even if no package line is
                // built. In that case the subtitle keeps the layout's default text.
                View packageItem = inflater.inflate(R.layout.ride_delivery_item, null);
                TextView packageTitle = (TextView) packageItem.findViewById(R.id.rideDeliveryTitle);
                packageTitle.setText(getString(R.string.ride_delivery_details_packages));
                TextView packageSubTitle = (TextView) packageItem.findViewById(R.id.rideDeliverySubTitle);
                String packageDetails = "";

                if (deliveryRide.package_types != null) {
                    // Each ordered package is matched by id against the vehicle type's package
                    // catalogue, which supplies its display name. Ordered ids that are not in the
                    // catalogue contribute nothing. Lines follow the order of the ride's package
                    // list. For example, order {id 3, number 2} with catalogue entry {3, "Box"}
                    // gives "Box x 2".
                    for (OrderPackageType orderPackageType : deliveryRide.package_types) {

                        if (deliveryRide.vehicle_type != null) {
                            if (deliveryRide.vehicle_type.package_types != null) {

                                for (PackageType packageType : deliveryRide.vehicle_type.package_types) {
                                    // Every catalogue entry with a matching id adds its own line,
                                    // so an id listed twice in the catalogue yields two lines.
                                    if (packageType.id == orderPackageType.id) {
                                        if (TextUtils.isEmpty(packageDetails)) {

                                            packageDetails = packageType.name + " x " + orderPackageType.number;
                                        } else {
                                            packageDetails += "<br/>" + packageType.name + " x " + orderPackageType.number;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(packageDetails)) {
                    packageSubTitle.setText(Html.fromHtml(packageDetails));
                }
                ((LinearLayout) rootView).addView(packageItem);
            }

            // Options
            if (rideViewHelper.shouldShowOptions(deliveryRide)) {
                // Shown whenever the helper allows it. When there are options, the subtitle lists
                // their names; otherwise it shows the "no request options" text.
                View optionItem = inflater.inflate(R.layout.ride_delivery_item, null);
                TextView optionTitle = (TextView) optionItem.findViewById(R.id.rideDeliveryTitle);
                optionTitle.setText(getString(R.string.ride_delivery_details_request_options));
                TextView optionSubTitle = (TextView) optionItem.findViewById(R.id.rideDeliverySubTitle);
                String optionDetails = "";

                // Option names are joined with <br/> in list order, and options with a null name
                // are skipped. If every name is null, optionDetails stays empty and the subtitle
                // is left unset.
                if (deliveryRide.options != null && !deliveryRide.options.isEmpty()) {
                    for (RideOptions rideOption : deliveryRide.options) {
                        if (rideOption.name != null)
                            optionDetails = TextUtils.isEmpty(optionDetails) ? rideOption.name : optionDetails + "<br/>" + rideOption.name;
                    }
                } else {
                    // A null or empty options list is shown as an explicit "no request options"
                    // message rather than being left blank.
                    optionDetails = getString(R.string.ride_delivery_details_no_request_options);
                }
                if (!TextUtils.isEmpty(optionDetails)) {
                    optionSubTitle.setText(Html.fromHtml(optionDetails));
                }
                ((LinearLayout) rootView).addView(optionItem);
            }
        }

        // The root holds only the rows accepted above, or none at all when there were no
        // arguments.
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Left empty: nothing in this fragment starts a web request, so responses from the
     * network-aware base are ignored.
     */
    @Override
    public void successfulDataResponseCallback(Object object, WebRequestManager.Method method, Object... parameters) {

    }

    /**
     * Failures are likewise ignored, for the same reason.
     */
    @Override
    public void failedDataResponseCallback(Object object, WebRequestManager.Method method) {

    }

}
