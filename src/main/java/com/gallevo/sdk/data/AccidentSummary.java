/*
 * Bundles a trip with its events and trail points into one upload record. asMapForUpload converts
 * each part through that part's own asMapForUpload. equals and hashCode compare the three fields
 * null-safely after the superclass check.
 */
package com.gallevo.sdk.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccidentSummary extends DataPoint {

    public Trip trip;
    public List<Event> events;
    public List<TripTrail> tripTrail;

    @Override
    public Map<String, Object> asMapForUpload() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Builds a fresh map instead of extending super.asMapForUpload(). trip, events and
        // tripTrail must all be non-null here, or a NullPointerException is thrown.
        map.put("trip", trip.asMapForUpload());
        List<Map<String, Object>> eventsInMap = new ArrayList<Map<String, Object>>();
        for (Event event : events) {
            eventsInMap.add(event.asMapForUpload());
        }
        map.put("events", eventsInMap);

        List<Map<String, Object>> tripTrailInMap = new ArrayList<Map<String, Object>>();
        for (TripTrail trailPoint : tripTrail) {
            tripTrailInMap.add(trailPoint.asMapForUpload());
        }
        // The trail list goes under the key "trail", not under the field name.
        map.put("trail", tripTrailInMap);
        return map;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        AccidentSummary that = (AccidentSummary) o;

        if (trip != null ? !trip.equals(that.trip) : that.trip != null)
            return false;
        if (events != null ? !events.equals(that.events) : that.events != null)
            return false;
        // Two summaries whose tripTrail is null compare equal at this step.
        return tripTrail != null ? tripTrail.equals(that.tripTrail) : that.tripTrail == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (trip != null ? trip.hashCode() : 0);
        result = 31 * result + (events != null ? events.hashCode() : 0);
        result = 31 * result + (tripTrail != null ? tripTrail.hashCode() : 0);
        return result;
    }

    @Override
    public int uploadSizeBytes() {
        // Fixed estimate, the same however many events or trail points are held.
        return 153600;
    }

}
