/*
 * Wraps a native detector held by pointer. The public constructor creates and owns it for a given
 * exit side, startTrip and endTrip pass millisecond timestamps, processGps and processMotion feed
 * samples, and the getters return its result, id and debug text from native code.
 */
package com.gallevo.sdk.swig;

/**
 * Java handle for the native detector that tells from the motion at the end of a trip whether the
 * phone was with the driver or a passenger.
 */
public class CDriverPassengerDetector {
    private transient long swigCPtr;
    /**
     * True while this handle must free the native object; delete clears it before the free, so the
     * free happens only once.
     */
    protected transient boolean swigCMemOwn;

    protected CDriverPassengerDetector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(CDriverPassengerDetector obj) {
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
                cdetectorlibJNI.delete_CDriverPassengerDetector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public CDriverPassengerDetector(CDriverExitDirection driverExitDirection) {
        // The exit direction crosses to native code as its int, LEFT 0 or RIGHT 1.
        this(cdetectorlibJNI.new_CDriverPassengerDetector(driverExitDirection.swigValue()), true);
    }

    public void startTrip(long timestampMs) {
        // this travels with the pointer, so the handle cannot be finalized while native code runs.
        cdetectorlibJNI.CDriverPassengerDetector_startTrip(swigCPtr, this, timestampMs);
    }

    public void endTrip(long timestampMs, boolean foundEnd) {
        cdetectorlibJNI.CDriverPassengerDetector_endTrip(swigCPtr, this, timestampMs, foundEnd);
    }

    public void processGps(CGps gps) {
        cdetectorlibJNI.CDriverPassengerDetector_processGps(swigCPtr, this, CGps.getCPtr(gps), gps);
    }

    public void processMotion(CMotion motion) {
        cdetectorlibJNI.CDriverPassengerDetector_processMotion(swigCPtr, this, CMotion.getCPtr(motion), motion);
    }

    public CDriverPassengerDetectionStatus getDriverPassengerDetectionStatus() {
        // The native int is decoded by swigToEnum, which throws for a value that has no constant.
        return CDriverPassengerDetectionStatus.swigToEnum(cdetectorlibJNI.CDriverPassengerDetector_getDriverPassengerDetectionStatus(swigCPtr, this));
    }

    public String getDetectorId() {
        return cdetectorlibJNI.CDriverPassengerDetector_getDetectorId(swigCPtr, this);
    }

    public String getDebugData() {
        return cdetectorlibJNI.CDriverPassengerDetector_getDebugData(swigCPtr, this);
    }
}
