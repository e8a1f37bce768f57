/*
 * Configures the native logger through two static calls: setLogLevel sends a level as its int, and
 * setLoggerSink hands native code a CLoggerSink, whose log method a subclass overrides to receive
 * messages. The configuration handle and the sink each own the native object they created and free
 * it once, in delete or in the finalizer.
 */
package com.gallevo.sdk.swig;

/**
 * Settings of the native logger: its level, and the sink its messages go to.
 */
public class CLoggerConfiguration {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected CLoggerConfiguration(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(CLoggerConfiguration obj) {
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
                cdetectorlibJNI.delete_CLoggerConfiguration(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Director class: override log to receive the native logger's messages.
     */
    public static class CLoggerSink {
        private transient long swigCPtr;
        protected transient boolean swigCMemOwn;

        protected CLoggerSink(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        protected static long getCPtr(CLoggerSink obj) {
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
                    cdetectorlibJNI.delete_CLoggerConfiguration_CLoggerSink(swigCPtr);
                }
                swigCPtr = 0;
            }
        }

        /**
         * Ownership is dropped before delete, so only the pointer is cleared and the native sink
         * survives.
         */
        protected void swigDirectorDisconnect() {
            swigCMemOwn = false;
            delete();
        }

        /**
         * Java stops freeing the native sink and tells the native side; swigTakeOwnership restores
         * both.
         */
        public void swigReleaseOwnership() {
            swigCMemOwn = false;
            cdetectorlibJNI.CLoggerConfiguration_CLoggerSink_change_ownership(this, swigCPtr, false);
        }

        public void swigTakeOwnership() {
            swigCMemOwn = true;
            cdetectorlibJNI.CLoggerConfiguration_CLoggerSink_change_ownership(this, swigCPtr, true);
        }

        public void log(CLogLevel level, String message) {
            // The base method forwards to native code with the level as its int; a subclass
            // overrides it to handle messages in Java.
            cdetectorlibJNI.CLoggerConfiguration_CLoggerSink_log(swigCPtr, this, level.swigValue(), message);
        }

        public CLoggerSink() {
            this(cdetectorlibJNI.new_CLoggerSink(), true);
            // Links the new native sink to this Java object, so native log calls reach a
            // subclass's override.
            cdetectorlibJNI.CLoggerConfiguration_CLoggerSink_director_connect(this, swigCPtr, swigCMemOwn, true);
        }

    }

    public static void setLogLevel(CLogLevel level) {
        cdetectorlibJNI.CLoggerConfiguration_setLogLevel(level.swigValue());
    }

    /**
     * The sink must stay reachable as long as it is set, since native code holds its pointer.
     */
    public static void setLoggerSink(CLoggerSink sink) {
        // A null sink is sent as pointer 0.
        cdetectorlibJNI.CLoggerConfiguration_setLoggerSink(CLoggerSink.getCPtr(sink), sink);
    }

}
