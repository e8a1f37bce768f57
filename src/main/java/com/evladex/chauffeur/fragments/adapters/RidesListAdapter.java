/*
 * Shows a list of rides in a RecyclerView, one card per ride with its status, time, client, pickup
 * and drop-off text, payment label and an optional day separator. The constructor and updateRides
 * both sort the given list in place by ride order number and, for a future list, record in
 * separatorRideMap the id of the first ride of each day group (today, tomorrow, later).
 * onBindViewHolder then fills each row from the ride's state through the private get* helpers,
 * which ask RideViewHelper whether a person or address may be shown. A tap on a card reports its
 * current adapter position to MapListItemClickListener, and getRideAtPosition turns that position
 * back into a ride.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.RideViewHelper;
import com.evladex.chauffeur.managers.RideStatusManager;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.chauffeur.utils.RideUtils;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.chauffeur.views.TextViewPaymentLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class RidesListAdapter extends RecyclerView.Adapter<RidesListAdapter.ViewHolder> {
    private static final String TAG = "RidesListAdapter";

    /**
     * Keys of separatorRideMap, one per day group; each key is stored at most once per sort.
     */
    private static final String TODAY_SEPARATOR_KEY = "today_separator_key";
    private static final String TOMORROW_SEPARATOR_KEY = "tomorrow_separator_key";
    private static final String LATER_SEPARATOR_KEY = "later_separator_key";

    private Context mContext;
    private ArrayList<Ride> mRideList;
    private boolean isFutureList;
    /**
     * May be null; clicks are then ignored.
     */
    public MapListItemClickListener onClickListener;

    private HashMap<String, Boolean> displayedHeaderDates;
    /**
     * Null unless isFutureList, in which case it is rebuilt on every sort from the sorted list.
     */
    private HashMap<String, Integer> separatorRideMap;  //Map containing unique day separator tags and rideId
    public RideViewHelper viewHelper;

    /**
     * mContext must be set before sortRidesByDate, because the comparator builds a RideUtils from
     * it, and isFutureList must be set before it too, or the separator map is not built. The list
     * must be non-null and is reordered in place.
     */
    public RidesListAdapter(Context context, ArrayList<Ride> rides, MapListItemClickListener listener, boolean isFutureList) {
        onClickListener = listener;
        mContext = context;
        mRideList = rides;
        this.isFutureList = isFutureList;
        sortRidesByDate(rides);
        displayedHeaderDates = new HashMap<>();
        viewHelper = new RideViewHelper(RideViewHelper.IS_RIDE_LIST_SCREEN);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself.
        final View mListItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.rides_list_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(mListItem);

        // The listener is set once per created holder, not per bind, so it looks up the position
        // when clicked.
        mListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // getAdapterPosition is read at click time so the position stays right after
                    // items move; it can be RecyclerView.NO_POSITION (-1) for a row being removed,
                    // which getRideAtPosition maps to null.
                    onClickListener.onCardClick(view, viewHolder.getAdapterPosition());
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every view below is set on each branch, since holders are recycled and would otherwise
        // keep the previous ride's values.
        Ride ride = mRideList.get(position);

        /*Set appropriate background based on rides type*/
        if (ride.isNotAccepted()) {
            // A not-accepted ride takes the yellow background even if it is also personal; only
            // the remaining rides are checked for pink.
            holder.mainContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_ride_background));
        } else if(ride.isPerso()){
            holder.mainContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pink));
        } else {
            holder.mainContainer.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        //Set ride status title
        holder.title.setText(RideStatusManager.getStatusTitle(mContext, ride.state));

        //Set show provision label
        holder.provision.setVisibility(ride.isDisposal() ? View.VISIBLE : View.GONE);

        // An empty result hides the time view, which in turn hides the subtitle below.
        String timeHeaderTxt = getHeaderDateTextForRide(ride); /*Get the time text to be displayed*/
        if (TextUtils.isEmpty(timeHeaderTxt)) { //No pickup/delivery time window or time recipient text available
            holder.time.setVisibility(View.GONE);   //Hide the view
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeHeaderTxt);
        }

        //Set time subtitle info
        if (ride.isDeliveryRequest() && (ride.isToday() || ride.isTomorrow()) && holder.time.getVisibility() == View.VISIBLE) {
            // The subtitle depends on the time view's visibility set just above, so this step must
            // stay after it; it appears only for delivery rides dated today or tomorrow, the cases
            // where the header shows a time without a day.
            holder.timeSubtitle.setVisibility(View.VISIBLE);
        } else {
            holder.timeSubtitle.setVisibility(View.GONE);
        }

        //Set payment status label
        holder.paymentStatusLabel.configure(ride);

        //Set client name
        String clientName = getClient(ride);
        if (TextUtils.isEmpty(clientName)) {
            holder.clientName.setVisibility(View.GONE);
        } else {
            holder.clientName.setVisibility(View.VISIBLE);
            // The phone comes from the same person and state rules as the name, so the link dials
            // the person whose name is shown.
            String clientPhone = getClientPhone(ride);
            if(TextUtils.isEmpty(clientPhone)){
                holder.clientName.setText(clientName);
            }else {
                holder.clientName.setClickable(true);
                holder.clientName.setMovementMethod(LinkMovementMethod.getInstance());
                // Name and phone are HTML-escaped before being placed in the markup, so a
                // character such as & or a quote in them cannot break the link; LinkMovementMethod
                // makes the tel: link tappable.
                holder.clientName.setText(Html.fromHtml(" <a href=\"tel:" + TextUtils.htmlEncode(clientPhone) + "\">"
                        + TextUtils.htmlEncode(clientName) + "</a> "));
            }
        }

        //Set pickup details
        String pickupDetails = getPickUpDetails(ride);
        if (TextUtils.isEmpty(pickupDetails)) {
            holder.pickupDetails.setVisibility(View.GONE);
        } else {
            holder.pickupDetails.setVisibility(View.VISIBLE);
            // The text may contain a <br/> joining name and complement, see getPickUpDetails, and
            // is prefixed with an upward arrow icon.
            holder.pickupDetails.setText(
                    UiUtils.getSpannableWithImageAtStart(mContext, pickupDetails, R.drawable.ic_arrow_upward_black_24dp));
        }

        /*Set dropoff details*/
        String dropoffDetails = getDropOffDetails(ride);
        if (TextUtils.isEmpty(dropoffDetails)) {
            holder.dropoffDetails.setVisibility(View.GONE);
        } else {
            holder.dropoffDetails.setVisibility(View.VISIBLE);
            // Same as the pickup row, with a downward arrow icon.
            holder.dropoffDetails.setText(
                    UiUtils.getSpannableWithImageAtStart(mContext, dropoffDetails, R.drawable.ic_arrow_downward_black_24dp));
        }

        /*Handle day time separator display*/
        if (isFutureList && separatorRideMap != null) {
            // A separator is shown only on the row whose ride id was recorded as first in its
            // group. Example: sorted rides A (today, id 5), B (today, id 7), C (tomorrow, id 9)
            // give {today: 5, tomorrow: 9}, so A shows Today, B shows none and C shows Tomorrow.
            if (ride.isToday() && separatorRideMap.containsKey(TODAY_SEPARATOR_KEY) && separatorRideMap.get(TODAY_SEPARATOR_KEY) == ride.id) {
                //Show "Today Separator"
                holder.daySeparatorContainer.setVisibility(View.VISIBLE);
                holder.daySeparator.setText(mContext.getString(R.string.TODAY_SECTION_NAME));
            } else if(ride.isTomorrow() && separatorRideMap.containsKey(TOMORROW_SEPARATOR_KEY) && separatorRideMap.get(TOMORROW_SEPARATOR_KEY) == ride.id) {
                //Show "Tomorrow Separator"
                holder.daySeparatorContainer.setVisibility(View.VISIBLE);
                holder.daySeparator.setText(mContext.getString(R.string.TOMORROW_SECTION_NAME));
            } else if (separatorRideMap.containsKey(LATER_SEPARATOR_KEY) && separatorRideMap.get(LATER_SEPARATOR_KEY) == ride.id) {
                //Show "Later Separator"
                holder.daySeparatorContainer.setVisibility(View.VISIBLE);
                holder.daySeparator.setText(mContext.getString(R.string.LATER_SECTION_NAME));
            } else {
                holder.daySeparatorContainer.setVisibility(View.GONE);
            }
        } else {
            // Past or non-future lists never show separators.
            holder.daySeparatorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Taxi rides show the passenger in the affected, accepted, way-to, wait and started states;
     * delivery rides show the sender while heading to or waiting at pickup and the recipient from
     * packages on board onward, each only if RideViewHelper allows it. Any other case yields an
     * empty string, which hides the name view.
     */
    private String getClient(Ride ride) {
        String client = "";
        boolean canDisplay;
        if (!ride.isDeliveryRequest()) {
            canDisplay = ride.isAffected() || ride.isAccepted() || ride.isWayTo() || ride.isWait() || ride.isStarted();
            if (ride.passenger != null && canDisplay) {
                client = ride.passenger.getName();
            }
        }

        else {
            if (ride.isAffected() || ride.isAccepted() ||
                    ride.isWayToPickUp() || ride.isWaitPickUp()){
                if (ride.sender != null && viewHelper.shouldShowSenderNameSurnamePhone(ride)) {
                    client = ride.sender.getName();
                }else client = "";
            }

            else if (ride.isPackagesOnBoard() || ride.isWayToDropOff() ||
                    ride.isWaitDropOff() || ride.isFinished()) {

                if (ride.recipient != null && viewHelper.shouldShowRecipientNameSurnamePhone(ride)) {
                    client = ride.recipient.getName();
                }else client = "";
            }
        }
        return client;
    }

    /**
     * Mirrors getClient branch by branch; an empty phone makes the name plain text instead of a
     * link.
     */
    private String getClientPhone(Ride ride) {
        String clientPhone = "";
        boolean canDisplayPhone;
        if (!ride.isDeliveryRequest()) {
            canDisplayPhone = ride.isAffected() || ride.isAccepted() || ride.isWayTo() || ride.isWait() || ride.isStarted();
            if (ride.passenger != null && canDisplayPhone) {
                if(!TextUtils.isEmpty(ride.passenger.phone_number)){
                    clientPhone = ride.passenger.phone_number;
                }
            }
        }

        else {
            if (ride.isAffected() || ride.isAccepted() ||
                    ride.isWayToPickUp() || ride.isWaitPickUp()){
                if (ride.sender != null && viewHelper.shouldShowSenderNameSurnamePhone(ride)) {
                    if(!TextUtils.isEmpty(ride.sender.phone_number)){
                        clientPhone = ride.sender.phone_number;
                    }
                }else clientPhone = "";
            }

            else if (ride.isPackagesOnBoard() || ride.isWayToDropOff() ||
                    ride.isWaitDropOff() || ride.isFinished()) {

                if (ride.recipient != null && viewHelper.shouldShowRecipientNameSurnamePhone(ride)) {
                    if(!TextUtils.isEmpty(ride.recipient.phone_number)){
                        clientPhone = ride.recipient.phone_number;
                    }
                }else clientPhone = "";
            }
        }
        return clientPhone;
    }
    /**
     * Joins the address name and complement with <br/>: name "A" and complement "B" give
     * "A<br/>B", a lone complement is returned alone, and a hidden or missing address gives "".
     */
    private String getPickUpDetails(Ride ride) {
        String pickUp = "";
        if (ride.address_pick_up != null && viewHelper.shouldShowPickUpAddress(ride)) {
            if (!TextUtils.isEmpty(ride.address_pick_up.name)) {
                pickUp = ride.address_pick_up.name;
            }
            if (!TextUtils.isEmpty(ride.address_pick_up.complement)) {
                pickUp = TextUtils.isEmpty(pickUp) ?
                        ride.address_pick_up.complement :
                        pickUp + "<br/>" + ride.address_pick_up.complement;
            }
        }
        return pickUp;
    }

    /**
     * Same rules as getPickUpDetails, applied to the drop-off address and
     * shouldShowDropOffAddress.
     */
    private String getDropOffDetails(Ride ride) {
        String dropOff = "";

        if (ride.address_drop_off != null && viewHelper.shouldShowDropOffAddress(ride)) {
            if (!TextUtils.isEmpty(ride.address_drop_off.name)) {
                dropOff = ride.address_drop_off.name;
            }
            if (!TextUtils.isEmpty(ride.address_drop_off.complement)) {
                dropOff = TextUtils.isEmpty(dropOff) ? ride.address_drop_off.complement :
                        dropOff + "<br/>" + ride.address_drop_off.complement;
            }
        }
        return dropOff;
    }

    @Override
    public int getItemCount() {
        // mRideList is never null here, since sorting a null list in the constructor or
        // updateRides would already have thrown.
        return mRideList.size();
    }

    @SuppressWarnings("deprecation")
    private void setBackground(View v) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selector_background_holo_light));
        } else {
            v.setBackground(mContext.getResources().getDrawable(R.drawable.selector_background_holo_light));
        }
    }

    /**
     * Get the time text to be displayed on the header view, depending on the ride state.
     * Any text has to be formatted, depending on the rides time, using methods provided by DateExtension
     *
     * @param ride the ride information
     * @return formatted time, depending on the ride state
     */
    private String getHeaderDateTextForRide(final Ride ride) {
        // Delivery rides use the end of the pickup window before the packages are on board and the
        // end of the drop-off window afterwards; taxi rides use pick_up_date. Rides dated today or
        // tomorrow get only the time, others the time and day.
        if (ride.isDeliveryRequest()) {

            if (ride.isAffected() || ride.isAccepted() ||
                    ride.isWayToPickUp() || ride.isWaitPickUp()) {

                if (ride.isToday() || ride.isTomorrow()) {
                    return DateExtension.getTimeText(ride.pick_up_time_window.getEnd());
                } else {
                    return DateExtension.getTimeAndDayText(ride.pick_up_time_window.getEnd());
                }

            } else if (ride.isPackagesOnBoard() || ride.isWayToDropOff() ||
                    ride.isWaitDropOff() || ride.isFinished()) {

                if (ride.isToday() || ride.isTomorrow()) {
                    return DateExtension.getTimeText(ride.drop_off_time_window.getEnd());
                } else {
                    return DateExtension.getTimeAndDayText(ride.drop_off_time_window.getEnd());
                }
            }

        } else {

            if (ride.isAffected() || ride.isAccepted() ||
                    ride.isWayTo() || ride.isWaitPickUp() ||
                    ride.isPerso()) {

                if (ride.isToday() || ride.isTomorrow()) {
                    return DateExtension.getTimeText(ride.pick_up_date);
                } else {
                    return DateExtension.getTimeAndDayText(ride.pick_up_date);
                }
            }

        }

        // Reached for states with no header time, such as a started taxi ride, which hides the
        // time view.
        return "";
    }

    /**
     * The given list becomes the adapter's list and is sorted in place, which also rebuilds the
     * separator map before all rows are rebound.
     */
    public void updateRides(ArrayList<Ride> rides){
        mRideList = rides;
        sortRidesByDate(rides);
        displayedHeaderDates.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null for RecyclerView.NO_POSITION (-1) or any index outside the list, so callers
     * must check for null.
     */
    public Ride getRideAtPosition(int position){
        if( mRideList.size() > position && position >= 0 )
            return mRideList.get(position);
        else return null;
    }

    /**
     * Sorts ascending by getSmallerRideOrderNumber, creating a new RideUtils for each side of each
     * comparison.
     */
    private void sortRidesByDate(ArrayList<Ride> list){
        Collections.sort(list, new Comparator<Ride>() {
            @Override
            public int compare(Ride r1, Ride r2) {
                return Integer.valueOf(new RideUtils(mContext).getSmallerRideOrderNumber(r1)).compareTo(new RideUtils(mContext).getSmallerRideOrderNumber(r2));
            }
        });

        if(isFutureList) {
            //Prepare day separator
            separatorRideMap = new HashMap<>();
            // Because the list is already sorted, the first ride met in each group, kept by the
            // containsKey checks, is the earliest-ordered one; any ride neither today nor tomorrow
            // falls into the later group.
            for(Ride r : list){
                if(r.isToday()){
                    if(!separatorRideMap.containsKey(TODAY_SEPARATOR_KEY)){
                        separatorRideMap.put(TODAY_SEPARATOR_KEY, r.id);
                    }
                } else if(r.isTomorrow()) {
                    if(!separatorRideMap.containsKey(TOMORROW_SEPARATOR_KEY)){
                        separatorRideMap.put(TOMORROW_SEPARATOR_KEY, r.id);
                    }
                } else {
                    if(!separatorRideMap.containsKey(LATER_SEPARATOR_KEY)){
                        separatorRideMap.put(LATER_SEPARATOR_KEY, r.id);
                    }
                }
            }
        }
    }

    /**
     * Check if rides list are DELIVERY or TAXI rides
     *
     * @return true if the first ride of the list is a DELIVERY request,
     * otherwise false will be returned
     */
    private boolean isDeliveryRides() {
        if (mRideList == null || mRideList.isEmpty()) return false;
        else {
            return mRideList.get(0).isDeliveryRequest();
        }
    }

    // MAIN VIEWHOLDER CLASS USING BUTTERKNIFE
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_list_item_container)
        LinearLayout mainContainer;

        @BindView(R.id.textview_time_header)
        TextView time;

        @BindView(R.id.textview_time_subtitle)
        TextView timeSubtitle;

        @BindView(R.id.textview_ride_status_title)
        TextView title;

        @BindView(R.id.textview_client_name)
        TextView clientName;

        @BindView(R.id.textview_pickup_details)
        TextView pickupDetails;

        @BindView(R.id.textview_dropoff_details)
        TextView dropoffDetails;

        @BindView(R.id.provision_textview)
        TextView provision;

        @BindView(R.id.container_day_separator)
        LinearLayout daySeparatorContainer;

        @BindView(R.id.textview_day_separator_text)
        TextView daySeparator;

        @BindView(R.id.textview_payment_status_label)
        TextViewPaymentLabel paymentStatusLabel;

        /**
         * Bind happens once per holder; recycled holders keep the same view references.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * position is the adapter position at click time and may be RecyclerView.NO_POSITION.
     */
    public interface MapListItemClickListener {
        void onCardClick(View view, int position);
    }
}
