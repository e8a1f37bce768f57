/*
 * Holds a native motion sample by pointer. The public constructor passes a long timestamp and nine
 * doubles to create a native object that this handle owns. delete frees that object once and
 * zeroes the pointer, and the finalizer calls delete for any handle not freed by hand.
 */
package com.gallevo.sdk.swig;

/**
 * Native motion sample handed to the detectors: user acceleration in world axes, rotation rates
 * and orientation.
 */
public class CMotion {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected CMotion(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Returns 0 for null, and the process calls send that 0 for a missing sample.
     */
    protected static long getCPtr(CMotion obj) {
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
                cdetectorlibJNI.delete_CMotion(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public CMotion(long timestamp, double accelerationX, double accelerationY, double accelerationZ, double gyroscopeX, double gyroscopeY, double gyroscopeZ, double pitch, double roll, double yaw) {
        this(cdetectorlibJNI.new_CMotion(timestamp, accelerationX, accelerationY, accelerationZ, gyroscopeX, gyroscopeY, gyroscopeZ, pitch, roll, yaw), true);
    }

}
