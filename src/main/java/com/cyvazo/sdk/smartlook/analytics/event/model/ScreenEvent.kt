/*
 * Creates screen enter and exit events on top of Event2; the private constructor forces callers
 * through the factory methods, so each event gets its matching type and duration.
 */
package com.cyvazo.sdk.smartlook.analytics.event.model

import com.cyvazo.sdk.smartlook.di.ServiceLocator
import org.json.JSONException
import org.json.JSONObject

class ScreenEvent private constructor(
    id: String,
    screenName: String,
    duration: Long,
    type: String,
    view: JSONObject?
) : Event2("Screen", view) {

    /**
     * Runs after Event2's init, so these values overwrite the base defaults, including time
     * recomputed as milliseconds since registration.
     */
    init {
        this.type = type
        this.id = id
        this.screenName = screenName
        time = System.currentTimeMillis() - ServiceLocator.sessionHandler().registrationTime()
        this.duration = duration
    }

    companion object {

        fun enter(id: String, screenName: String, view: JSONObject?): ScreenEvent {
            return ScreenEvent(id, screenName, Event2.UNSET_DURATION, "url", view)
        }

        fun exit(id: String, screenName: String, duration: Long, view: JSONObject?): ScreenEvent {
            return ScreenEvent(id, screenName, duration, "url_exit", view)
        }

        /**
         * Yields {"type": viewType}; if put throws, the object is returned empty.
         */
        fun generateViewTypeJson(viewType: String): JSONObject = JSONObject().also {
            try {
                it.put("type", viewType)
            } catch (ignored: JSONException) {
            }
        }
    }
}
