package com.gallevo.sdk.detector;

/**
 * Listener of the transit detection a DetectionManager runs.
 */
public interface DetectionListener {
}
