/*
 * Translates between the SDK's DataPoint classes, the thrift ZDRDataType codes and the two
 * event-type enums. Its only state is two lists filled once in the static initializer.
 * toDataPointClass and toDataType are separate hand-written tables, so a mapping added to one is
 * not picked up by the other. They are not exact inverses: Trip.class goes to
 * ZDRDataType.TripSummary, which comes back as TripSummary.class. The two event-type conversions
 * also differ on an unknown value, since one returns null and the other throws.
 */
package com.gallevo.sdk.utilities;

import com.gallevo.sdk.GallevoEventType;
import com.gallevo.sdk.data.AccidentMotion;
import com.gallevo.sdk.data.AccidentRawAccelerometer;
import com.gallevo.sdk.data.AccidentRawGravity;
import com.gallevo.sdk.data.AccidentSummary;
import com.gallevo.sdk.data.Battery;
import com.gallevo.sdk.data.ClientSnapshot;
import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.data.Driver;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.GPSDerivedFeature;
import com.gallevo.sdk.data.InsurancePeriodEvent;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.PartialTrip;
import com.gallevo.sdk.data.RawAccelerometer;
import com.gallevo.sdk.data.RawGravity;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.data.SdkLog;
import com.gallevo.sdk.data.SpeedBand;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.data.TripInsight;
import com.gallevo.sdk.data.TripSummary;
import com.gallevo.sdk.data.TripTrail;
import com.gallevo.sdk.data.feedback.EventFeedback;
import com.gallevo.sdk.data.feedback.TripFeedback;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.thrift.ZDREventType;

import java.util.ArrayList;

public final class DataTypeMapper {
  /**
   * Fixed list of DataPoint classes, built once at class load in the insertion order of the static
   * block; nothing in this class sorts or edits it afterward.
   */
  private static ArrayList<Class<? extends DataPoint>> dataPointClasses;
  private static ArrayList<ZDRDataType> dataTypes;

  static {
    // The static block runs once, when the class is first used, so both lists are complete before
    // any static method here can read them.
    dataPointClasses = new ArrayList<Class<? extends DataPoint>>();
    dataPointClasses.add(Battery.class);
    dataPointClasses.add(ClientSnapshot.class);
    dataPointClasses.add(Driver.class);
    dataPointClasses.add(Event.class);
    dataPointClasses.add(GPS.class);
    dataPointClasses.add(Motion.class);
    dataPointClasses.add(AccidentMotion.class);
    dataPointClasses.add(Trip.class);
    dataPointClasses.add(PartialTrip.class);
    dataPointClasses.add(RecognizedActivity.class);
    dataPointClasses.add(RawAccelerometer.class);
    dataPointClasses
        .add(AccidentRawAccelerometer.class);
    dataPointClasses.add(RawGravity.class);
    dataPointClasses.add(AccidentRawGravity.class);
    dataPointClasses.add(SdkLog.class);
    dataPointClasses.add(TripTrail.class);
    dataPointClasses.add(SpeedBand.class);
    dataPointClasses.add(GPSDerivedFeature.class);
    dataPointClasses.add(TripFeedback.class);
    dataPointClasses.add(EventFeedback.class);
    dataPointClasses.add(TripInsight.class);
    dataPointClasses.add(InsurancePeriodEvent.class);

    dataTypes = new ArrayList<ZDRDataType>();
    dataTypes.add(ZDRDataType.Battery);
    dataTypes.add(ZDRDataType.Driver);
    dataTypes.add(ZDRDataType.GeoFence);
    dataTypes.add(ZDRDataType.GPS);
    dataTypes.add(ZDRDataType.Motion);
    dataTypes.add(ZDRDataType.RecognizedActivity);
    dataTypes.add(ZDRDataType.TripSummary);
    dataTypes.add(ZDRDataType.AccidentRawAccelerometer);
    dataTypes.add(ZDRDataType.AccidentRawGravity);
    dataTypes.add(ZDRDataType.SdkLog);
    dataTypes.add(ZDRDataType.ClientSnapshot);
    dataTypes.add(ZDRDataType.SpeedBand);
    dataTypes.add(ZDRDataType.TripFeedback);
    dataTypes.add(ZDRDataType.EventFeedback);
    dataTypes.add(ZDRDataType.InsurancePeriodEvent);
  }

  /**
   * Returns the shared list itself rather than a copy, so an add or remove by one caller is seen
   * by every later caller.
   */
  public static ArrayList<Class<? extends DataPoint>> getDataPointClasses() {
    return dataPointClasses;
  }

