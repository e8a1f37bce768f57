package com.cyvazo.sdk.smartlook.analytics.metrics.frame

/**
 * Frame statistics over an interval: counts, the share of jank frames in percent, and the average
 * durations in milliseconds.
 */
data class FrameMetricsSnapshot(
    val frameCount: Int,
    val jankFrameCount: Int,
    val jankFrameRate: Float,
    val totalDurationAvg: Float,
    val layoutMeasureAvg: Float,
    val drawAvg: Float,
    val commandIssueAvg: Float,
    val animationAvg: Float
)
