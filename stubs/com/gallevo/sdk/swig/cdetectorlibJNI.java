/*
 * All handles and stored fields sit in one static counter and map shared by every proxy, guarded
 * by the synchronized helpers. A CTripTrailPoint getter returns only what its setter stored under
 * that handle, else zero or false, and leaves an empty entry for the handle, so a deleted point
 * reads back as zeros. A SWIG-generated JNI class declares these methods native instead of giving
 * them Java bodies.
 */
package com.gallevo.sdk.swig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JNI binding of the native detector library ("native-lib"), which is not available
 * outside the vendor's build. It replaces the native methods with plain Java ones so that the SWIG
 * proxy classes of this package can be created, fed and deleted: handles are counters, the fields of
 * a native struct (CTripTrailPoint) are kept per handle, and the detectors detect nothing: they never
 * call back, bicycling and driver/passenger status stay unknown and no segment is transit. With no
 * native method left, NativeLibLoader has no native-lib to load.
 */
public class cdetectorlibJNI {
  private static long nextPtr = 0;
  private static final Map<Long, Map<String, Object>> STRUCTS = new HashMap<>();

  private static synchronized long allocate() {
    return ++nextPtr;
  }

  private static synchronized void free(long ptr) {
    STRUCTS.remove(ptr);
  }

  private static synchronized Map<String, Object> field(long ptr) {
    Map<String, Object> values = STRUCTS.get(ptr);
    if (values == null) {
      values = new HashMap<>();
      STRUCTS.put(ptr, values);
    }
    return values;
  }

  public static void delete_CTripTrailGenerator(long jarg1) {
    free(jarg1);
  }

  public static void delete_CTripTrailGenerator_CTripTrailGeneratorCallback(long jarg1) {
    free(jarg1);
  }

  public static void delete_CTripTrailPoint(long jarg1) {
    free(jarg1);
  }

  public static void delete_CWalkingDetector(long jarg1) {
    free(jarg1);
  }

  public static void delete_CWalkingDetector_CWalkingDetectorCallback(long jarg1) {
    free(jarg1);
  }

  public static long new_CTripTrailGenerator(long jarg1, CTripTrailGenerator.CTripTrailGeneratorCallback jarg1_) {
    return allocate();
  }

  public static long new_CTripTrailGeneratorCallback() {
    return allocate();
  }

  public static long new_CTripTrailPoint() {
    return allocate();
  }

  public static long new_CWalkingDetector(long jarg1, CWalkingDetector.CWalkingDetectorCallback jarg1_) {
    return allocate();
  }

  public static long new_CWalkingDetectorCallback() {
    return allocate();
  }

  public static void CTripTrailGenerator_CTripTrailGeneratorCallback_change_ownership(CTripTrailGenerator.CTripTrailGeneratorCallback obj, long cptr, boolean take_or_release) {
  }

  public static void CTripTrailGenerator_CTripTrailGeneratorCallback_director_connect(CTripTrailGenerator.CTripTrailGeneratorCallback obj, long cptr, boolean mem_own, boolean weak_global) {
  }

  public static void CTripTrailGenerator_CTripTrailGeneratorCallback_saveTripTrailPoint(long jarg1, CTripTrailGenerator.CTripTrailGeneratorCallback jarg1_, long jarg2, CTripTrailPoint jarg2_) {
  }

  public static void CTripTrailGenerator_endTrip(long jarg1, CTripTrailGenerator jarg1_, long jarg2) {
  }

  public static void CTripTrailGenerator_processGps(long jarg1, CTripTrailGenerator jarg1_, long jarg2, CGps jarg2_) {
  }

  public static void CWalkingDetector_CWalkingDetectorCallback_change_ownership(CWalkingDetector.CWalkingDetectorCallback obj, long cptr, boolean take_or_release) {
  }

  public static void CWalkingDetector_CWalkingDetectorCallback_director_connect(CWalkingDetector.CWalkingDetectorCallback obj, long cptr, boolean mem_own, boolean weak_global) {
  }

  public static void CWalkingDetector_CWalkingDetectorCallback_walkingDetected(long jarg1, CWalkingDetector.CWalkingDetectorCallback jarg1_, long jarg2) {
  }

  public static void CWalkingDetector_CWalkingDetectorCallback_walkingStopped(long jarg1, CWalkingDetector.CWalkingDetectorCallback jarg1_, long jarg2) {
  }

