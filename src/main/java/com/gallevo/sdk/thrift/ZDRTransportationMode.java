package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Values 0 to 6 plus 98 and 99; 7 to 97 are unassigned.
 */
public enum ZDRTransportationMode implements TEnum {
  Car(0),
  Train(1),
  Bus(2),
  Bicycle(3),
  Motorcycle(4),
  OnFoot(5),
  Transit(6),
  NotCar(98),
  Other(99);

  private final int value;

  private ZDRTransportationMode(int value) {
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
  public static ZDRTransportationMode findByValue(int value) { 
    // A value in 7 to 97 gives null and does not fall back to Other.
    switch (value) {
      case 0:
        return Car;
      case 1:
        return Train;
      case 2:
        return Bus;
      case 3:
        return Bicycle;
      case 4:
        return Motorcycle;
      case 5:
        return OnFoot;
      case 6:
        return Transit;
      case 98:
        return NotCar;
      case 99:
        return Other;
      default:
        return null;
    }
  }
}
