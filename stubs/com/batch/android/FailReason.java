package com.batch.android;

/**
 * Stand-in for the Batch push SDK's failure reasons (the SDK is not served here): why a call to
 * the Batch server failed.
 */
public enum FailReason {
    NETWORK_ERROR,
    UNEXPECTED_ERROR
}
