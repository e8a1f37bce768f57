/*
 * Passes a tag and message to the Android log at debug level.
 */
package com.cyvazo.sdk.smartlook.util

import android.util.Log

object Logger {

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
