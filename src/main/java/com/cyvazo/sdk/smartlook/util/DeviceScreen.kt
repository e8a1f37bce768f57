package com.cyvazo.sdk.smartlook.util

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point

/**
 * The device's screen as the system reports it.
 */
object DeviceScreen {

    /**
     * A getter, so the metrics are fetched anew on every call and follow rotation.
     */
    private val metrics
        get() = Resources.getSystem().displayMetrics

    /**
     * Physical pixels per inch along the screen's x axis, as the system reports them.
     */
    fun xDpi(): Float = metrics.xdpi

    fun yDpi(): Float = metrics.ydpi

    /**
     * Degrees the screen is turned from portrait: 0 in portrait, 90 in landscape.
     */
    fun orientation(): Int =
        if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 90 else 0

    /**
     * Width and height in pixels as the screen is turned now, or null while they are unknown.
     */
    fun screenSize(): Point? =
        metrics.takeIf { it.widthPixels > 0 && it.heightPixels > 0 }?.let { Point(it.widthPixels, it.heightPixels) }
}
