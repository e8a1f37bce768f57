/*
 * Holds the outcome of an SDK call. The constructor is private, so instances come only from the
 * two factories: createSuccess stores SUCCESS_CODE with no error code or message, while
 * createError stores ERROR_CODE with the caller's code and message.
 */
package com.gallevo.sdk;

/**
 * Represents the result of any operation that can be carried out by the Gallevo SDK
 */

public class GallevoOperationResult {

  private static final class StatusCodes {

    public static final int SUCCESS_CODE = 1;

    public static final int ERROR_CODE = 2;

    private static final int[] ALL_CODES = {
        SUCCESS_CODE,
        ERROR_CODE
    };

    protected StatusCodes() {
    }
  }

  private int status;

  private GallevoErrorCode errorCode;

  private String errorMessage;

  /**
   * True only for results built by createSuccess, since createError always stores ERROR_CODE.
   */
  public boolean isSuccess() {
    return (status == StatusCodes.SUCCESS_CODE);
  }

  /**
   * Null for a success result, as is the error message.
   */
  public GallevoErrorCode getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public static GallevoOperationResult createError(
      GallevoErrorCode errorCode, String errorMessage) {
    return new GallevoOperationResult(StatusCodes.ERROR_CODE, errorCode, errorMessage);
  }

  public static GallevoOperationResult createSuccess() {
    return new GallevoOperationResult(StatusCodes.SUCCESS_CODE, null, null);
  }

  private GallevoOperationResult(
      int status, GallevoErrorCode errorCode, String errorMessage) {
    this.status = status;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }
}
