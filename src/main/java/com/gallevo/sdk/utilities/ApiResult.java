package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.ThriftPayload;

/**
 * Parts of a server answer, collected before an {@link ApiResponse} is made of them.
 */
public final class ApiResult {

  private ApiResult() {
  }

  /**
   * A mutable holder: statusCode starts at 0 and payload at null.
   */
  public static final class Builder {
    public int statusCode;
    public ThriftPayload payload;
  }
}
