/*
 * Supplies a fixed accident-model configuration as JSON text through toString, holding only
 * max_pre_speed set to 9.0.
 */
package com.gallevo.sdk.accident;

import com.gallevo.sdk.utilities.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to hold accident settings/config that the accident model might use
 */
public final class AccidentSettings {

  @Override
  public String toString() {
    return toJson().toString();
  }

  private static JSONObject toJson() {
    try {
      final JSONObject jsonObject = new JSONObject();
      jsonObject.put("max_pre_speed", 9.0);
      return jsonObject;
    } catch (JSONException e) {
      Logger.debug("Error in AccidentDetectionSettings: %s", e.toString());
      // The empty object keeps toString from failing, so callers get "{}".
      return new JSONObject();
    }
  }
}
