/*
 * Prepares recorded screen frames by painting solid rectangles over sensitive views and by turning
 * a frame into a video-friendly size. Callers gather view bounds with collectSensitiveViews, once
 * before and once after taking a screenshot, and hand both maps to maskSensitiveViews. Frames can
 * then be rotated, and fitVideoSize combines getMaxVideoSize with the frame's aspect ratio to get
 * the target for scaleBitmap. The only shared state is the mask color and the paint that carries
 * it.
 */
package com.cyvazo.sdk.smartlook.analytics.masking

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.cyvazo.sdk.smartlook.di.ServiceLocator
import com.cyvazo.sdk.smartlook.util.DeviceScreen
import com.cyvazo.sdk.smartlook.util.Logger
import com.cyvazo.sdk.smartlook.util.SizeFormatter
import java.lang.ref.WeakReference

internal object SensitiveViewMasker {

    private val tag = VideoSize::class.java.simpleName

    private val sensitiveViewPaint: Paint by lazy {
        Paint().apply { color = sensitiveViewColor }
    }

    /**
     * The setter updates the lazy paint first, so masks drawn after a change use the new color.
     */
    var sensitiveViewColor: Int = Color.BLACK
        set(value) {
            sensitiveViewPaint.color = value
            field = value
        }

    fun maskSensitiveViews(
        frame: Bitmap,
        preDrawSensitiveViews: Map<View, Rect>,
        afterDrawSensitiveViews: Map<View, Rect>
    ): Bitmap {
        // Drawing goes straight into the passed frame, so the frame must be mutable and the same
        // bitmap is returned.
        val canvas = Canvas(frame)
        // Only views present in the after-draw map are painted; a view found only before the
        // screenshot gets no mask.
        afterDrawSensitiveViews
            .map {
                findPreDrawRect(it, preDrawSensitiveViews) ?: it.value
            }
            .forEach {
                canvas.drawRect(it, sensitiveViewPaint)
            }

        return frame
    }

    /*
     * Looks up the bounds recorded before the screenshot for the same view and
     * combines them with the bounds taken after the screenshot.
     */
    private fun findPreDrawRect(
        entry: Map.Entry<View, Rect>,
        map: Map<View, Rect>
    ): Rect? {
        // Each lookup scans the whole pre-draw map and matches keys by equality.
        return map.entries.find { preDrawEntry ->
            entry.key == preDrawEntry.key
        }
            ?.let { preDrawEntry ->
                ViewUtils.chooseRect(preDrawEntry.value, entry.value)
            }
    }

    fun collectSensitiveViews(
        rootView: View,
        blacklistedViews: List<WeakReference<View>>,
        whitelistedViews: List<WeakReference<View>>,
        blacklistedClasses: List<Class<*>>
    ): Map<View, Rect> {

        val sensitiveViewsMap = mutableMapOf<View, Rect>()

        // Class matches are added after the explicit list, so their rect replaces an earlier one
        // for the same view, and whitelist removal runs last so it wins over both.
        sensitiveViewsMap.putAll(collectVisibleViews(rootView, blacklistedViews))
        sensitiveViewsMap.putAll(collectViewsByClass(rootView, blacklistedClasses))
        removeWhitelistedViews(rootView, whitelistedViews, sensitiveViewsMap)

        return sensitiveViewsMap
    }

    /**
     * Cleared weak references are dropped, and rootView must be a ViewGroup or the cast throws.
     */
    private fun collectVisibleViews(rootView: View, viewRefList: List<WeakReference<View>>): Map<View, Rect> {
        return viewRefList
            .mapNotNull { weakRef ->
                weakRef.get()
            }
            .mapNotNull { view ->
                ViewUtils.findViewInHierarchy(rootView as ViewGroup, view)
            }
            .filter {
                // INVISIBLE and GONE views are left out, so they are never masked and never
                // removed by the whitelist.
                it.visibility == View.VISIBLE
            }
            .map {
                it to it.screenRect()
            }
            .toMap()
    }

    private fun collectViewsByClass(rootView: View, viewClassList: List<Class<*>>): Map<View, Rect> {
        // A view matched by several classes appears once, since toMap keeps the last pair per key.
        return viewClassList
            .flatMap { viewClass ->
                ViewUtils.findViewsByClass(rootView, viewClass)
                    .filter {
                        it.visibility == View.VISIBLE
                    }
                    .map {
                        it to it.screenRect()
                    }
            }
            .toMap()
    }

