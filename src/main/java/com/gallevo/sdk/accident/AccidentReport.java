/*
 * Holds a detected accident's vote scores, pre-accident peak speed, a settings snapshot and the
 * accident location, and serializes them to JSON. Two static helpers read such JSON back from an
 * event's data field to decide whether an accident or a near-accident counts.
 */
package com.gallevo.sdk.accident;

import com.gallevo.sdk.AccidentInfo;
import com.gallevo.sdk.LocationPoint;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.utilities.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the data of a detected accident and serializes it to JSON.
 */
public final class AccidentReport {
  public AccidentInfo accidentInfo;
  private String accidentSettings;
  private Double maxPreSpeed;
  private Map<String, Double> votes;
  private String reason;
  private LocationPoint accidentLocation;


  public AccidentReport(AccidentSettings accidentSettings,
                        AccidentInfo accidentInfo,
                        Map<String, Double> votes,
                        double maxPreSpeed,
                        GPS accidentGPS,
                        String reason) {
    this.accidentInfo = accidentInfo;
    // Only the settings' string form is kept, which AccidentSettings renders as JSON text.
    this.accidentSettings = accidentSettings.toString();
    this.maxPreSpeed = maxPreSpeed;
    this.votes = votes;
    // Uses the raw latitude and longitude, not the smoothed ones; a null GPS point leaves the
    // location out of the JSON.
    this.accidentLocation = accidentGPS != null
        ? new LocationPoint(accidentGPS.latitude, accidentGPS.longitude)
        : null;
    this.reason = reason;
  }

  public String toJson() {
    JSONObject jsonObject = new JSONObject();

    try {
      // Without accidentInfo nothing is written, and the result is "{}".
      if (accidentInfo != null) {
        jsonObject.put("confidence", accidentInfo.confidence);
        jsonObject.put("accident_id", accidentInfo.accidentId);
        jsonObject.put("timestamp", accidentInfo.timestampMillis);
        jsonObject.put("reason", reason);
        jsonObject.put("max_pre_speed", maxPreSpeed != null ? maxPreSpeed : -1);
        jsonObject.put("accident_settings", accidentSettings);

        // Serialize the votes map.
        JSONObject voteJson = new JSONObject();
        // A null or empty votes map still yields an empty "votes" object, so readers always find
        // the key.
        if (votes != null && !votes.isEmpty()) {
          for (String key : this.votes.keySet()) {
            voteJson.put(key, this.votes.get(key));
          }
        }
        jsonObject.put("votes", voteJson);

        if (accidentLocation != null) {
          JSONObject locationJson = new JSONObject();
          locationJson.put("latitude", accidentLocation.latitude);
          locationJson.put("longitude", accidentLocation.longitude);
          jsonObject.put("accidentLocation", locationJson);
        }
      }
    } catch (JSONException e) {
      // On failure the JSON built so far is still returned, possibly without the later keys.
      Logger.debug("Failed to construct accident data: " + e.getMessage());
    }

    return jsonObject.toString();
  }

  /**
   * @param event a Gallevo Event
   * @return true if the event is an accident that was not marked as a fake/simulated accident
   */
  public static boolean isValidAccident(Event event) {
    if (event.eventType == ZDREventType.Accident) {
      boolean isFakeAccidentEvent = false;
      try {
        // A missing "reason" key also throws, so unparseable data leaves the flag false and the
        // event counts as a valid accident.
        JSONObject data = new JSONObject(event.data);
        String reason = data.getString("reason");
        if ((reason != null && reason.equals("Fake Accident"))) {
          isFakeAccidentEvent = true;
        }
      } catch (JSONException e) {
        Logger.debug("Not able to parse data field in accident info !");
        new IllegalStateException("Not able to parse data field in accident info !");
      }
      return !isFakeAccidentEvent;
    }
    return false;
  }

  /**
   * @param nearAccidentEvent a Gallevo NearAccidentEvent
   * @return whether or not a NearAccidentEvent can be considered a valid near accident
   */
  public static boolean isValidNearAccident(Event nearAccidentEvent) {
    if (nearAccidentEvent.eventType == ZDREventType.NearAccident) {
      try {
        // The data string is parsed once per key; a missing "votes" or "reason" key throws, and
        // the method then returns false.
        JSONObject voteJsonObject = new JSONObject(nearAccidentEvent.data).getJSONObject("votes");
        String reason = new JSONObject(nearAccidentEvent.data).getString("reason");
        if (voteJsonObject == null || reason == null) {
          return false;
        }
        Double voteScore = voteJsonObject.getDouble("T");
        // The threshold is strict: a "T" vote of 0.95 with reason "Voting" passes, a vote of
        // exactly 0.9 does not, and any other reason fails.
        return (voteScore > 0.9) && (reason.equals("Voting") || reason.equals("energy_filter"));
      } catch (JSONException e) {
        Logger.debug("Not able to parse data field in accident info !");
        new IllegalStateException("Not able to parse data field in accident info !");
      }
    }
    return false;
  }
}
