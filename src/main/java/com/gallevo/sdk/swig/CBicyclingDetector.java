/*
 * Wraps a native bicycling detector held by pointer. The public constructor creates the native
 * object and owns it, start, stop and the process calls forward to native code, and
 * detectionStatus turns the native int into a CDetectionStatus.
 */
package com.gallevo.sdk.swig;

/**
 * Java handle for the native bicycling detector: fed GPS and motion during a trip, it says at the end
 * whether the trip was ridden on a bicycle.
 */
public class CBicyclingDetector {
    private transient long swigCPtr;
    /**
     * When true, this handle frees the native object in delete.
     */
    protected transient boolean swigCMemOwn;

    protected CBicyclingDetector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(CBicyclingDetector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    /**
     * Frees the native object at most once and then zeroes the pointer, so a later delete or
     * finalize does nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                cdetectorlibJNI.delete_CBicyclingDetector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public CBicyclingDetector() {
        this(cdetectorlibJNI.new_CBicyclingDetector(), true);
    }

    public void start() {
        // this goes along with the pointer, so the handle stays reachable while the native call
        // runs and its finalizer cannot free the object during the call.
        cdetectorlibJNI.CBicyclingDetector_start(swigCPtr, this);
    }

    public void stop() {
        cdetectorlibJNI.CBicyclingDetector_stop(swigCPtr, this);
    }

    public void processGps(CGps gps) {
        cdetectorlibJNI.CBicyclingDetector_processGps(swigCPtr, this, CGps.getCPtr(gps), gps);
    }

    public void processMotion(CMotion motion) {
        cdetectorlibJNI.CBicyclingDetector_processMotion(swigCPtr, this, CMotion.getCPtr(motion), motion);
    }

    public CDetectionStatus detectionStatus() {
        return CDetectionStatus.swigToEnum(cdetectorlibJNI.CBicyclingDetector_detectionStatus(swigCPtr, this));
    }
}
