/*
 * Holds two longs for each uploadable data type: an upload watermark and a max saved timestamp.
 * The four switch methods let callers read or write either value by ZDRDataType instead of naming
 * the field. Trip and TripSummary share one pair. Types without a case read as 0 and are ignored
 * on write. asMapForUpload takes the superclass map and drops the feedback and insurance-period
 * keys. equals and hashCode cover every field, including those dropped keys and the deprecated
 * geofence pair that no switch reaches.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.ZDRDataType;

import java.util.Map;

public class ClientSnapshot extends DataPoint {

    /**
     * Fields come in Watermark/MaxSavedTimestamp pairs, one pair per data type. A new type needs
     * both fields plus a case in each of the four switch methods; otherwise its values read as 0
     * and its writes are dropped.
     */
    public long batteryWatermark;
    public long batteryMaxSavedTimestamp;
    public long driverWatermark;
    public long driverMaxSavedTimestamp;
    public long eventWatermark;
    public long eventMaxSavedTimestamp;
    /**
     * No switch method has a Geofence case, so this pair changes only through direct field access.
     * equals and hashCode still compare and hash it.
     */
    @Deprecated
    public long geofenceWatermark;
    @Deprecated
    public long geofenceMaxSavedTimestamp;
    public long gpsWatermark;
    public long gpsMaxSavedTimestamp;
    public long motionWatermark;
    public long motionMaxSavedTimestamp;
    public long accidentMotionWatermark;
    public long accidentMotionMaxSavedTimestamp;
    public long recognizedActivityWatermark;
    public long recognizedActivityMaxSavedTimestamp;
    /**
     * Shared by ZDRDataType.Trip and TripSummary in every accessor, so writing one type's value
     * also changes what the other reads.
     */
    public long tripWatermark;
    public long tripMaxSavedTimestamp;
    public long rawGravityWatermark;
    public long rawGravityMaxSavedTimestamp;
    public long accidentRawGravityWatermark;
    public long accidentRawGravityMaxSavedTimestamp;
    public long rawAccelerometerWatermark;
    public long rawAccelerometerMaxSavedTimestamp;
    public long accidentRawAccelerometerWatermark;
    public long accidentRawAccelerometerMaxSavedTimestamp;
    public long sdkLogWatermark;
    public long sdkLogMaxSavedTimestamp;
    public long speedBandWatermark;
    public long speedBandMaxSavedTimestamp;
    /**
     * asMapForUpload strips this field and the five below it from the upload map, though equals
     * and hashCode still include all six.
     */
    public long tripFeedbackWatermark;
    public long tripFeedbackMaxSavedTimestamp;
    public long eventFeedbackWatermark;
    public long eventFeedbackMaxSavedTimestamp;
    public long insurancePeriodEventMaxSavedTimestamp;
    public long insurancePeriodEventWatermark;

    /**
     * Looks up the watermark for a data type by switching on the enum. Each listed case returns
     * its field directly, so no case needs a break. A null dataType throws NullPointerException at
     * the switch. Example: after setUploadWatermark(GPS, 1200), getUploadWatermark(GPS) returns
     * 1200 and getUploadWatermark(Motion) is unaffected.
     */
    public long getUploadWatermark(ZDRDataType dataType) {
        switch (dataType) {
            case Battery:
                return batteryWatermark;
            case Driver:
                return driverWatermark;
            case Event:
                return eventWatermark;
            case GPS:
                return gpsWatermark;
            case Motion:
                return motionWatermark;
            case AccidentMotion:
                return accidentMotionWatermark;
            case RecognizedActivity:
                return recognizedActivityWatermark;
            // Trip falls through to the TripSummary label, so both return tripWatermark.
            case Trip:
            case TripSummary:
                return tripWatermark;
            case AccidentRawGravity:
                return accidentRawGravityWatermark;
            case RawGravity:
                return rawGravityWatermark;
            case AccidentRawAccelerometer:
                return accidentRawAccelerometerWatermark;
            case RawAccelerometer:
                return rawAccelerometerWatermark;
            case SdkLog:
                return sdkLogWatermark;
            case SpeedBand:
                return speedBandWatermark;
            case TripFeedback:
                return tripFeedbackWatermark;
            case EventFeedback:
                return eventFeedbackWatermark;
            case InsurancePeriodEvent:
                return insurancePeriodEventWatermark;

            default:
                StringBuilder errorMessage =
                        new StringBuilder("Watermark requested for data type ");
                errorMessage.append(dataType.name())
                        .append(" without adding corresponding property");
        }
        // Reached only for types with no case above, since every listed case returns. Callers
        // cannot tell this 0 from a watermark that was never set, because long fields start at 0.
        return 0;
    }

    /**
     * Stores a watermark in the field for the given type. Each case ends with break; without it
     * Java would fall through and also overwrite the next case's field, so Battery would also
     * overwrite driverWatermark. A null dataType throws NullPointerException.
     */
    public void setUploadWatermark(ZDRDataType dataType, long uploadWatermark) {
        switch (dataType) {
            case Battery:
                this.batteryWatermark = uploadWatermark;
                break;
            case Driver:
                this.driverWatermark = uploadWatermark;
                break;
            case Event:
                this.eventWatermark = uploadWatermark;
                break;
            case GPS:
                this.gpsWatermark = uploadWatermark;
                break;
            case Motion:
                this.motionWatermark = uploadWatermark;
                break;
            case AccidentMotion:
                this.accidentMotionWatermark = uploadWatermark;
                break;
            case RecognizedActivity:
                this.recognizedActivityWatermark = uploadWatermark;
                break;
            // Trip and TripSummary write the same field: setUploadWatermark(TripSummary, 500)
            // followed by getUploadWatermark(Trip) returns 500.
            case Trip:
            case TripSummary:
                this.tripWatermark = uploadWatermark;
                break;
            case AccidentRawGravity:
                this.accidentRawGravityWatermark = uploadWatermark;
                break;
            case RawGravity:
                this.rawGravityWatermark = uploadWatermark;
                break;
            case AccidentRawAccelerometer:
                this.accidentRawAccelerometerWatermark = uploadWatermark;
                break;
            case RawAccelerometer:
                this.rawAccelerometerWatermark = uploadWatermark;
                break;
            case SdkLog:
                this.sdkLogWatermark = uploadWatermark;
                break;
            case SpeedBand:
                this.speedBandWatermark = uploadWatermark;
                break;
            case TripFeedback:
                this.tripFeedbackWatermark = uploadWatermark;
                break;
            case EventFeedback:
                this.eventFeedbackWatermark = uploadWatermark;
                break;
            case InsurancePeriodEvent:
                this.insurancePeriodEventWatermark = uploadWatermark;
                break;
            // A type with no case here leaves every field unchanged and the method returns
            // normally, so a later getUploadWatermark for that type still yields 0.
            default:
                StringBuilder errorMessage =
                        new StringBuilder("Tried to update watermark for data type ");
                errorMessage.append(dataType.name())
                        .append(" without adding corresponding property");
        }
    }

    /**
     * Same dispatch as setUploadWatermark, but for the max saved timestamp. The type-to-field
     * mapping must stay aligned with getMaxSavedTimestamp so that a value written for a type is
     * read back from the same field.
     */
    public void setMaxSavedTimestamp(ZDRDataType dataType, long maxSavedTimestamp) {
        switch (dataType) {
            case Battery:
                this.batteryMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case Driver:
                this.driverMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case Event:
                this.eventMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case GPS:
                this.gpsMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case Motion:
                this.motionMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case AccidentMotion:
                this.accidentMotionMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case RecognizedActivity:
                this.recognizedActivityMaxSavedTimestamp = maxSavedTimestamp;
                break;
            // Shared pair again: writing a TripSummary timestamp overwrites the Trip one, and the
            // reverse.
            case Trip:
            case TripSummary:
                this.tripMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case AccidentRawGravity:
                this.accidentRawGravityMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case RawGravity:
                this.rawGravityMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case AccidentRawAccelerometer:
                this.accidentRawAccelerometerMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case RawAccelerometer:
                this.rawAccelerometerMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case SdkLog:
                this.sdkLogMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case SpeedBand:
                this.speedBandMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case TripFeedback:
                this.tripFeedbackMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case EventFeedback:
                this.eventFeedbackMaxSavedTimestamp = maxSavedTimestamp;
                break;
            case InsurancePeriodEvent:
                this.insurancePeriodEventMaxSavedTimestamp = maxSavedTimestamp;
                break;
            // Unlisted types fall out of the switch without writing any field.
            default:
                StringBuilder errorMessage =
                        new StringBuilder("Tried to update max timestamp for data type ");
                errorMessage.append(dataType.name())
                        .append(" without adding corresponding property");
        }
    }

    /**
     * Reads the max saved timestamp for a type, mirroring setMaxSavedTimestamp case for case. For
     * example, setMaxSavedTimestamp(SdkLog, 9000) followed by getMaxSavedTimestamp(SdkLog) returns
     * 9000.
     */
    public long getMaxSavedTimestamp(ZDRDataType dataType) {
        // A null dataType throws NullPointerException at this switch, as in the other three
        // accessors.
        switch (dataType) {
            case Battery:
                return batteryMaxSavedTimestamp;
            case Driver:
                return driverMaxSavedTimestamp;
            case Event:
                return eventMaxSavedTimestamp;
            case GPS:
                return gpsMaxSavedTimestamp;
            case Motion:
                return motionMaxSavedTimestamp;
            case AccidentMotion:
                return accidentMotionMaxSavedTimestamp;
            case RecognizedActivity:
                return recognizedActivityMaxSavedTimestamp;
            case Trip:
            case TripSummary:
                return tripMaxSavedTimestamp;
            case AccidentRawGravity:
                return accidentRawGravityMaxSavedTimestamp;
            case RawGravity:
                return rawGravityMaxSavedTimestamp;
            case AccidentRawAccelerometer:
                return accidentRawAccelerometerMaxSavedTimestamp;
            case RawAccelerometer:
                return rawAccelerometerMaxSavedTimestamp;
            case SdkLog:
                return sdkLogMaxSavedTimestamp;
            case SpeedBand:
                return speedBandMaxSavedTimestamp;
            case TripFeedback:
                return tripFeedbackMaxSavedTimestamp;
            case EventFeedback:
                return eventFeedbackMaxSavedTimestamp;
            case InsurancePeriodEvent:
                return insurancePeriodEventMaxSavedTimestamp;
            default:
                StringBuilder errorMessage =
                        new StringBuilder("Tried to update max Timestamp" +
                                "for data type ");
                errorMessage.append(dataType.name())
                        .append(" without adding corresponding property");
        }
        // Fallback for types with no case; it cannot be told apart from an unset timestamp of 0.
        return 0;
    }


    /**
     * Starts from the superclass's upload map and strips the six feedback and insurance-period
     * keys, so those values are not uploaded. The remaining entries come from super and are not
     * built here.
     */
    @Override
    public Map<String, Object> asMapForUpload() {
        // The map from super must be mutable, because remove on an unmodifiable map throws
        // UnsupportedOperationException.
        Map<String, Object> map = super.asMapForUpload();
        // Map.remove does nothing for an absent key, so these lines have no effect if super never
        // added that key.
        map.remove("tripFeedbackWatermark");
        map.remove("tripFeedbackMaxSavedTimestamp");
        map.remove("eventFeedbackWatermark");
        map.remove("eventFeedbackMaxSavedTimestamp");
        map.remove("insurancePeriodEventMaxSavedTimestamp");
        map.remove("insurancePeriodEventWatermark");
        return map;
    }

    /**
     * Compares every long field after the superclass check, including the six keys asMapForUpload
     * drops and the deprecated geofence pair. Two snapshots with identical upload maps can
     * therefore still be unequal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // ClientSnapshot, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        // Superclass state is compared first; a mismatch there ends the check before any field
        // here is read.
        if (!super.equals(o))
            return false;

        ClientSnapshot that = (ClientSnapshot) o;

        // Each comparison returns false at the first differing field, so the order affects only
        // how early a mismatch is found, not the result.
        if (batteryMaxSavedTimestamp != that.batteryMaxSavedTimestamp)
            return false;
        if (batteryWatermark != that.batteryWatermark)
            return false;
        if (driverMaxSavedTimestamp != that.driverMaxSavedTimestamp)
            return false;
        if (driverWatermark != that.driverWatermark)
            return false;
        if (eventMaxSavedTimestamp != that.eventMaxSavedTimestamp)
            return false;
        if (eventWatermark != that.eventWatermark)
            return false;
        if (geofenceMaxSavedTimestamp != that.geofenceMaxSavedTimestamp)
            return false;
        if (geofenceWatermark != that.geofenceWatermark)
            return false;
        if (gpsMaxSavedTimestamp != that.gpsMaxSavedTimestamp)
            return false;
        if (gpsWatermark != that.gpsWatermark)
            return false;
        if (motionMaxSavedTimestamp != that.motionMaxSavedTimestamp)
            return false;
        if (motionWatermark != that.motionWatermark)
            return false;
        if (accidentMotionMaxSavedTimestamp != that.accidentMotionMaxSavedTimestamp)
            return false;
        if (accidentMotionWatermark != that.accidentMotionWatermark)
            return false;
        if (recognizedActivityMaxSavedTimestamp != that.recognizedActivityMaxSavedTimestamp)
            return false;
        if (recognizedActivityWatermark != that.recognizedActivityWatermark)
            return false;
        if (tripMaxSavedTimestamp != that.tripMaxSavedTimestamp)
            return false;
        if (tripWatermark != that.tripWatermark)
            return false;
        if (rawGravityWatermark != that.rawGravityWatermark)
            return false;
        if (rawGravityMaxSavedTimestamp != that.rawGravityMaxSavedTimestamp)
            return false;
        if (accidentRawGravityWatermark != that.accidentRawGravityWatermark)
            return false;
        if (accidentRawGravityMaxSavedTimestamp !=
                that.accidentRawGravityMaxSavedTimestamp)
            return false;
        if (rawAccelerometerWatermark != that.rawAccelerometerWatermark)
            return false;
        if (rawAccelerometerMaxSavedTimestamp != that.rawAccelerometerMaxSavedTimestamp)
            return false;
        if (accidentRawAccelerometerWatermark !=
                that.accidentRawAccelerometerWatermark)
            return false;
        if (accidentRawAccelerometerMaxSavedTimestamp !=
                that.accidentRawAccelerometerMaxSavedTimestamp)
            return false;
        if (sdkLogWatermark != that.sdkLogWatermark)
            return false;
        if (sdkLogMaxSavedTimestamp != that.sdkLogMaxSavedTimestamp)
            return false;
        if (speedBandWatermark != that.speedBandWatermark)
            return false;
        if (speedBandMaxSavedTimestamp != that.speedBandMaxSavedTimestamp)
            return false;
        if (tripFeedbackWatermark != that.tripFeedbackWatermark)
            return false;
        if (tripFeedbackMaxSavedTimestamp != that.tripFeedbackMaxSavedTimestamp)
            return false;
        if (eventFeedbackWatermark != that.eventFeedbackWatermark)
            return false;
        if (eventFeedbackMaxSavedTimestamp != that.eventFeedbackMaxSavedTimestamp)
            return false;
        if (insurancePeriodEventWatermark != that.insurancePeriodEventWatermark)
            return false;
        // The last comparison returns its result directly instead of going through another if.
        return insurancePeriodEventMaxSavedTimestamp == that.insurancePeriodEventMaxSavedTimestamp;

    }

    /**
     * Combines super.hashCode() with every field in the usual 31-multiplier chain. It covers the
     * same fields as equals, so equal snapshots always hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // (int)(v ^ (v >>> 32)) folds a long into an int by XORing its high half into its low
        // half, as Long.hashCode does. For example, v = 0x100000001 gives 0x100000001 ^ 0x1 =
        // 0x100000000, whose low 32 bits are 0.
        result = 31 * result + (int) (batteryMaxSavedTimestamp ^ (batteryMaxSavedTimestamp >>> 32));
        // Multiplying by 31 before each add makes the result depend on field order, so swapping
        // two fields' values usually changes the hash.
        result = 31 * result + (int) (batteryWatermark ^ (batteryWatermark >>> 32));
        result = 31 * result + (int) (driverMaxSavedTimestamp ^ (driverMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (driverWatermark ^ (driverWatermark >>> 32));
        result = 31 * result + (int) (eventMaxSavedTimestamp ^ (eventMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (eventWatermark ^ (eventWatermark >>> 32));
        result = 31 * result + (int) (geofenceMaxSavedTimestamp ^ (geofenceMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (geofenceWatermark ^ (geofenceWatermark >>> 32));
        result = 31 * result + (int) (gpsMaxSavedTimestamp ^ (gpsMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (gpsWatermark ^ (gpsWatermark >>> 32));
        result = 31 * result + (int) (motionMaxSavedTimestamp ^ (motionMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (motionWatermark ^ (motionWatermark >>> 32));
        result = 31 * result + (int) (accidentMotionMaxSavedTimestamp ^
                (accidentMotionMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (accidentMotionWatermark ^ (accidentMotionWatermark >>> 32));
        result = 31 * result + (int) (recognizedActivityMaxSavedTimestamp ^
                (recognizedActivityMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (recognizedActivityWatermark ^
                (recognizedActivityWatermark >>> 32));
        result = 31 * result + (int) (tripMaxSavedTimestamp ^ (tripMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (tripWatermark ^ (tripWatermark >>> 32));
        result = 31 * result + (int) (rawGravityWatermark ^ (rawGravityWatermark >>> 32));
        result = 31 * result + (int) (rawGravityMaxSavedTimestamp ^
                (rawGravityMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (accidentRawGravityWatermark ^
                (accidentRawGravityWatermark >>> 32));
        result = 31 * result + (int) (accidentRawGravityMaxSavedTimestamp ^
                (accidentRawGravityMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (rawAccelerometerWatermark ^
                (rawAccelerometerWatermark >>> 32));
        result = 31 * result + (int) (rawAccelerometerMaxSavedTimestamp ^
                (rawAccelerometerMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (accidentRawAccelerometerWatermark ^
                (accidentRawAccelerometerWatermark >>> 32));
        result = 31 * result + (int) (accidentRawAccelerometerMaxSavedTimestamp ^
                (accidentRawAccelerometerMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (sdkLogWatermark ^ (sdkLogWatermark >>> 32));
        result = 31 * result + (int) (sdkLogMaxSavedTimestamp ^
                (sdkLogMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (speedBandWatermark ^ (speedBandWatermark >>> 32));
        result = 31 * result + (int) (speedBandMaxSavedTimestamp ^ (speedBandMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (tripFeedbackWatermark ^ (tripFeedbackWatermark >>> 32));
        result = 31 * result + (int) (tripFeedbackMaxSavedTimestamp ^ (tripFeedbackMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (eventFeedbackWatermark ^ (eventFeedbackWatermark >>> 32));
        result = 31 * result + (int) (eventFeedbackMaxSavedTimestamp ^ (eventFeedbackMaxSavedTimestamp >>> 32));
        // A field added to equals should be hashed here too. Hashing a field that equals ignores
        // would let equal snapshots get different hashes.
        result = 31 * result + (int) (insurancePeriodEventMaxSavedTimestamp ^ (insurancePeriodEventMaxSavedTimestamp >>> 32));
        result = 31 * result + (int) (insurancePeriodEventWatermark ^ (insurancePeriodEventWatermark >>> 32));
        return result;
    }

    /**
     * Fixed size reported for every snapshot, whatever its field values.
     */
    @Override
    public int uploadSizeBytes() {
        return 248;
    }
}
