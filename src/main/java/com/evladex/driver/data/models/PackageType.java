/*
 * Realm-persisted package type holding an id, a count, a volume kept as text and a name, with
 * plain accessors and a constructor that fills all four fields.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

public class PackageType extends RealmObject {
  private long id;
  private int number;
  private String volume;
  private String name;

  /**
   * Realm needs this public no-argument constructor to create instances.
   */
  public PackageType() {
  }

  public PackageType(long id, int number, String volume, String name) {
    this.id = id;
    this.number = number;
    this.volume = volume;
    this.name = name;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public String getVolume() {
    return volume;
  }

  public void setVolume(String volume) {
    this.volume = volume;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
