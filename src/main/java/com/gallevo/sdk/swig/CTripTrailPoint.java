/*
 * Gives Java access to one native trip-trail point holding a timestamp, latitude, longitude,
 * course and a speed-limit flag. No value is kept in Java: each getter and setter passes swigCPtr
 * to a cdetectorlibJNI accessor, so reads see the native field as it is now. The public
 * constructor allocates a native point owned by this wrapper; the protected one wraps an existing
 * pointer with whatever ownership the caller gives, and delete frees only owned points.
 */
package com.gallevo.sdk.swig;

public class CTripTrailPoint {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected CTripTrailPoint(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(CTripTrailPoint obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    /**
     * Owned points are freed once; for borrowed ones delete only zeroes swigCPtr and leaves the
     * native point untouched.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                cdetectorlibJNI.delete_CTripTrailPoint(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void setTimestamp(long value) {
        cdetectorlibJNI.CTripTrailPoint_timestamp_set(swigCPtr, this, value);
    }

    public long getTimestamp() {
        return cdetectorlibJNI.CTripTrailPoint_timestamp_get(swigCPtr, this);
    }

    public void setLatitude(double value) {
        cdetectorlibJNI.CTripTrailPoint_latitude_set(swigCPtr, this, value);
    }

    public double getLatitude() {
        return cdetectorlibJNI.CTripTrailPoint_latitude_get(swigCPtr, this);
    }

    public void setLongitude(double value) {
        cdetectorlibJNI.CTripTrailPoint_longitude_set(swigCPtr, this, value);
    }

    public double getLongitude() {
        return cdetectorlibJNI.CTripTrailPoint_longitude_get(swigCPtr, this);
    }

    /**
     * The course goes to native code as a short, with no range check on the Java side.
     */
    public void setCourse(short value) {
        cdetectorlibJNI.CTripTrailPoint_course_set(swigCPtr, this, value);
    }

    public short getCourse() {
        return cdetectorlibJNI.CTripTrailPoint_course_get(swigCPtr, this);
    }

    public void setSpeedLimitMark(boolean value) {
        cdetectorlibJNI.CTripTrailPoint_speedLimitMark_set(swigCPtr, this, value);
    }

    public boolean getSpeedLimitMark() {
        return cdetectorlibJNI.CTripTrailPoint_speedLimitMark_get(swigCPtr, this);
    }

    public CTripTrailPoint() {
        this(cdetectorlibJNI.new_CTripTrailPoint(), true);
    }

}
