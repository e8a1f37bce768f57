package com.gallevo.sdk.data;

/**
 * Queue and keys that uploads are sent with, read from an SDK key.
 */
public class UploadCredentials {
  public String accessKey;
  public String secretKey;
  public String queueUrl;

  /**
   * @param encodedSdkKey the base64 SDK key the server issued
   * @return null when the key can't be decoded
   */
  public static UploadCredentials parse(String encodedSdkKey) {
    // A null key returns null without reaching fromBase64. A key that fromBase64 can't read also
    // gives null.
    SdkKey sdkKey = encodedSdkKey == null ? null : SdkKey.fromBase64(encodedSdkKey);
    if (sdkKey == null) {
      return null;
    }
    // The fields are taken unchanged from the decoded key.
    UploadCredentials credentials = new UploadCredentials();
    credentials.accessKey = sdkKey.accessKeyId;
    credentials.secretKey = sdkKey.secretAccessKey;
    credentials.queueUrl = sdkKey.queueUrl;
    return credentials;
  }
}
