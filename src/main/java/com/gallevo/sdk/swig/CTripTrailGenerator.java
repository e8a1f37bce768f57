/*
 * Forwards GPS samples and a trip end time to a native trip-trail generator, calling
 * cdetectorlibJNI with swigCPtr each time. The constructor builds the native generator around a
 * callback's native pointer. The nested callback is connected as a SWIG director, which lets
 * native calls reach a Java override of saveTripTrailPoint. Both classes use one ownership rule:
 * delete frees native memory only while swigCMemOwn is set, then zeroes the pointer.
 */
package com.gallevo.sdk.swig;

public class CTripTrailGenerator {
    /**
     * Address of the native object; 0 means none, either never set or already released by delete.
     */
    private transient long swigCPtr;
    /**
     * True when delete must free the native object; false for borrowed pointers or after ownership
     * is handed off.
     */
    protected transient boolean swigCMemOwn;

    protected CTripTrailGenerator(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * A null wrapper yields 0, so native calls get a zero pointer instead of a
     * NullPointerException here.
     */
    protected static long getCPtr(CTripTrailGenerator obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    /**
     * Synchronized so finalize and an explicit call can't both free the pointer; the flag is
     * cleared before the native free and the pointer zeroed after, so a second call does nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                cdetectorlibJNI.delete_CTripTrailGenerator(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public static class CTripTrailGeneratorCallback {
        private transient long swigCPtr;
        protected transient boolean swigCMemOwn;

        protected CTripTrailGeneratorCallback(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        protected static long getCPtr(CTripTrailGeneratorCallback obj) {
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
                    cdetectorlibJNI.delete_CTripTrailGenerator_CTripTrailGeneratorCallback(swigCPtr);
                }
                swigCPtr = 0;
            }
        }

        /**
         * Ownership is cleared first so the following delete only zeroes the pointer and leaves
         * the native callback in place.
         */
        protected void swigDirectorDisconnect() {
            swigCMemOwn = false;
            delete();
        }

        public void swigReleaseOwnership() {
            swigCMemOwn = false;
            cdetectorlibJNI.CTripTrailGenerator_CTripTrailGeneratorCallback_change_ownership(this, swigCPtr, false);
        }

        public void swigTakeOwnership() {
            swigCMemOwn = true;
            cdetectorlibJNI.CTripTrailGenerator_CTripTrailGeneratorCallback_change_ownership(this, swigCPtr, true);
        }

        public void saveTripTrailPoint(CTripTrailPoint point) {
            cdetectorlibJNI.CTripTrailGenerator_CTripTrailGeneratorCallback_saveTripTrailPoint(swigCPtr, this, CTripTrailPoint.getCPtr(point), point);
        }

        /**
         * this(...) runs first so swigCPtr holds a new native callback owned by Java before
         * director_connect links it to this instance.
         */
        public CTripTrailGeneratorCallback() {
            this(cdetectorlibJNI.new_CTripTrailGeneratorCallback(), true);
            cdetectorlibJNI.CTripTrailGenerator_CTripTrailGeneratorCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
        }

    }

    public CTripTrailGenerator(CTripTrailGeneratorCallback callback) {
        // Both the callback's pointer (0 for null) and the callback object go to the native
        // constructor; the new generator is owned by this wrapper.
        this(cdetectorlibJNI.new_CTripTrailGenerator(CTripTrailGeneratorCallback.getCPtr(callback), callback), true);
    }

    public void processGps(CGps gps) {
        cdetectorlibJNI.CTripTrailGenerator_processGps(swigCPtr, this, CGps.getCPtr(gps), gps);
    }

    public void endTrip(long tripEndTimestampMs) {
        cdetectorlibJNI.CTripTrailGenerator_endTrip(swigCPtr, this, tripEndTimestampMs);
    }

}
