/*
 * Realm-persisted report holding three text values labelled day, week and month, plus a linked
 * Currency object, with plain accessors.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

public class Report extends RealmObject {
  private String day;
  private String week;
  private String month;
  private Currency currency;

  public Report() {
  }

  /**
   * Fills all four fields; Realm uses the no-argument constructor above when it creates instances.
   */
  public Report(String day, String week, String month, Currency currency) {
    this.day = day;
    this.week = week;
    this.month = month;
    this.currency = currency;
  }

  public String getDay() {
    return day;
  }

  public void setDay(String day) {
    this.day = day;
  }

  public String getWeek() {
    return week;
  }

  public void setWeek(String week) {
    this.week = week;
  }

  public String getMonth() {
    return month;
  }

  public void setMonth(String month) {
    this.month = month;
  }

  public Currency getCurrency() {
    return currency;
  }

  public void setCurrency(Currency currency) {
    this.currency = currency;
  }
}