  /**
   * Switching on the enum means a null type throws NullPointerException before any case is tried.
   * A value with no case, such as GeoFence, falls to default and yields null.
   */
  public static Class<? extends DataPoint> toDataPointClass(ZDRDataType type) {
    switch (type) {
      case Battery:
        return Battery.class;
      case ClientSnapshot:
        return ClientSnapshot.class;
      case Driver:
        return Driver.class;
      case Event:
        return Event.class;
      case GPS:
        return GPS.class;
      case Motion:
        return Motion.class;
      case AccidentMotion:
        return AccidentMotion.class;
      // Both the Trip and the TripSummary codes resolve to TripSummary.class, so this direction is
      // many-to-one.
      case Trip:
        return TripSummary.class;
      case RecognizedActivity:
        return RecognizedActivity.class;
      case RawAccelerometer:
        return RawAccelerometer.class;
      case AccidentRawAccelerometer:
        return AccidentRawAccelerometer.class;
      case RawGravity:
        return RawGravity.class;
      case AccidentRawGravity:
        return AccidentRawGravity.class;
      case SdkLog:
        return SdkLog.class;
      case TripSummary:
        return TripSummary.class;
      case AccidentSummary:
        return AccidentSummary.class;
      case SpeedBand:
        return SpeedBand.class;
      case TripFeedback:
        return TripFeedback.class;
      case EventFeedback:
        return EventFeedback.class;
      case InsurancePeriodEvent:
        return InsurancePeriodEvent.class;
      default:
        return null;
    }
  }

  /**
   * Compares by identity, so only the exact class matches; a subclass of a listed class, or null,
   * falls through to the final null. Several classes in dataPointClasses, such as PartialTrip and
   * TripTrail, have no branch here and also yield null.
   */
  public static ZDRDataType toDataType(Class<? extends DataPoint> datapointClass) {
    if (datapointClass == Battery.class) {
      return ZDRDataType.Battery;
    } else if (datapointClass == ClientSnapshot.class) {
      return ZDRDataType.ClientSnapshot;
    } else if (datapointClass == Driver.class) {
      return ZDRDataType.Driver;
    } else if (datapointClass == Event.class) {
      return ZDRDataType.Event;
    } else if (datapointClass == GPS.class) {
      return ZDRDataType.GPS;
    } else if (datapointClass == Motion.class) {
      return ZDRDataType.Motion;
    } else if (datapointClass == AccidentMotion.class) {
      return ZDRDataType.AccidentMotion;
    } else if (datapointClass == Trip.class) {
      return ZDRDataType.TripSummary;
    } else if (datapointClass == RecognizedActivity.class) {
      return ZDRDataType.RecognizedActivity;
    } else if (datapointClass == RawAccelerometer.class) {
      return ZDRDataType.RawAccelerometer;
    } else if (datapointClass == AccidentRawAccelerometer.class) {
      return ZDRDataType.AccidentRawAccelerometer;
    } else if (datapointClass == RawGravity.class) {
      return ZDRDataType.RawGravity;
    } else if (datapointClass == AccidentRawGravity.class) {
      return ZDRDataType.AccidentRawGravity;
    } else if (datapointClass == SdkLog.class) {
      return ZDRDataType.SdkLog;
    } else if (datapointClass == TripSummary.class) {
      return ZDRDataType.TripSummary;
    } else if (datapointClass == AccidentSummary.class) {
      return ZDRDataType.AccidentSummary;
    } else if (datapointClass == SpeedBand.class) {
      return ZDRDataType.SpeedBand;
    } else if (datapointClass == TripFeedback.class) {
      return ZDRDataType.TripFeedback;
    } else if (datapointClass == EventFeedback.class) {
      return ZDRDataType.EventFeedback;
    } else if (datapointClass == InsurancePeriodEvent.class) {
      return ZDRDataType.InsurancePeriodEvent;
    } else {
      return null;
    }
  }

  /**
   * Five event kinds map one-to-one. Any other ZDREventType gives null, and a null argument throws
   * NullPointerException from the switch.
   */
  public static GallevoEventType toGallevoEventType(ZDREventType eventType) {
    switch (eventType) {
      case OverSpeeding:
        return GallevoEventType.SPEEDING;
      case PhoneUse:
        return GallevoEventType.PHONE_USE;
      case HardBrake:
        return GallevoEventType.HARD_BRAKE;
      case AggressiveAcceleration:
        return GallevoEventType.AGGRESSIVE_ACCELERATION;
      case Accident:
        return GallevoEventType.COLLISION;
      default:
        return null;
    }
  }

  /**
   * Mirrors toGallevoEventType for the same five pairs. The default throws
   * UnsupportedOperationException instead of returning null, so a caller gets an exception rather
   * than a value to check for any other constant.
   */
  public static ZDREventType toZDREventType(GallevoEventType eventType) {
    switch (eventType) {
      case SPEEDING:
        return ZDREventType.OverSpeeding;
      case PHONE_USE:
        return ZDREventType.PhoneUse;
      case HARD_BRAKE:
        return ZDREventType.HardBrake;
      case AGGRESSIVE_ACCELERATION:
        return ZDREventType.AggressiveAcceleration;
      case COLLISION:
        return ZDREventType.Accident;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
