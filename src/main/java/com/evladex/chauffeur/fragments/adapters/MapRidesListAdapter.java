/*
 * Shows a list of rides as cards in a RecyclerView, ordered by an order number, and passes card
 * taps to a listener as positions. For each row, onBindViewHolder fills in a status title, a
 * header time from getHeaderDateTextForRide, an HTML details block from getDetails and a
 * navigation button from setWazeButton. Each of these depends on the ride's phase: before pick-up,
 * with packages on board, or any other. The ride list is sorted in place at construction and in
 * updateRides, so the positions given to the listener and to getRideAtPosition refer to the sorted
 * order.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.RideViewHelper;
import com.evladex.chauffeur.managers.RideStatusManager;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.chauffeur.utils.RideUtils;
import com.evladex.chauffeur.views.TextViewFixTouchConsume;
import com.evladex.chauffeur.views.TextViewPaymentLabel;
import com.evladex.driver.helpers.LocationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class MapRidesListAdapter extends RecyclerView.Adapter<MapRidesListAdapter.ViewHolder> {

    private static final String TAG = "MapRidesListAdapter";

    /**
     * The list is held by reference, and the constructor and updateRides sort this same object, so
     * the caller's list is reordered too.
     */
    private ArrayList<Ride> mRideList;

    /**
     * This helper is built for the map screen in the constructor, and its shouldShow methods
     * decide which address, complement, contact and comment parts getDetails and onBindViewHolder
     * show.
     */
    public RideViewHelper viewHelper;

    private Context mContext;


    private HashMap<String, Boolean> displayedHeaderDates;

    /**
     * The fields are package-private because the binding class in the same package assigns them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_list_item_container)
        LinearLayout mainContainer;
        @BindView(R.id.textview_time_header)
        TextView time;
        @BindView(R.id.textview_time_subtitle)
        TextView timeSubtitle;
        @BindView(R.id.textview_ride_status_title)
        TextView title;
        @BindView(R.id.textview_details)
        TextViewFixTouchConsume details;
        @BindView(R.id.textview_comment)
        TextView comment;
        @BindView(R.id.waze_button_container)
        RelativeLayout wazeButton;
        @BindView(R.id.provision_textview)
        TextView provision;
        @BindView(R.id.textview_payment_status_label)
        TextViewPaymentLabel paymentStatusLabel;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the binding class by adding _ViewBinding to this class's
            // binary name, MapRidesListAdapter$ViewHolder, and runs its constructor to fill the
            // fields.
            ButterKnife.bind(this, view);
        }
    }

    public interface MapListItemClickListener {
        void onCardClick(View view, int position);
    }

    public MapListItemClickListener onClickListener;

    /**
     * rideList must be non-null, because it is sorted at once and getItemCount reads its size.
     */
    public MapRidesListAdapter(Context context, ArrayList<Ride> rideList, MapListItemClickListener clickListener) {
        this.onClickListener = clickListener;
        this.mContext = context;
        this.mRideList = rideList;
        sortRidesByDate(mRideList);
        displayedHeaderDates = new HashMap<>();
        viewHelper = new RideViewHelper(RideViewHelper.IS_MAP_FRAGMENT_SCREEN);
    }

    @Override
    public MapRidesListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_delivery_list_item, null, true);

        final ViewHolder viewHolder = new ViewHolder(view);

        // The click listener is attached once per holder and reads the holder's position at click
        // time, so a recycled holder reports its current row.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's
                    // position is unknown, and getRideAtPosition returns null for it.
                    onClickListener.onCardClick(v, viewHolder.getAdapterPosition());
                }
            }
        });

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MapRidesListAdapter.ViewHolder holder, int position) {

        final Ride ride = mRideList.get(position);

        // Outside delivery mode each card gets a fixed width taken from the screen. In that case
        // mContext must be an Activity, or the cast below throws ClassCastException.
        if (!new AppPreferences(mContext).isDelivery()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Dividing by 1.1 makes a card about 91% of the screen width: a 1080 px screen gives
            // 981.8, truncated to 981.
            int width = (int) (displayMetrics.widthPixels / 1.1);

            params.width = width;

            holder.mainContainer.setLayoutParams(params);
        }

        holder.title.setText(RideStatusManager.getStatusTitle(mContext, ride.state));
        holder.provision.setVisibility(ride.isDisposal() ? View.VISIBLE : View.GONE);
        holder.paymentStatusLabel.configure(ride);

        // An empty header hides the time view; getHeaderDateTextForRide returns an empty header
        // for phases it does not cover.
        String timeWindow = getHeaderDateTextForRide(ride);
        if (TextUtils.isEmpty(timeWindow)) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeWindow);
        }

        // This reads the visibility set just above, so the subtitle appears only under a shown
        // header, and only for rides today or tomorrow.
        if ((ride.isToday() || ride.isTomorrow()) && holder.time.getVisibility() == View.VISIBLE) {
            holder.timeSubtitle.setVisibility(View.VISIBLE);
        } else {
            holder.timeSubtitle.setVisibility(View.GONE);
        }

        // LocalLinkMovementMethod lets the tel: links built by getDetails respond to taps inside
        // the text.
        holder.details.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        holder.details.setTextViewHTML(getDetails(ride));

        // A comment shows only when it is non-empty and the view helper allows it. Both other
        // paths set GONE explicitly, because a recycled holder may still show the previous ride's
        // comment.
        if (!TextUtils.isEmpty(ride.comment)) {
            if (viewHelper.shouldShowComment(ride)) {
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.setText(ride.comment);
            } else {
                holder.comment.setVisibility(View.GONE);
            }
        } else {
            holder.comment.setVisibility(View.GONE);
        }

        setWazeButton(ride, holder.wazeButton);
    }

    /**
     * Before pick-up the button navigates to the pick-up address, and with packages on board to
     * the drop-off address. In any other phase, or when that address is null or has no name, the
     * button is hidden. The waiting states are in neither set, so the button is hidden while
     * waiting.
     */
    private void setWazeButton(final Ride ride, RelativeLayout wazeButton) {
        if (ride == null)
            return;
        if (ride.isAffected() || ride.isAccepted() || ride.isWayTo() || ride.isWayToPickUp()) {
            // When the chosen address has no name, the button is hidden.
            if (ride.address_pick_up != null && !TextUtils.isEmpty(ride.address_pick_up.name)) {
                wazeButton.setVisibility(View.VISIBLE);
                wazeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // LocationUtils.waze receives the address's latitude and longitude; the
                        // name only decides whether the button is visible.
                        LocationUtils.waze(mContext, ride.address_pick_up.lat, ride.address_pick_up.lon);
                    }
                });
            } else {
                wazeButton.setVisibility(View.GONE);
            }
        } else if (ride.isPackagesOnBoard() || ride.isWayToDropOff()) {
            if (ride.address_drop_off != null && !TextUtils.isEmpty(ride.address_drop_off.name)) {
                wazeButton.setVisibility(View.VISIBLE);
                wazeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LocationUtils.waze(mContext, ride.address_drop_off.lat, ride.address_drop_off.lon);
                    }
                });
            } else {
                wazeButton.setVisibility(View.GONE);
            }
        } else {
            wazeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the HTML for the details view, with parts joined by <br/>. Before pick-up it shows
     * the pick-up name and complement plus the sender. With packages on board it shows the
     * drop-off name and complement plus the recipient. In any other phase it shows both addresses
     * and no contact. Example: name "1 Main St" and complement "Gate B" give "1 Main St<br/>Gate
     * B".
     */
    private String getDetails(Ride ride) {
        String details = "";

        if (ride.isAffected() || ride.isAccepted() || ride.isWayToPickUp() || ride.isWaitPickUp()) {
            if (ride.address_pick_up != null) {
                if (!TextUtils.isEmpty(ride.address_pick_up.name) && viewHelper.shouldShowPickUpAddress(ride)) {
                    details = encodeHtml(ride.address_pick_up.name);
                }

                if (!TextUtils.isEmpty(ride.address_pick_up.complement) && viewHelper.shouldShowPickUpAddressComplement(ride)) {
                    // The break is added only after some earlier text, so a complement shown
                    // without a name does not start with <br/>.
                    if (TextUtils.isEmpty(details)) {
                        details = encodeHtml(ride.address_pick_up.complement);
                    } else {
                        details += "<br/>" + encodeHtml(ride.address_pick_up.complement);
                    }
                }
            }

            // The contact line always begins with <br/>, so when no address text came first the
            // result starts with a break.
            if (ride.sender != null && viewHelper.shouldShowSenderNameSurnamePhone(ride)) {
                details += "<br/>" + encodeHtml(ride.sender.getName());
                if (!TextUtils.isEmpty(ride.sender.phone_number)) {
                    // Appends a tel: link with the escaped number as both target and label, for
                    // example ",  <a href="tel:555">555</a> ".
                    details += ",  <a href=\"tel:" + encodeHtml(ride.sender.phone_number) + "\">" + encodeHtml(ride.sender.phone_number) + "</a> ";
                }
            }

        } else if (ride.isPackagesOnBoard() || ride.isWayToDropOff() || ride.isWaitDropOff()) {
            if (ride.address_drop_off != null) {

                if (!TextUtils.isEmpty(ride.address_drop_off.name) && viewHelper.shouldShowDropOffAddress(ride)) {
                    details = encodeHtml(ride.address_drop_off.name);
                }

                if (!TextUtils.isEmpty(ride.address_drop_off.complement) && viewHelper.shouldShowDropOffAddressComplement(ride)) {
                    if (TextUtils.isEmpty(details)) {
                        details = encodeHtml(ride.address_drop_off.complement);
                    } else {
                        details += "<br/>" + encodeHtml(ride.address_drop_off.complement);
                    }
                }
            }

            if (ride.recipient != null && viewHelper.shouldShowRecipientNameSurnamePhone(ride)) {
                details += "<br/>" + encodeHtml(ride.recipient.getName());
                if (!TextUtils.isEmpty(ride.recipient.phone_number)) {
                    details += ",  <a href=\"tel:" + encodeHtml(ride.recipient.phone_number) + "\">" + encodeHtml(ride.recipient.phone_number) + "</a> ";
                }
            }

        } else {
            // In other phases both addresses are listed. The drop-off parts are always prefixed
            // with <br/>, even when nothing comes before them.
            if (ride.address_pick_up != null) {

                if (!TextUtils.isEmpty(ride.address_pick_up.name) && viewHelper.shouldShowPickUpAddress(ride)) {
                    details = encodeHtml(ride.address_pick_up.name);
                }

                if (!TextUtils.isEmpty(ride.address_pick_up.complement) && viewHelper.shouldShowPickUpAddressComplement(ride)) {
                    if (TextUtils.isEmpty(details)) {
                        details = encodeHtml(ride.address_pick_up.complement);
                    } else {
                        details += "<br/>" + encodeHtml(ride.address_pick_up.complement);
                    }
                }
            }

            if (ride.address_drop_off != null) {
                if (!TextUtils.isEmpty(ride.address_drop_off.name) && viewHelper.shouldShowDropOffAddress(ride)) {
                    details += "<br/>" + encodeHtml(ride.address_drop_off.name);
                }

                if (!TextUtils.isEmpty(ride.address_drop_off.complement) && viewHelper.shouldShowDropOffAddressComplement(ride)) {
                    details += "<br/>" + encodeHtml(ride.address_drop_off.complement);
                }
            }
        }

        return details;
    }

    /**
     * htmlEncode escapes characters such as <, >, & and quotes, so ride text is shown as text
     * inside the HTML. String.valueOf turns a null value into the text "null" instead of throwing.
     */
    private static String encodeHtml(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }


    @Override
    public int getItemCount() {
        return mRideList.size();
    }

    @SuppressWarnings("deprecation")
    private void setBackground(View view) {
        int sdk = Build.VERSION.SDK_INT;
        // setBackground only exists from Jelly Bean on, so older versions use the deprecated
        // setBackgroundDrawable.
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selector_background_holo_light));
        } else {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.selector_background_holo_light));
        }
    }

    /**
     * Returns the header time text, or an empty string for a phase with no header. Delivery
     * requests use the end of the pick-up window before pick-up and the end of the drop-off window
     * once packages are on board. Other rides use pick_up_date in the phases listed. Today gives
     * only a time, tomorrow gives the tomorrow form, and any other day gives a full day text.
     */
    private String getHeaderDateTextForRide(Ride ride) {
        String headerText = "";

        if (ride.isDeliveryRequest()) {
            if (ride.isAffected() || ride.isAccepted() || ride.isWayToPickUp() || ride.isWaitPickUp()) {
                if (ride.isToday()) {
                    headerText = DateExtension.getTimeText(ride.pick_up_time_window.getEnd());
                } else if (ride.isTomorrow()) {
                    headerText = DateExtension.getTomorrowTimeText(mContext, ride.pick_up_time_window.getEnd());
                } else {
                    headerText = DateExtension.getFullDayText(ride.pick_up_time_window.getEnd());
                }
            } else if (ride.isPackagesOnBoard() || ride.isWayToDropOff() || ride.isWaitDropOff()) {
                if (ride.isToday()) {
                    headerText = DateExtension.getTimeText(ride.drop_off_time_window.getEnd());
                } else if (ride.isTomorrow()) {
                    headerText = DateExtension.getTomorrowTimeText(mContext, ride.drop_off_time_window.getEnd());
                } else {
                    headerText = DateExtension.getFullDayText(ride.drop_off_time_window.getEnd());
                }
            }

        } else {
            // affected, accepted, to pick up, waiting for pick up, perso
            if (ride.isAffected() || ride.isAccepted() ||
                    ride.isWayTo() || ride.isWaitPickUp() || ride.isPerso()) {

                if (ride.isToday()) {
                    headerText = DateExtension.getTimeText(ride.pick_up_date);
                } else if (ride.isTomorrow()) {
                    headerText = DateExtension.getTomorrowTimeText(mContext, ride.pick_up_date);
                } else {
                    headerText = DateExtension.getFullDayText(ride.pick_up_date);
                }
            }
        }

        return headerText;
    }

    /**
     * Replaces the list reference, sorts the new list in place, clears the header map and redraws
     * every row; the caller's list is reordered as well.
     */
    public void updateRides(ArrayList<Ride> arList) {
        this.mRideList = arList;
        sortRidesByDate(mRideList);
        displayedHeaderDates.clear();
        notifyDataSetChanged();
    }

    public Ride getRideAtPosition(int position) {
        // Any position outside 0 to size-1, including -1 from a tap on a holder without a
        // position, returns null.
        if (mRideList.size() > position && position >= 0) {
            return mRideList.get(position);
        }
        return null;
    }

    private void sortRidesByDate(ArrayList<Ride> rideList) {
        // Sorts rides in ascending order of the smaller order number from RideUtils, building a
        // new RideUtils for each side of every comparison. Collections.sort is stable, so rides
        // with equal keys keep their earlier relative order.
        Collections.sort(rideList, new Comparator<Ride>() {
            @Override
            public int compare(Ride first, Ride second) {

                final Integer firstKey = new RideUtils(mContext).getSmallerRideOrderNumber(first);
                final Integer secondKey = new RideUtils(mContext).getSmallerRideOrderNumber(second);

                return firstKey.compareTo(secondKey);
            }
        });
    }

    /**
     * Treats the list as delivery rides when its first ride is a delivery request; a null or empty
     * list gives false.
     */
    private boolean isDeliveryRides() {
        boolean deliveryRide = false;
        if (mRideList != null && !mRideList.isEmpty()) {
            deliveryRide = mRideList.get(0).isDeliveryRequest();
        }
        return deliveryRide;
    }


}
