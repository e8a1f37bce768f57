/*
 * Checks the SensitiveViewMasker singleton in three ways. It shrinks a requested video size to the
 * frame's ratio and to multiples of 16. It derives the largest video size from the screen's
 * physical size. It picks the views to mask from a laid-out hierarchy, given weakly held
 * blacklisted and whitelisted views and blacklisted classes.
 */
package com.cyvazo.sdk.smartlook.analytics.masking;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensitiveViewMaskerTest {

    private final SensitiveViewMasker masker = SensitiveViewMasker.INSTANCE;

    @Test
    public void fitsTheFrameRatioAndAlignsOnMacroblocks() {
        // The frame's width-to-height ratio is 1080 / 1920 = 0.5625, and 496, 896, 720 and 1280
        // are all multiples of 16.
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // 900 * 0.5625 = 506, even, down to 496; 900 down to 896
        assertEquals(new VideoSize(496, 896), masker.fitVideoSize(new VideoSize(514, 900), frame));
        // width bound: 721 / 0.5625 = 1281, odd: 1282 then 1280; 721: 722 then 720
        assertEquals(new VideoSize(720, 1280), masker.fitVideoSize(new VideoSize(721, 1400), frame));
    }

    /**
     * 360 by 640 dp at xxhdpi is 1080 by 1920 px; at 480 dpi that is 2.25 by 4 inches, and times
     * 200 gives 450 by 800.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void maxVideoSizeIsTheScreenInInchesTimes200() {
        // 1080 px and 1920 px at 480 dpi
        assertEquals(new VideoSize(450, 800), masker.getMaxVideoSize());
    }

    /**
     * In landscape the screen is 1920 by 1080 px, yet the result keeps the smaller side as its
     * width.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void maxVideoSizeStaysUprightInLandscape() {
        assertEquals(new VideoSize(450, 800), masker.getMaxVideoSize());
    }

    @Test
    public void collectsBlacklistedViewsAndClassesButNotWhitelistedOrHidden() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        View listed = new View(root.getContext());
        View hidden = new View(root.getContext());
        View outside = new View(root.getContext());
        EditText field = new EditText(root.getContext());
        EditText allowed = new EditText(root.getContext());
        hidden.setVisibility(View.INVISIBLE);
        root.addView(listed, new FrameLayout.LayoutParams(10, 20));
        root.addView(hidden);
        root.addView(field);
        root.addView(allowed);
        // Measuring and laying out gives each view its bounds; the listed view's 10 by 20 layout
        // params place it at the top left.
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 100, 100);

        Map<View, Rect> views = masker.collectSensitiveViews(root,
                Arrays.asList(new WeakReference<>(listed), new WeakReference<>(hidden), new WeakReference<>(outside)),
                Collections.singletonList(new WeakReference<>(allowed)),
                Collections.singletonList(EditText.class));

        // The hidden view is dropped because it is invisible, and the outside view, never added to
        // root, is not returned either, though both are blacklisted. The allowed EditText matches
        // the blacklisted class, but the whitelist keeps it out.
        assertEquals(new HashSet<>(Arrays.asList(listed, field)), views.keySet());
        assertEquals(new Rect(0, 0, 10, 20), views.get(listed));
    }
}
