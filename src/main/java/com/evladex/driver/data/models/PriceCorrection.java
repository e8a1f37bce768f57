/*
 * Realm-persisted holder for one nullable coefficient, read from the JSON key asap_coefficient
 * through Gson.
 */
package com.evladex.driver.data.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PriceCorrection extends RealmObject {
  /**
   * Gson matches the JSON key from this annotation, not the field name, and Double lets the value
   * stay null when it is absent.
   */
  @SerializedName("asap_coefficient")
  private Double asaoCoefficient;

  public PriceCorrection() {
  }

  public PriceCorrection(Double asaoCoefficient) {
    this.asaoCoefficient = asaoCoefficient;
  }

  public Double getAsaoCoefficient() {
    return asaoCoefficient;
  }

  public void setAsaoCoefficient(Double asaoCoefficient) {
    this.asaoCoefficient = asaoCoefficient;
  }
}
