/*
 * Holds a trip's identity, device details, timing and driving metrics as a DataPoint. A trip can
 * be duplicated through the copy constructor, compared and hashed field by field, and flattened
 * for upload. The upload map drops the local state and adds an autoStart flag derived from the
 * start reason. equals and hashCode cover the same fields, and both call methods on most string
 * fields, so those must be set before a Trip is compared or hashed.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.ZDRInsurancePeriod;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.thrift.ZDRTripType;

import java.util.Map;
import java.util.TimeZone;

/**
 * DataPoint to hold Trip specifications.
 */
public class Trip extends DataPoint {

    /**
     * States of a trip: ENDED or ANALYZED.
     */
    public enum TripState {
        ENDED,
        ANALYZED;
    }

    // Unique identifier for the trip.
    public String trackingId;
    public String sessionId;
    // The timezone id.
    public String timezone = TimeZone.getDefault().getID();
    // @deprecated Trip type.
    @Deprecated
    public String tripType;
    // Specified trip type.
    public ZDRTripType tripTypeV2;
    // Timestamp associated with the end of the trip.
    public long timestampEnd;
    // Insurance period of the trip.
    public ZDRInsurancePeriod insurancePeriod;

    public String deviceMode;
    public String deviceType;
    public String deviceVersion;
    public String buildNumber;

    //
    // Driving Info metrics
    //

    public double driveTime;
    public double distance;
    /**
     * Both speeds start at -1 rather than 0, so a Trip whose speeds were never assigned differs
     * from one that recorded zero.
     */
    public double averageSpeed = -1;
    public double maxSpeed = -1;
    public int accelerometerFrequency;
    public double minDriveSpeedMPS;
    public int maxIdleTimeSeconds;

    public String tripEndReason;
    public ZDRTripStartReason tripStartReason;

    public boolean isValid = true;

    public TripState state;

    public Trip() {
    }

    /**
     * Copies the inherited timestamp and each field Trip declares. References are shared, not
     * deep-copied.
     */
    public Trip(Trip that) {
        this.timestamp = that.timestamp;
        this.insurancePeriod = that.insurancePeriod;
        this.trackingId = that.trackingId;
        this.sessionId = that.sessionId;
        this.tripType = that.tripType;
        this.tripTypeV2 = that.tripTypeV2;
        this.timestampEnd = that.timestampEnd;
        this.timezone = that.timezone;
        this.deviceMode = that.deviceMode;
        this.deviceType = that.deviceType;
        this.deviceVersion = that.deviceVersion;
        this.buildNumber = that.buildNumber;
        this.driveTime = that.driveTime;
        this.distance = that.distance;
        this.averageSpeed = that.averageSpeed;
        this.maxSpeed = that.maxSpeed;
        this.accelerometerFrequency = that.accelerometerFrequency;
        this.minDriveSpeedMPS = that.minDriveSpeedMPS;
        this.maxIdleTimeSeconds = that.maxIdleTimeSeconds;
        this.tripEndReason = that.tripEndReason;
        this.tripStartReason = that.tripStartReason;
        this.isValid = that.isValid;
        this.state = that.state;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match, so a subclass instance never equals a Trip.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }

        Trip trip = (Trip) object;

        // insurancePeriod, tripTypeV2, state and tripStartReason are compared by reference, so
        // only identical values match.
        if (insurancePeriod != trip.insurancePeriod) {
            return false;
        }
        if (timestampEnd != trip.timestampEnd) {
            return false;
        }
        if (Double.compare(trip.driveTime, driveTime) != 0) {
            return false;
        }
        if (Double.compare(trip.distance, distance) != 0) {
            return false;
        }
        if (Double.compare(trip.averageSpeed, averageSpeed) != 0) {
            return false;
        }
        if (Double.compare(trip.maxSpeed, maxSpeed) != 0) {
            return false;
        }
        if (accelerometerFrequency != trip.accelerometerFrequency) {
            return false;
        }
        if (Double.compare(trip.minDriveSpeedMPS, minDriveSpeedMPS) != 0) {
            return false;
        }
        if (maxIdleTimeSeconds != trip.maxIdleTimeSeconds) {
            return false;
        }
        if (isValid != trip.isValid) {
            return false;
        }
        // trackingId, sessionId, timezone, the device fields, buildNumber and tripEndReason are
        // dereferenced on this side from here on, so each must be non-null; only tripType is
        // compared null-safely.
        if (!trackingId.equals(trip.trackingId)) {
            return false;
        }
        if (!sessionId.equals(trip.sessionId)) {
            return false;
        }
        if (tripType != null ? !tripType.equals(trip.tripType) : trip.tripType != null) {
            return false;
        }
        if (tripTypeV2 != trip.tripTypeV2) {
            return false;
        }
        if (!timezone.equals(trip.timezone)) {
            return false;
        }
        if (!deviceMode.equals(trip.deviceMode)) {
            return false;
        }
        if (!deviceType.equals(trip.deviceType)) {
            return false;
        }
        if (!deviceVersion.equals(trip.deviceVersion)) {
            return false;
        }
        if (!buildNumber.equals(trip.buildNumber)) {
            return false;
        }
        if (!tripEndReason.equals(trip.tripEndReason)) {
            return false;
        }
        if (state != trip.state) {
            return false;
        }
        return tripStartReason == trip.tripStartReason;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, using 0 for the nullable tripType, tripTypeV2,
        // tripStartReason and insurancePeriod and doubleToLongBits for the doubles, so equal trips
        // hash equally.
        int result = super.hashCode();
        result = 31 * result + trackingId.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + (tripType != null ? tripType.hashCode() : 0);
        result = 31 * result + (tripTypeV2 != null ? tripTypeV2.hashCode() : 0);
        result = 31 * result + (int) (timestampEnd ^ (timestampEnd >>> 32));
        result = 31 * result + timezone.hashCode();
        result = 31 * result + deviceMode.hashCode();
        result = 31 * result + deviceType.hashCode();
        result = 31 * result + deviceVersion.hashCode();
        result = 31 * result + buildNumber.hashCode();
        long temp;
        temp = Double.doubleToLongBits(driveTime);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(averageSpeed);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxSpeed);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + accelerometerFrequency;
        temp = Double.doubleToLongBits(minDriveSpeedMPS);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + maxIdleTimeSeconds;
        result = 31 * result + tripEndReason.hashCode();
        result = 31 * result + (tripStartReason != null ? tripStartReason.hashCode() : 0);
        result = 31 * result + (isValid ? 1 : 0);
        // state is dereferenced, so hashing needs state set to ENDED or ANALYZED.
        result = 31 * result + state.hashCode();
        result = 31 * result + (insurancePeriod != null ? insurancePeriod.hashCode() : 0);
        return result;
    }

    public boolean isAutoStart() {
        // Any reason other than Manual counts as automatic, including a null tripStartReason.
        return tripStartReason != ZDRTripStartReason.Manual;
    }

    @Override
    public Map<String, Object> asMapForUpload() {
        Map<String, Object> map = super.asMapForUpload();
        // autoStart is computed at upload time, and the state entry is removed from whatever the
        // inherited map holds.
        map.put("autoStart", isAutoStart());
        map.remove("state");
        return map;
    }

    @Override
    public int uploadSizeBytes() {
        // Constant size, independent of field contents.
        return 164;
    }
}
