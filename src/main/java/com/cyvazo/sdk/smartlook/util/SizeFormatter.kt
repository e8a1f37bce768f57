/*
 * Writes a video size as its width and height joined by a lowercase x.
 */
package com.cyvazo.sdk.smartlook.util

import com.cyvazo.sdk.smartlook.analytics.masking.VideoSize

object SizeFormatter {

    /**
     * For example "512x896".
     */
    fun format(size: VideoSize): String = "${size.width}x${size.height}"
}
