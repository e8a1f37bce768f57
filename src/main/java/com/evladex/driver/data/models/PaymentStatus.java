/*
 * Payment statuses with their Gson JSON names; parse turns stored text back into a constant
 * through EnumUtils.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum PaymentStatus {
  @SerializedName("paid")
  PAID,
  @SerializedName("to_be_paid")
  TO_BE_PAID;

  public static PaymentStatus parse(String enumValue) {
    return EnumUtils.toEnum(PaymentStatus.class, enumValue);
  }
}