    private fun removeWhitelistedViews(
        rootView: View,
        whitelistedViews: List<WeakReference<View>>,
        sensitiveViews: MutableMap<View, Rect>
    ) {
        collectVisibleViews(rootView, whitelistedViews)
            .entries
            .forEach { whitelistedView ->
                sensitiveViews.remove(whitelistedView.key)
            }
    }

    fun rotateBitmap(frame: Bitmap, rotation: Int): Bitmap {
        // Any angle other than 90 or 270, including 180, returns the input frame itself.
        if (rotation != 90 && rotation != 270) return frame

        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())

        // The rotation matrix yields a bitmap with width and height swapped.
        return Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
    }

    fun scaleBitmap(frame: Bitmap, videoSize: VideoSize): Bitmap {
        return Bitmap.createScaledBitmap(frame, videoSize.width, videoSize.height, true)
    }

    fun getMaxVideoSize(): VideoSize {
        val displayInfo = ServiceLocator.displayInfo()
        // Only orientation 0 counts as portrait; in the other branch the screen axes are swapped
        // so width comes from the y axis.
        val isPortrait = DeviceScreen.orientation() == 0

        // screen size divided by the per-axis dpi, scaled by 200
        val videoSize =
            when (isPortrait) {
                true -> {
                    // For example 1080 px at 360 dpi gives 1080 / 360 * 200 = 600. The call throws
                    // if screenSize() returns null.
                    val maxVideoWidth = displayInfo.screenSize()!!.x / DeviceScreen.xDpi() * 200.0f
                    val maxVideoHeight = displayInfo.screenSize()!!.y / DeviceScreen.yDpi() * 200.0f
                    VideoSize(maxVideoWidth.toInt(), maxVideoHeight.toInt())
                }
                false -> {
                    val maxVideoWidth = displayInfo.screenSize()!!.y / DeviceScreen.yDpi() * 200.0f
                    val maxVideoHeight = displayInfo.screenSize()!!.x / DeviceScreen.xDpi() * 200.0f
                    VideoSize(maxVideoWidth.toInt(), maxVideoHeight.toInt())
                }
            }

        Logger.debug(tag, "Max video size: ${SizeFormatter.format(videoSize)}")

        return videoSize
    }

    fun fitVideoSize(maxVideoSize: VideoSize, frame: Bitmap): VideoSize {
        val bitmapAspectRatioX = frame.width / frame.height.toFloat()
        val maxVideoAspectRatioX = maxVideoSize.width / maxVideoSize.height.toFloat()

        var resultVideoWidth = maxVideoSize.width
        var resultVideoHeight = maxVideoSize.height

        // fix screen ratio on video
        if (maxVideoAspectRatioX > bitmapAspectRatioX) {
            // The dimension that is too large for the frame's ratio shrinks. For a max of 600x1200
            // (0.5) and a 1080x1920 frame (0.5625), the else branch gives height 600 / 0.5625 =
            // 1066, which alignment turns into 592x1056.
            resultVideoWidth = (maxVideoSize.height * bitmapAspectRatioX).toInt()
        } else {
            resultVideoHeight = (maxVideoSize.width / bitmapAspectRatioX).toInt()
        }

        // align video width and height on full MACROBLOCK_16X16
        return alignToMacroblock(resultVideoWidth, resultVideoHeight)
    }

    /*
     * Align width and height to divide by 16 (so that we have full 16x16 MACROBLOCKs)
     */
    private fun alignToMacroblock(resultVideoWidth: Int, resultVideoHeight: Int): VideoSize {
        // we want video size divisible by 2 > final size has to be even in each dimension
        val evenVideoWidth = if (resultVideoWidth % 2 == 1) resultVideoWidth + 1 else resultVideoWidth
        // Rounding odd values up first lets 15 become 16 rather than 0, while any other value
        // below 16 ends up 0.
        val evenVideoHeight = if (resultVideoHeight % 2 == 1) resultVideoHeight + 1 else resultVideoHeight

        // round down to closest full MACROBLOCK_16X16
        val aligned16VideoWidth = evenVideoWidth - (evenVideoWidth % 16)
        val aligned16VideoHeight = evenVideoHeight - (evenVideoHeight % 16)

        return VideoSize(aligned16VideoWidth, aligned16VideoHeight)
    }
}
