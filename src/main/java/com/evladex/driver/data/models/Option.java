/*
 * Realm-persisted option with an id, a name and a price kept as text. The no-argument constructor
 * lets Realm build instances, and the other constructor fills every field.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

public class Option extends RealmObject {
  private long id;
  private String name;
  private String price;

  public Option() {
  }

  public Option(long id, String name, String price) {
    this.id = id;
    this.name = name;
    this.price = price;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }
}
