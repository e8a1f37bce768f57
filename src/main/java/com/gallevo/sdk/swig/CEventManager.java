/*
 * Wraps a native event manager together with CEventDataSource, a callback type whose native object
 * calls back into Java. Enabling a detector hands the manager the detector type as an int and the
 * data source's pointer. The process calls then feed trip start and end times, GPS fixes and
 * motion samples, and disableDetectors turns the detectors off. Each handle owns the native object
 * it created and frees it once, in delete or in the finalizer.
 */
package com.gallevo.sdk.swig;

/**
 * Java handle for the native event manager: runs the enabled detectors over the GPS and motion it is
 * fed and reports each event to the detector's data source.
 */
public class CEventManager {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected CEventManager(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(CEventManager obj) {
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
                cdetectorlibJNI.delete_CEventManager(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Director class: override onEvent to receive the events native code reports.
     */
    public static class CEventDataSource {
        private transient long swigCPtr;
        protected transient boolean swigCMemOwn;

        protected CEventDataSource(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        protected static long getCPtr(CEventDataSource obj) {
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
                    cdetectorlibJNI.delete_CEventManager_CEventDataSource(swigCPtr);
                }
                swigCPtr = 0;
            }
        }

        /**
         * Drops ownership first, so delete only zeroes the pointer and leaves the native object
         * alive.
         */
        protected void swigDirectorDisconnect() {
            swigCMemOwn = false;
            delete();
        }

        /**
         * Java stops freeing the native object and tells the native side of the change;
         * swigTakeOwnership reverses both.
         */
        public void swigReleaseOwnership() {
            swigCMemOwn = false;
            cdetectorlibJNI.CEventManager_CEventDataSource_change_ownership(this, swigCPtr, false);
        }

        public void swigTakeOwnership() {
            swigCMemOwn = true;
            cdetectorlibJNI.CEventManager_CEventDataSource_change_ownership(this, swigCPtr, true);
        }

        /**
         * Unless a subclass overrides it, this forwards to the native implementation with the
         * event type and severity as their ints.
         */
        public void onEvent(CEventType eventType, long startTimestampMs, long endTimestampMs, CEventSeverity severity, String data) {
            cdetectorlibJNI.CEventManager_CEventDataSource_onEvent(swigCPtr, this, eventType.swigValue(), startTimestampMs, endTimestampMs, severity.swigValue(), data);
        }

        public CEventDataSource() {
            // After creating the native object, connects it to this Java object, so native
            // callbacks reach the overrides of a subclass.
            this(cdetectorlibJNI.new_CEventDataSource(), true);
            cdetectorlibJNI.CEventManager_CEventDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
        }

    }

    public CEventManager() {
        this(cdetectorlibJNI.new_CEventManager(), true);
    }

    public void enableDetector(CDetectorType type, CEventDataSource dataSource) {
        // The data source goes as both its pointer and the object; a null data source sends
        // pointer 0.
        cdetectorlibJNI.CEventManager_enableDetector__SWIG_0(swigCPtr, this, type.swigValue(), CEventDataSource.getCPtr(dataSource), dataSource);
    }

    /**
     * config is the detector's serialized configuration.
     */
    public void enableDetector(CDetectorType type, CEventDataSource dataSource, byte[] config) {
        cdetectorlibJNI.CEventManager_enableDetector__SWIG_1(swigCPtr, this, type.swigValue(), CEventDataSource.getCPtr(dataSource), dataSource, config);
    }

    public void processGps(CGps gps) {
        // this and gps go along with their pointers, so neither handle is finalized, and its
        // native object freed, during the call.
        cdetectorlibJNI.CEventManager_processGps(swigCPtr, this, CGps.getCPtr(gps), gps);
    }

    public void processMotion(CMotion motion) {
        cdetectorlibJNI.CEventManager_processMotion(swigCPtr, this, CMotion.getCPtr(motion), motion);
    }

    public void processTripStart(long tripStartTimestampMs) {
        cdetectorlibJNI.CEventManager_processTripStart(swigCPtr, this, tripStartTimestampMs);
    }

    public void processTripEnd(long tripEndTimestampMs) {
        cdetectorlibJNI.CEventManager_processTripEnd(swigCPtr, this, tripEndTimestampMs);
    }

    public void disableDetectors() {
        cdetectorlibJNI.CEventManager_disableDetectors(swigCPtr, this);
    }
}
