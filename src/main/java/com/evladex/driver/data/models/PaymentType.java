/*
 * Payment types with the JSON names Gson uses for each; parse turns stored text back into a
 * constant through EnumUtils.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum PaymentType {
  @SerializedName("live")
  LIVE,
  @SerializedName("in_car")
  IN_CAR,
  @SerializedName("delay")
  DELAY;

  public static PaymentType parse(String enumValue) {
    return EnumUtils.toEnum(PaymentType.class, enumValue);
  }
}
