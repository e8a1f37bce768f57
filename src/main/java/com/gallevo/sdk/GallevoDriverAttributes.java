package com.gallevo.sdk;

import android.text.TextUtils;

import com.gallevo.sdk.utilities.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Information describing the attributes of the driver.
 *
 * Filling this object is optional.
 * For setting the info see {@link GallevoConfiguration#setDriverAttributes}.
 */
public class GallevoDriverAttributes {

  /** Driver attributes. */
  private HashMap<String, String> attributes;

  /** Custom attribute count. */
  private int customAttributeCount;

  /** Driver attribute key length. */
  private static final int KEY_LENGTH = 64;

  /** Driver attribute value length. */
  private static final int VALUE_LENGTH = 1024;

  /** Constructor. */
  public GallevoDriverAttributes() {
    attributes = new HashMap<String, String>();
    customAttributeCount = 0;
  }

  /**
   * Construct the driver attributes from a JSONObject.
   *
   * @param json JSONObject containing the driver attribute values.
   */
  public GallevoDriverAttributes(JSONObject json) throws JSONException {
    this.attributes = new HashMap<String, String>();
    // The custom-attribute count is restored as stored, not recounted from the map, so the
    // four-attribute limit carries over across serialization.
    this.customAttributeCount = json.getInt("numCustomAttributes");
    JSONObject attributes = json.getJSONObject("attributes");
    Iterator<String> iter = attributes.keys();
    while(iter.hasNext()) {
      String key = iter.next();
      this.attributes.put(key, attributes.getString(key));
    }
  }

  /**
   * Sets the driver's first name.
   *
   * @param firstName driver attribute.
   */
  public void setFirstName(String firstName) {
    // Built-in values are cut with the 64-character key limit, not the 1024 value limit. A
    // 70-character name keeps its first 64 characters.
    attributes.put("FirstName", clampKey(firstName));
  }

  /**
   * Sets the driver's last name.
   *
   * @param lastName driver attribute.
   */
  public void setLastName(String lastName) {
    attributes.put("LastName", clampKey(lastName));
  }

  /**
   * Sets the driver's email.
   *
   * @param email driver attributes.
   */
  public void setEmail(String email) {
    attributes.put("Email", clampKey(email));
  }

  /**
   * Sets the driver's group.
   *
   * @param group driver attribute.
   */
  public void setGroup(String group) {
    attributes.put("Group", clampKey(group));
  }

  /**
   * Sets the driver's phone number.
   *
   * @param internationalPhoneNumber digits only, without the + prefix
   */
  public void setPhoneNumber(String internationalPhoneNumber) {
    // At most 20 digits are accepted, and anything else throws IllegalArgumentException. With the
    // "+" added, the stored value is at most 21 characters.
    if (TextUtils.isDigitsOnly(internationalPhoneNumber)
        && internationalPhoneNumber.length() <= 20) {
      attributes.put("Phone", clampKey("+" + internationalPhoneNumber));
    } else {
      throw new IllegalArgumentException("Number " + internationalPhoneNumber
          + " exceeds length/contains non-numeric characters.");
    }
  }

  /**
   * Sets the driver's start date.
   *
   * @param date a Date object representing the driver start date
   */
  public void setDriverStartDate(Date date) {
    // The US locale fixes the digits and format, so getDriverStartDate can parse the stored string
    // back. Only the day survives; the time of day is dropped.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    String dateString = dateFormat.format((Object) date);
    attributes.put("StartDate", clampKey(dateString));
  }

  /**
   * Service levels of a driver.
   */
  public enum ServiceLevel {

    /** Default service level. */
    LEVEL_DEFAULT(0),

    /** Level 1 service. */
    LEVEL_1(1);

    private int value;

    ServiceLevel(int value) {
      this.value = value;
    }

    @Override
    public final String toString() {
      return Integer.toString(value);
    }
  }

  /**
   * Attribute is used to specify the driver's service level.
   *
   * @param serviceLevel an enum describing the driver's service level.
   */
  public void setServiceLevel(ServiceLevel serviceLevel) {
    // The level is stored as its numeric string, "0" or "1", through the overridden toString.
    attributes.put("Priority", serviceLevel.toString());
  }

  /**
   * Get the driver's service level.
   *
   * @return a ServiceLevel enum.
   */
  public ServiceLevel getServiceLevel() {
    String levelStr = attributes.get("Priority");
    if (levelStr == null) {
      return ServiceLevel.LEVEL_DEFAULT;
    }
    // A non-numeric stored value throws NumberFormatException. Any unknown number falls back to
    // LEVEL_DEFAULT.
    int level = Integer.valueOf(levelStr);
    switch (level) {
      case 0: return ServiceLevel.LEVEL_DEFAULT;
      case 1: return ServiceLevel.LEVEL_1;
    }
    return ServiceLevel.LEVEL_DEFAULT;
  }

  /**
   * @throws IllegalStateException when more than 4 custom attributes are called for.
   */
  public void setCustomAttribute(String key, String value) {
    // Overwriting a key that already exists, including built-in keys such as "FirstName", does not
    // use up one of the four custom slots.
    if (attributes.containsKey(clampKey(key))) {
      attributes.put(clampKey(key), clampValue(value));
    } else if (customAttributeCount >= 4) {
      throw new IllegalStateException(
          "4 Custom attributes already specified. More attributes cannot be specified at this "
              + "point.");
    } else {
      // Only a new key counts toward the limit. After four new keys, the fifth throws.
      attributes.put(clampKey(key), clampValue(value));
      customAttributeCount++;
    }
  }

  public String getFirstName() {
    return attributes.get("FirstName");
  }

  public String getLastName() {
    return attributes.get("LastName");
  }

  public String getEmail() {
    return attributes.get("Email");
  }

  public String getGroup() {
    return attributes.get("Group");
  }

  public String getPhoneNumber() {
    return attributes.get("Phone");
  }

  public Date getDriverStartDate() {
    String driverStartDate = attributes.get("StartDate");

    if (driverStartDate != null) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      try {
        return dateFormat.parse(driverStartDate);
      } catch (ParseException e) {
        return null;
      }
    } else {
      return null;
    }
  }

  public String getCustomAttribute(String key) {
    return attributes.get(key);
  }

  // Return a JSON serialized version of the drive attributes.
  public String getJsonForUpload() {
    try {
      JSONObject attributesJson = new JSONObject();
      for (String key : attributes.keySet()) {
        attributesJson.put(key, attributes.get(key));
      }
      return attributesJson.toString();
    } catch (JSONException e) {
      Logger.debug("GallevoDriverAttributes.getAttributesJsonString() error: %s", e.getMessage());
    }
    // A JSONException yields null.
    return null;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("numCustomAttributes", this.customAttributeCount);
      JSONObject attributes = new JSONObject();
      for (String key : this.attributes.keySet()) {
        attributes.put(key, this.attributes.get(key));
      }
      json.put("attributes", attributes);
      return json;
    } catch (JSONException e) {
      Logger.debug("GallevoDriverAttributes.toJson() error: %s", e.getMessage());
    }
    return null;
  }

  @Override
  public boolean equals(Object o) {
    // The comparison uses instanceof rather than the class, unlike GallevoConfiguration.equals.
    if (o instanceof GallevoDriverAttributes) {
      GallevoDriverAttributes other = (GallevoDriverAttributes) o;
      return (attributes.equals(other.attributes)
          && customAttributeCount == other.customAttributeCount);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return attributes.hashCode() ^ customAttributeCount;
  }

  /**
   * The input must be non-null, since length() and substring are called on it. The value cut is
   * taken from the start of the string.
   */
  private static String clampKey(String in) {
    return in.substring(0, Math.min(in.length(), KEY_LENGTH));
  }

  private static String clampValue(String in) {
    return in.substring(0, Math.min(in.length(), VALUE_LENGTH));
  }
}
