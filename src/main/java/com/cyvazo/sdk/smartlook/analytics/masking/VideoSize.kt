package com.cyvazo.sdk.smartlook.analytics.masking

/**
 * Size of the recorded video, in pixels.
 */
data class VideoSize(val width: Int, val height: Int)
