/*
 * Bundles a trip with its events, trail points, optional insight and speed-limit query points for
 * a single upload. asMapForUpload builds a nested map from each part's own upload map and adds the
 * optional parts only when present. isPartOfTripSummary tells which DataPoint classes belong to
 * such a bundle. Equality and hashing are null-safe across all the parts.
 */
package com.gallevo.sdk.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TripSummary containing pure data.
 */
public class TripSummary extends DataPoint {

    public Trip trip;
    public List<Event> events;
    public List<TripTrail> tripTrail;
    public TripInsight tripInsight;
    public List<SpeedLimitQueryPoint> speedLimitQueryPoints;
    public boolean summaryOnly;
    public String experimentId;

    /**
     * Fixed caps of 600 events and 6666 trail points, returned for callers; this class does not
     * apply them itself.
     */
    public int getMaxNumEventsToUpload() {
        return 600;
    }

    public int getMaxNumTripTrailsToUpload() {
        return 6666;
    }

    @Override
    public Map<String, Object> asMapForUpload() {
        // Starts from a new map instead of the inherited one, so only the keys set below appear;
        // trip, events and tripTrail must be non-null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("trip", trip.asMapForUpload());

        List<Object> eventMaps = new ArrayList<Object>();
        for (Event event : events) {
            eventMaps.add(event.asMapForUpload());
        }
        map.put("events", eventMaps);

        List<Object> tripTrailMaps = new ArrayList<Object>();
        for (TripTrail trailPoint : tripTrail) {
            tripTrailMaps.add(trailPoint.asMapForUpload());
        }
        map.put("trail", tripTrailMaps);
        // Null and empty lists are both left out, so the key is absent rather than mapped to an
        // empty list.
        if (speedLimitQueryPoints != null && !speedLimitQueryPoints.isEmpty()) {
            List<Object> speedLimitQueryPointsMap = new ArrayList<>();
            for (SpeedLimitQueryPoint speedLimitQueryPoint : speedLimitQueryPoints) {
                Map<String, Object> singleQueryPoint = new HashMap<>();
                singleQueryPoint.put("speedLimitBeginTimestamp", speedLimitQueryPoint.speedLimitBeginTimestamp);
                singleQueryPoint.put("latitude", speedLimitQueryPoint.latitude);
                singleQueryPoint.put("longitude", speedLimitQueryPoint.longitude);
                // Speed is scaled by one million and truncated toward zero, so 12.3456789 becomes
                // 12345678. The int cast saturates at Integer.MAX_VALUE for speeds above about
                // 2147.48.
                singleQueryPoint.put("rawSpeed", (int)(speedLimitQueryPoint.rawSpeed * 1E06));
                singleQueryPoint.put("course", speedLimitQueryPoint.course);
                speedLimitQueryPointsMap.add(singleQueryPoint);
            }
            map.put("speed_limit_query_points", speedLimitQueryPointsMap);
        }
        if (tripInsight != null) {
            map.put("trip_insight", tripInsight.asMapForUpload());
        }
        // Both keys are always written, and experimentId may map to null.
        map.put("summary_only", summaryOnly);
        map.put("experimentId", experimentId);
        return map;
    }

    public static boolean isPartOfTripSummary(Class<? extends DataPoint> clazz) {
        // Compares exact classes, so a subclass of any listed type returns false.
        return (clazz == TripSummary.class ||
                clazz == Trip.class ||
                clazz == Event.class ||
                clazz == TripTrail.class ||
                clazz == GPSDerivedFeature.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TripSummary that = (TripSummary) o;

        if (summaryOnly != that.summaryOnly) return false;
        // Each reference field is compared null-safely, so two summaries with null parts in the
        // same places can be equal.
        if (trip != null ? !trip.equals(that.trip) : that.trip != null) return false;
        if (events != null ? !events.equals(that.events) : that.events != null) return false;
        if (tripTrail != null ? !tripTrail.equals(that.tripTrail) : that.tripTrail != null)
            return false;
        if (tripInsight != null ? !tripInsight.equals(that.tripInsight) : that.tripInsight != null)
            return false;
        if (speedLimitQueryPoints != null ? !speedLimitQueryPoints.equals(that.speedLimitQueryPoints) : that.speedLimitQueryPoints != null)
            return false;
        return experimentId != null ? experimentId.equals(that.experimentId) : that.experimentId == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (trip != null ? trip.hashCode() : 0);
        result = 31 * result + (events != null ? events.hashCode() : 0);
        result = 31 * result + (tripTrail != null ? tripTrail.hashCode() : 0);
        result = 31 * result + (tripInsight != null ? tripInsight.hashCode() : 0);
        result = 31 * result + (speedLimitQueryPoints != null ? speedLimitQueryPoints.hashCode() : 0);
        result = 31 * result + (summaryOnly ? 1 : 0);
        result = 31 * result + (experimentId != null ? experimentId.hashCode() : 0);
        return result;
    }

    @Override
    public int uploadSizeBytes() {
        // A fixed 150 KB, regardless of how many events or trail points are held.
        return 150 * 1024;    // 150 KB
    }
}
