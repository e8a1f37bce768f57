/*
 * Names driving event types by the integer codes Thrift puts on the wire, in two blocks: 0 to 16
 * and 100 to 113. getValue returns a constant's code and findByValue turns a code back into a
 * constant, giving null for codes outside both blocks.
 */
package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

public enum ZDREventType implements TEnum {
  UserReported(0),
  AggressiveAcceleration(1),
  HardBrake(2),
  HardLeftTurn(3),
  HardRightTurn(4),
  HardUTurn(5),
  AggressiveLaneChange(6),
  PhoneUse(7),
  MeteredTrip(8),
  OverSpeeding(9),
  DataCollectionState(10),
  Tailgating(11),
  Accident(12),
  NearAccident(13),
  Debug(14),
  MissingTripSection(15),
  DeviceInMount(16),
  /**
   * Numbering jumps here from 16 to 100; no constant has a code from 17 to 99.
   */
  LaneChange(100),
  RumbleStrip(101),
  ForcedBrake(102),
  StopSign(103),
  EntryRamp(104),
  ExitRamp(105),
  Distraction(106),
  MildAcceleration(107),
  MildBrake(108),
  PhoneUseByDriver(109),
  MildLeftTurn(110),
  MildRightTurn(111),
  PhoneDrop(112),
  Crash(113);

  /**
   * The wire code, which stops matching ordinal() from LaneChange on: LaneChange has ordinal 17
   * but value 100.
   */
  private final int value;

  private ZDREventType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static ZDREventType findByValue(int value) { 
    // Each block has its own run of cases; a code in the gap, such as 50, or above 113 reaches
    // default. Example: 109 returns PhoneUseByDriver.
    switch (value) {
      case 0:
        return UserReported;
      case 1:
        return AggressiveAcceleration;
      case 2:
        return HardBrake;
      case 3:
        return HardLeftTurn;
      case 4:
        return HardRightTurn;
      case 5:
        return HardUTurn;
      case 6:
        return AggressiveLaneChange;
      case 7:
        return PhoneUse;
      case 8:
        return MeteredTrip;
      case 9:
        return OverSpeeding;
      case 10:
        return DataCollectionState;
      case 11:
        return Tailgating;
      case 12:
        return Accident;
      case 13:
        return NearAccident;
      case 14:
        return Debug;
      case 15:
        return MissingTripSection;
      case 16:
        return DeviceInMount;
      case 100:
        return LaneChange;
      case 101:
        return RumbleStrip;
      case 102:
        return ForcedBrake;
      case 103:
        return StopSign;
      case 104:
        return EntryRamp;
      case 105:
        return ExitRamp;
      case 106:
        return Distraction;
      case 107:
        return MildAcceleration;
      case 108:
        return MildBrake;
      case 109:
        return PhoneUseByDriver;
      case 110:
        return MildLeftTurn;
      case 111:
        return MildRightTurn;
      case 112:
        return PhoneDrop;
      case 113:
        return Crash;
      // Negative codes and codes between the two blocks end up here.
      default:
        return null;
    }
  }
}
