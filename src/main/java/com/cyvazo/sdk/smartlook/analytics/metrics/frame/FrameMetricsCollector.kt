/*
 * Collects per-frame rendering timings from window frame-metrics listeners on API 24 and later and
 * turns them into averaged snapshots. Listeners added through startMonitoring or startWindows all
 * feed recordFrame, which adds to shared running totals. takeSnapshot divides those totals by the
 * frame count and then clears them. Per-window maps hold each listener and the last time it was
 * attached or got a frame; their weak keys let windows be garbage collected.
 */
package com.cyvazo.sdk.smartlook.analytics.metrics.frame

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.Window
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic

object FrameMetricsCollector {

    /**
     * These are running sums in milliseconds since the last reset, shared by every attached
     * window.
     */
    private var totalDuration = 0F
    private var frameCount = 0
    private var jankFrameCount = 0

    private var layoutMeasure = 0F
    private var draw = 0F
    private var commandIssue = 0F
    private var animation = 0F

    /**
     * Null until startMonitoring and again after stopMonitoring.
     */
    private var windowStartTimes: WeakHashMap<Window, Long>? = null
    private var frameListeners: WeakHashMap<Window, Window.OnFrameMetricsAvailableListener>? = null

    fun startMonitoring(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Fresh maps replace any earlier ones, so windows tracked before are no longer known
            // here even if their listeners remain attached.
            frameListeners = WeakHashMap()
            windowStartTimes = WeakHashMap()

            val listener = createListener()
            frameListeners?.put(activity.window, listener)
            markWindowTime(activity.window)
            // Handler() binds callbacks to the calling thread's looper.
            activity.window.addOnFrameMetricsAvailableListener(listener, Handler())
        }
    }

    fun stopMonitoring(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 24) {
            frameListeners?.get(activity.window)?.let {
                activity.window.removeOnFrameMetricsAvailableListener(it)
            }
            frameListeners = null
            windowStartTimes = null
        }
    }

    /**
     * Gives the time the window was attached or last delivered a frame, or null if it is not
     * tracked.
     */
    fun getWindowTimestamp(window: Window?): Long? {
        window?.let {
            return windowStartTimes?.get(it)
        }
        return null
    }

    fun detachListener(window: Window) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The map entry is kept, so startWindows will not attach a new listener to this
            // window.
            frameListeners?.get(window)?.let {
                window.removeOnFrameMetricsAvailableListener(it)
            }
        }
    }

    fun startWindows(windows: List<Any>) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Non-Window objects are ignored, and windows that already have a listener are skipped
            // to avoid double counting.
            windows.filterIsInstance<Window>()
                .filter {
                    frameListeners?.get(it) == null
                }
                .forEach { window ->
                    attachListener(window)
                }
        }
    }

    private fun attachListener(window: Window) {
        val listener = createListener()
        frameListeners?.put(window, listener)
        markWindowTime(window)
        window.addOnFrameMetricsAvailableListener(listener, Handler(Looper.getMainLooper()))
    }

    private fun createListener(): Window.OnFrameMetricsAvailableListener {
        return (@TargetApi(Build.VERSION_CODES.N) Window.OnFrameMetricsAvailableListener { window, frameMetrics, _ ->
            recordFrame(FrameMetrics(frameMetrics))
            markWindowTime(window)
        })
    }

    private fun recordFrame(frameMetrics: FrameMetrics) {
        frameCount++

        val totalDuration = getMetricMillis(frameMetrics, FrameMetrics.TOTAL_DURATION)
        // A frame of 20 ms counts as jank; one of 16.6 ms does not.
        if (totalDuration > FRAME_THRESHOLD_MS) {
            jankFrameCount++
        }

        this.totalDuration += totalDuration
        layoutMeasure += getMetricMillis(frameMetrics, FrameMetrics.LAYOUT_MEASURE_DURATION)
        draw += getMetricMillis(frameMetrics, FrameMetrics.DRAW_DURATION)
        commandIssue += getMetricMillis(frameMetrics, FrameMetrics.COMMAND_ISSUE_DURATION)
        animation += getMetricMillis(frameMetrics, FrameMetrics.ANIMATION_DURATION)
    }

    private fun getMetricMillis(frameMetrics: FrameMetrics, metricId: Int): Float {
        // For example, 16,600,000 ns becomes 16.6 ms.
        return (frameMetrics.getMetric(metricId) * MS_PER_NANO).toFloat()
    }

    private fun markWindowTime(window: Window) {
        windowStartTimes?.put(window, System.currentTimeMillis())
    }

    @JvmStatic
    fun takeSnapshot(): FrameMetricsSnapshot {
        val snapshot = createSnapshot()
        // The totals are reset after copying, so the next snapshot covers only frames since this
        // one.
        reset()

        return snapshot
    }

    fun createSnapshot(): FrameMetricsSnapshot {
        // With no frames recorded, these float divisions give NaN rather than throwing.
        val totalDurationAvg = totalDuration / frameCount
        // Example: 3 jank frames out of 60 give 5.0 percent.
        val jankFrameRate = 100 * (jankFrameCount.toFloat() / frameCount)

        val layoutMeasureAvg = layoutMeasure / frameCount
        val drawAvg = draw / frameCount
        val commandIssueAvg = commandIssue / frameCount
        val animationAvg = animation / frameCount

        return FrameMetricsSnapshot(
            frameCount,
            jankFrameCount,
            jankFrameRate,
            totalDurationAvg,
            layoutMeasureAvg,
            drawAvg,
            commandIssueAvg,
            animationAvg
        )
    }

    fun reset() {
        frameCount = 0
        jankFrameCount = 0
        totalDuration = 0F

        layoutMeasure = 0F
        draw = 0F
        animation = 0F
        commandIssue = 0F
    }

    private const val FRAME_THRESHOLD_MS = 17F
    private const val MS_PER_NANO = 1e-6
}
