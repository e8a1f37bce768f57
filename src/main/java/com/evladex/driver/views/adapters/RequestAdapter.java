/*
 * Builds the agenda list from AgendaJobItem entries, letting ListDelegationAdapter's
 * delegatesManager pass each entry to the delegate that claims its type. Request entries go to a
 * RequestAdapterDelegate that carries the swipe listener, and start, empty-job, driver-break and
 * end entries each have their own delegate. An unavailability row is offered only when a click
 * handler is given and PreferenceService reports that the driver may create personal rides. Once
 * that is on, update appends an UnavailabilityItem to the end of each new list.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;

import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.RequestItem;
import com.evladex.driver.data.models.UnavailabilityItem;
import com.evladex.driver.helpers.JobTouchHelper;
import com.evladex.driver.services.impl.PreferenceService;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class RequestAdapter extends ListDelegationAdapter<List<AgendaJobItem>> {

    private Context context;
    private final RequestAdapterDelegate requestAdapterDelegate;
    /**
     * Becomes true once the unavailability delegate is registered and is never set back to false.
     */
    private boolean hasUnavailability;

    public RequestAdapter(Context context,
                          JobTouchHelper.JobSwipeListener jobSwipeListener,
                          UnavailabilityAdapterDelegate.OnUnavailabilityClick unavailabilityClick) {

        // Starts with an empty list, so nothing shows until update is called.
        this(context, new ArrayList<>(), jobSwipeListener, unavailabilityClick);
    }

    private RequestAdapter(Context context,
                          List<AgendaJobItem> items,
                          JobTouchHelper.JobSwipeListener jobSwipeListener,
                          UnavailabilityAdapterDelegate.OnUnavailabilityClick unavailabilityClick) {
        this.context = context;
        requestAdapterDelegate = new RequestAdapterDelegate(context, jobSwipeListener);
        delegatesManager
                .addDelegate(requestAdapterDelegate)
                .addDelegate(new AgendaStartAdapterDelegate(context))
                .addDelegate(new AgendaEmptyJobAdapterDelegate(context))
                .addDelegate(new AgendaDriverBreakAdapterDelegate(context))
                .addDelegate(new AgendaEndAdapterDelegate(context));

        // Both the handler and the preference are needed; with a null handler the delegate is not
        // added, whatever the preference says.
        hasUnavailability = unavailabilityClick != null && new PreferenceService(context).isDriverCanCreatePersonalRides();
        if (hasUnavailability) {
            delegatesManager.addDelegate(new UnavailabilityAdapterDelegate(context, unavailabilityClick));
        }

        // Items are set only after every delegate is registered, so each entry type has a handler
        // before any row is bound.
        setItems(items);
    }

    /**
     * Replaces the whole list and redraws every row. The UnavailabilityItem is added to the list
     * object passed in, so the caller's list gains that entry as well. A null argument becomes a
     * new list holding only that item, or an empty list when hasUnavailability is false.
     */
    public void update(List<AgendaJobItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (hasUnavailability) {
            items.add(new UnavailabilityItem());
        }
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Registers the unavailability delegate at most once. No item is added here, so the row first
     * appears on the next update call.
     */
    public void addUnavailabilityIfShould(UnavailabilityAdapterDelegate.OnUnavailabilityClick unavailabilityClick) {
        if (!hasUnavailability && unavailabilityClick != null && new PreferenceService(context).isDriverCanCreatePersonalRides()) {
            delegatesManager.addDelegate(new UnavailabilityAdapterDelegate(context, unavailabilityClick));
            hasUnavailability = true;
        }
    }

    /**
     * Get a request item associated with particular position.
     *
     * @param position position
     * @return request item
     */
    public RequestItem getRequestItem(int position) {
        List<AgendaJobItem> items = getItems();
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        AgendaJobItem item = items.get(position);
        // Returns null for positions outside the list, for null entries, and for entries that are
        // not a RequestItem.
        return item == null || !(item instanceof RequestItem) ? null : (RequestItem) item;
    }
}
