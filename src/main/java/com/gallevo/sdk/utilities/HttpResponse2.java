package com.gallevo.sdk.utilities;

/**
 * Status code and body of an HTTP response; body is null when there was none or it wasn't read.
 */
public final class HttpResponse2 {
  public final int statusCode;
  /**
   * Stored as given and not copied.
   */
  public final byte[] body;

  public HttpResponse2(int statusCode, byte[] body) {
    this.statusCode = statusCode;
    this.body = body;
  }
}
