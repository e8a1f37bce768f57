/*
 * Wraps a native transit detector created from a grid string. processGps feeds fixes,
 * disableDetection passes a last fix, and isTransitSegment returns the native answer as a boolean.
 * This handle owns the native object it created and frees it once.
 */
package com.gallevo.sdk.swig;

/**
 * Java handle for the native transit detector: matches the trip's GPS against the transit lines of
 * the grid it was made with.
 */
public class CTransitDetector {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected CTransitDetector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(CTransitDetector obj) {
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
                cdetectorlibJNI.delete_CTransitDetector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public CTransitDetector(String gridData) {
        this(cdetectorlibJNI.new_CTransitDetector(gridData), true);
    }

    public void processGps(CGps gps) {
        cdetectorlibJNI.CTransitDetector_processGps(swigCPtr, this, CGps.getCPtr(gps), gps);
    }

    public void disableDetection(CGps lastGps) {
        // A null last fix is sent as pointer 0; this and lastGps stay reachable for the length of
        // the call.
        cdetectorlibJNI.CTransitDetector_disableDetection(swigCPtr, this, CGps.getCPtr(lastGps), lastGps);
    }

    public boolean isTransitSegment() {
        return cdetectorlibJNI.CTransitDetector_isTransitSegment(swigCPtr, this);
    }
}
