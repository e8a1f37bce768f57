/*
 * Feeds two synthetic frames to FrameMetricsCollector through the shadow of the activity's window,
 * then checks the frame count, jank count and stage averages in the snapshot it returns.
 */
package com.cyvazo.sdk.smartlook.analytics.metrics.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.FrameMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.FrameMetricsBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameMetricsCollectorTest {

    // the frame's total is the sum of its stages
    private static FrameMetrics frame(long layoutMs, long drawMs) throws Exception {
        return new FrameMetricsBuilder()
                .setMetric(FrameMetrics.LAYOUT_MEASURE_DURATION, layoutMs * 1_000_000)
                .setMetric(FrameMetrics.DRAW_DURATION, drawMs * 1_000_000)
                .build();
    }

    @Test
    public void averagesTheWindowsFramesAndCountsThoseOver17msAsJank() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The collector is a shared singleton, so it is reset first to drop frames left by earlier
        // tests.
        FrameMetricsCollector.INSTANCE.reset();
        FrameMetricsCollector.INSTANCE.startMonitoring(activity);

        shadowOf(activity.getWindow()).reportOnFrameMetricsAvailable(frame(6, 4));
        shadowOf(activity.getWindow()).reportOnFrameMetricsAvailable(frame(22, 8));
        // Idling the main looper runs any listener callbacks posted to it before the snapshot is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();

        FrameMetricsSnapshot snapshot = FrameMetricsCollector.takeSnapshot();
        // The totals are 6+4 = 10 ms and 22+8 = 30 ms. The average is (10+30)/2 = 20, layout is
        // (6+22)/2 = 14 and draw is (4+8)/2 = 6. Only the 30 ms frame is over 17 ms, so 1 of 2
        // frames, 50 percent, counts as jank.
        assertEquals(2, snapshot.getFrameCount());
        assertEquals(1, snapshot.getJankFrameCount());
        assertEquals(50f, snapshot.getJankFrameRate(), 0.01f);
        assertEquals(20f, snapshot.getTotalDurationAvg(), 0.01f);
        assertEquals(14f, snapshot.getLayoutMeasureAvg(), 0.01f);
        assertEquals(6f, snapshot.getDrawAvg(), 0.01f);
        // the snapshot starts a new interval
        assertEquals(0, FrameMetricsCollector.takeSnapshot().getFrameCount());
    }
}