  public static void CWalkingDetector_enableDetection(long jarg1, CWalkingDetector jarg1_) {
  }

  public static void CWalkingDetector_disableDetection(long jarg1, CWalkingDetector jarg1_) {
  }

  public static void CWalkingDetector_processGps(long jarg1, CWalkingDetector jarg1_, long jarg2, CGps jarg2_) {
  }

  public static void CWalkingDetector_processMotion(long jarg1, CWalkingDetector jarg1_, long jarg2, CMotion jarg2_) {
  }

  public static void delete_CGps(long jarg1) {
    free(jarg1);
  }

  public static long new_CGps(double jarg1, double jarg2, int jarg3, double jarg4, int jarg5, int jarg6, int jarg7, int jarg8, long jarg9, double jarg10, double jarg11, double jarg12) {
    return allocate();
  }

  public static void delete_CMotion(long jarg1) {
    free(jarg1);
  }

  public static long new_CMotion(long jarg1, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8, double jarg9, double jarg10) {
    return allocate();
  }

  public static void delete_CBicyclingDetector(long jarg1) {
    free(jarg1);
  }

  public static long new_CBicyclingDetector() {
    return allocate();
  }

  public static void CBicyclingDetector_start(long jarg1, CBicyclingDetector jarg1_) {
  }

  public static void CBicyclingDetector_stop(long jarg1, CBicyclingDetector jarg1_) {
  }

  public static void CBicyclingDetector_processGps(long jarg1, CBicyclingDetector jarg1_, long jarg2, CGps jarg2_) {
  }

  public static void CBicyclingDetector_processMotion(long jarg1, CBicyclingDetector jarg1_, long jarg2, CMotion jarg2_) {
  }

  public static int CBicyclingDetector_detectionStatus(long jarg1, CBicyclingDetector jarg1_) {
    return CDetectionStatus.STATUS_UNKNOWN.swigValue();
  }

  public static void delete_CDriverPassengerDetector(long jarg1) {
    free(jarg1);
  }

  public static long new_CDriverPassengerDetector(int jarg1) {
    return allocate();
  }

  public static void CDriverPassengerDetector_startTrip(long jarg1, CDriverPassengerDetector jarg1_, long jarg2) {
  }

  public static void CDriverPassengerDetector_endTrip(long jarg1, CDriverPassengerDetector jarg1_, long jarg2, boolean jarg3) {
  }

  public static void CDriverPassengerDetector_processGps(long jarg1, CDriverPassengerDetector jarg1_, long jarg2, CGps jarg2_) {
  }

  public static void CDriverPassengerDetector_processMotion(long jarg1, CDriverPassengerDetector jarg1_, long jarg2, CMotion jarg2_) {
  }

  public static int CDriverPassengerDetector_getDriverPassengerDetectionStatus(long jarg1, CDriverPassengerDetector jarg1_) {
    return CDriverPassengerDetectionStatus.UNKNOWN.swigValue();
  }

  public static String CDriverPassengerDetector_getDetectorId(long jarg1, CDriverPassengerDetector jarg1_) {
    return "driver_passenger";
  }

  public static String CDriverPassengerDetector_getDebugData(long jarg1, CDriverPassengerDetector jarg1_) {
    return null;
  }

  public static void delete_CTransitDetector(long jarg1) {
    free(jarg1);
  }

  public static long new_CTransitDetector(String jarg1) {
    return allocate();
  }

  public static void CTransitDetector_processGps(long jarg1, CTransitDetector jarg1_, long jarg2, CGps jarg2_) {
  }

  public static void CTransitDetector_disableDetection(long jarg1, CTransitDetector jarg1_, long jarg2, CGps jarg2_) {
  }

  public static boolean CTransitDetector_isTransitSegment(long jarg1, CTransitDetector jarg1_) {
    return false;
  }

  public static void delete_CEventManager(long jarg1) {
    free(jarg1);
  }

  public static void delete_CEventManager_CEventDataSource(long jarg1) {
    free(jarg1);
  }

  public static void CEventManager_CEventDataSource_change_ownership(CEventManager.CEventDataSource obj, long cptr, boolean take_or_release) {
  }

  public static void CEventManager_CEventDataSource_director_connect(CEventManager.CEventDataSource obj, long cptr, boolean mem_own, boolean weak_global) {
  }

