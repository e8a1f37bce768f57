/*
 * Holds a native GPS fix by pointer. The public constructor passes twelve values to create a
 * native object, which this handle owns and frees once, in delete or in the finalizer.
 */
package com.gallevo.sdk.swig;

/**
 * Native GPS fix handed to the detectors; -1 marks a value the fix lacks.
 */
public class CGps {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected CGps(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * A null fix becomes pointer 0 when it is passed to the detectors.
     */
    protected static long getCPtr(CGps obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                cdetectorlibJNI.delete_CGps(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * The timestamp is a long, and the estimated speed and smoothed position travel alongside the
     * raw values.
     */
    public CGps(double latitude, double longitude, int altitude, double rawSpeed, int course, int horizontalAccuracy, int verticalAccuracy, int speedAccuracy, long timestamp, double estimatedSpeed, double smoothedLatitude, double smoothedLongitude) {
        this(cdetectorlibJNI.new_CGps(latitude, longitude, altitude, rawSpeed, course, horizontalAccuracy, verticalAccuracy, speedAccuracy, timestamp, estimatedSpeed, smoothedLatitude, smoothedLongitude), true);
    }

}
