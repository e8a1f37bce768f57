/*
 * Holds a trip's four scores and their timestamp as a DataPoint, with value equality, a US-locale
 * text form and a fixed upload size.
 */
package com.gallevo.sdk.data;

import java.util.Locale;

public class TripInsight extends DataPoint {

    public double aggressionScore;

    public double distractionScore;

    public double lawAbidingScore;

    public double gallevoScore;

    public TripInsight() {}

    /**
     * Sets the inherited timestamp together with the four scores.
     */
    public TripInsight(double aggressionScore, double distractionScore,
                       double lawAbidingScore, double gallevoScore, long timestamp) {
        this.aggressionScore = aggressionScore;
        this.distractionScore = distractionScore;
        this.lawAbidingScore = lawAbidingScore;
        this.gallevoScore = gallevoScore;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TripInsight that = (TripInsight) o;
        // Scores are compared with !=, so 0.0 and -0.0 match, and a NaN score never matches
        // another instance's NaN.
        if (aggressionScore != that.aggressionScore) return false;
        if (distractionScore != that.distractionScore) return false;
        if (lawAbidingScore != that.lawAbidingScore) return false;
        if (gallevoScore != that.gallevoScore) return false;
        // timestamp is compared here in addition to super.equals.
        return timestamp == that.timestamp;
    }

    @Override
    public String toString() {
        // The US locale keeps the decimal point a dot, and %f prints six fraction digits, so a
        // score of 0.5 appears as 0.500000.
        return String.format(Locale.US, "TripInsight: timestamp = %d, aggressionScore = %f," +
                " distractionScore = %f, lawAbidingScore = %f, gallevoScore = %f", timestamp,
                aggressionScore, distractionScore, lawAbidingScore, gallevoScore);
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with each score's folded bit pattern in multiply-by-31 steps;
        // timestamp is not added separately here.
        int result = super.hashCode();
        long temp;
        temp = Double.doubleToLongBits(aggressionScore);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(distractionScore);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lawAbidingScore);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(gallevoScore);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public int uploadSizeBytes() {
        // 4 * 8 bytes for doubles, 8 bytes for long timestamp
        return 8 * 4 + 8;
    }

}