  public static void CEventManager_CEventDataSource_onEvent(long jarg1, CEventManager.CEventDataSource jarg1_, int jarg2, long jarg3, long jarg4, int jarg5, String jarg6) {
  }

  public static long new_CEventDataSource() {
    return allocate();
  }

  public static long new_CEventManager() {
    return allocate();
  }

  public static void CEventManager_enableDetector__SWIG_0(long jarg1, CEventManager jarg1_, int jarg2, long jarg3, CEventManager.CEventDataSource jarg3_) {
  }

  public static void CEventManager_enableDetector__SWIG_1(long jarg1, CEventManager jarg1_, int jarg2, long jarg3, CEventManager.CEventDataSource jarg3_, byte[] jarg4) {
  }

  public static void CEventManager_processGps(long jarg1, CEventManager jarg1_, long jarg2, CGps jarg2_) {
  }

  public static void CEventManager_processMotion(long jarg1, CEventManager jarg1_, long jarg2, CMotion jarg2_) {
  }

  public static void delete_CLoggerConfiguration(long jarg1) {
    free(jarg1);
  }

  public static void delete_CLoggerConfiguration_CLoggerSink(long jarg1) {
    free(jarg1);
  }

  public static void CLoggerConfiguration_CLoggerSink_change_ownership(CLoggerConfiguration.CLoggerSink obj, long cptr, boolean take_or_release) {
  }

  public static void CLoggerConfiguration_CLoggerSink_director_connect(CLoggerConfiguration.CLoggerSink obj, long cptr, boolean mem_own, boolean weak_global) {
  }

  public static void CLoggerConfiguration_CLoggerSink_log(long jarg1, CLoggerConfiguration.CLoggerSink jarg1_, int jarg2, String jarg3) {
  }

  public static long new_CLoggerSink() {
    return allocate();
  }

  public static void CLoggerConfiguration_setLogLevel(int jarg1) {
  }

  public static void CLoggerConfiguration_setLoggerSink(long jarg1, CLoggerConfiguration.CLoggerSink jarg1_) {
  }

  public static void CTripTrailPoint_timestamp_set(long jarg1, CTripTrailPoint jarg1_, long jarg2) {
    field(jarg1).put("timestamp", jarg2);
  }

  public static long CTripTrailPoint_timestamp_get(long jarg1, CTripTrailPoint jarg1_) {
    Object v = field(jarg1).get("timestamp");
    return v == null ? 0L : (Long) v;
  }

  public static void CTripTrailPoint_latitude_set(long jarg1, CTripTrailPoint jarg1_, double jarg2) {
    field(jarg1).put("latitude", jarg2);
  }

  public static double CTripTrailPoint_latitude_get(long jarg1, CTripTrailPoint jarg1_) {
    Object v = field(jarg1).get("latitude");
    return v == null ? 0.0 : (Double) v;
  }

  public static void CTripTrailPoint_longitude_set(long jarg1, CTripTrailPoint jarg1_, double jarg2) {
    field(jarg1).put("longitude", jarg2);
  }

  public static double CTripTrailPoint_longitude_get(long jarg1, CTripTrailPoint jarg1_) {
    Object v = field(jarg1).get("longitude");
    return v == null ? 0.0 : (Double) v;
  }

  public static void CTripTrailPoint_course_set(long jarg1, CTripTrailPoint jarg1_, short jarg2) {
    field(jarg1).put("course", jarg2);
  }

  public static short CTripTrailPoint_course_get(long jarg1, CTripTrailPoint jarg1_) {
    Object v = field(jarg1).get("course");
    return v == null ? (short) 0 : (Short) v;
  }

  public static void CTripTrailPoint_speedLimitMark_set(long jarg1, CTripTrailPoint jarg1_, boolean jarg2) {
    field(jarg1).put("speedLimitMark", jarg2);
  }

  public static boolean CTripTrailPoint_speedLimitMark_get(long jarg1, CTripTrailPoint jarg1_) {
    Object v = field(jarg1).get("speedLimitMark");
    return v == null ? false : (Boolean) v;
  }

  public static void CEventManager_processTripStart(long jarg1, CEventManager jarg1_, long jarg2) {
  }

  public static void CEventManager_processTripEnd(long jarg1, CEventManager jarg1_, long jarg2) {
  }

  public static void CEventManager_disableDetectors(long jarg1, CEventManager jarg1_) {
  }
}
