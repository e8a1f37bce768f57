/*
 * Forwards GPS and motion samples to a native walking detector and switches its detection on or
 * off, passing swigCPtr to cdetectorlibJNI on each call. The constructor builds the native
 * detector around a callback's native pointer. The nested callback is connected as a SWIG
 * director, so native calls can reach Java overrides of walkingDetected and walkingStopped, each
 * given a millisecond timestamp. Detector and callback follow the same ownership rule: delete
 * frees native memory only when swigCMemOwn is set.
 */
package com.gallevo.sdk.swig;

public class CWalkingDetector {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected CWalkingDetector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Null gives 0, so a null detector reaches native code as a zero pointer rather than throwing
     * in Java.
     */
    protected static long getCPtr(CWalkingDetector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    /**
     * Synchronized and repeatable: ownership is cleared before the native free and the pointer
     * zeroed afterwards, so finalize after an explicit delete does nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                cdetectorlibJNI.delete_CWalkingDetector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public static class CWalkingDetectorCallback {
        private transient long swigCPtr;
        protected transient boolean swigCMemOwn;

        protected CWalkingDetectorCallback(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        protected static long getCPtr(CWalkingDetectorCallback obj) {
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
                    cdetectorlibJNI.delete_CWalkingDetector_CWalkingDetectorCallback(swigCPtr);
                }
                swigCPtr = 0;
            }
        }

        /**
         * Ownership is dropped before delete, so disconnecting only forgets the pointer and does
         * not free the native callback.
         */
        protected void swigDirectorDisconnect() {
            swigCMemOwn = false;
            delete();
        }

        /**
         * After this, delete and finalize no longer free the native callback; change_ownership
         * passes the same false flag to the native side.
         */
        public void swigReleaseOwnership() {
            swigCMemOwn = false;
            cdetectorlibJNI.CWalkingDetector_CWalkingDetectorCallback_change_ownership(this, swigCPtr, false);
        }

        /**
         * Reverse of swigReleaseOwnership: Java again frees the native callback on delete.
         */
        public void swigTakeOwnership() {
            swigCMemOwn = true;
            cdetectorlibJNI.CWalkingDetector_CWalkingDetectorCallback_change_ownership(this, swigCPtr, true);
        }

        public void walkingDetected(long timestampMs) {
            cdetectorlibJNI.CWalkingDetector_CWalkingDetectorCallback_walkingDetected(swigCPtr, this, timestampMs);
        }

        public void walkingStopped(long timestampMs) {
            cdetectorlibJNI.CWalkingDetector_CWalkingDetectorCallback_walkingStopped(swigCPtr, this, timestampMs);
        }

        public CWalkingDetectorCallback() {
            // Allocates an owned native callback first, because director_connect needs swigCPtr
            // and swigCMemOwn already set.
            this(cdetectorlibJNI.new_CWalkingDetectorCallback(), true);
            cdetectorlibJNI.CWalkingDetector_CWalkingDetectorCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
        }

    }

    public CWalkingDetector(CWalkingDetectorCallback callback) {
        // The callback's pointer (0 for null) and the callback object both go to the native
        // constructor; the detector is owned by this wrapper.
        this(cdetectorlibJNI.new_CWalkingDetector(CWalkingDetectorCallback.getCPtr(callback), callback), true);
    }

    public void enableDetection() {
        cdetectorlibJNI.CWalkingDetector_enableDetection(swigCPtr, this);
    }

    public void disableDetection() {
        cdetectorlibJNI.CWalkingDetector_disableDetection(swigCPtr, this);
    }

    public void processGps(CGps gps) {
        cdetectorlibJNI.CWalkingDetector_processGps(swigCPtr, this, CGps.getCPtr(gps), gps);
    }

    public void processMotion(CMotion motion) {
        cdetectorlibJNI.CWalkingDetector_processMotion(swigCPtr, this, CMotion.getCPtr(motion), motion);
    }

}
