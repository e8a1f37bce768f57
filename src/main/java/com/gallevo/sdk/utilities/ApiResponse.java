package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.ThriftPayload;

/**
 * The server's answer to a key check: its status code and, when it accepted the key, the SDK
 * configuration it sent.
 */
public final class ApiResponse {
  public final ThriftPayload payload;
  public final int statusCode;
  // True when the server answered 200 with a configuration.
  public final boolean successful;
  // True once the key was checked against the server or the stored answer.
  public boolean checked;
  // True when the answer came from the server, false when it is the stored one.
  public boolean fromNetwork;

  public ApiResponse(ThriftPayload payload, int statusCode) {
    this.payload = payload;
    this.statusCode = statusCode;
    // A 200 without a payload is not successful. The checked and fromNetwork flags start false.
    this.successful = statusCode == 200 && payload != null;
  }
}
