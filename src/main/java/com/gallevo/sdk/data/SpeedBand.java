/*
 * Describes a stretch of driving as a DataPoint with an end time, start and end coordinates, and
 * average and maximum speed. Equality and hashing both work on the bit patterns of the doubles,
 * and uploadSizeBytes reports a fixed size.
 */
package com.gallevo.sdk.data;

public class SpeedBand extends DataPoint {
    public long timestampEnd;
    public double latitudeStart;
    public double longitudeStart;
    public double latitudeEnd;
    public double longitudeEnd;
    public double averageSpeed;
    public double maxSpeed;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals a plain SpeedBand.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SpeedBand speedBand = (SpeedBand) o;

        if (timestampEnd != speedBand.timestampEnd) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // doubleToLongBits values used in hashCode.
        if (Double.compare(speedBand.latitudeStart, latitudeStart) != 0) return false;
        if (Double.compare(speedBand.longitudeStart, longitudeStart) != 0) return false;
        if (Double.compare(speedBand.latitudeEnd, latitudeEnd) != 0) return false;
        if (Double.compare(speedBand.longitudeEnd, longitudeEnd) != 0) return false;
        if (Double.compare(speedBand.averageSpeed, averageSpeed) != 0) return false;
        return Double.compare(speedBand.maxSpeed, maxSpeed) == 0;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds each 64-bit value into 32 bits by XOR-ing its high and low halves before the
        // multiply-by-31 step, so the order of fields affects the result.
        result = 31 * result + (int) (timestampEnd ^ (timestampEnd >>> 32));
        long temp;
        temp = Double.doubleToLongBits(latitudeStart);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitudeStart);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitudeEnd);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitudeEnd);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(averageSpeed);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxSpeed);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public int uploadSizeBytes() {
        // Returned unchanged whatever the field values are.
        return 64;
    }
}
