/*
 * Builds an analytics event record whose fields are serialized for upload, with timestamps, caller
 * properties and internal properties filled in during construction. The init block stamps the
 * times first, then copies the JSON properties, then reads the background flag from the session
 * handler. The secondary constructor runs after all of that, so it can take duration from the
 * createdAt value already set.
 */
package com.cyvazo.sdk.smartlook.analytics.event.model

import com.google.gson.annotations.SerializedName
import com.cyvazo.sdk.smartlook.di.ServiceLocator
import com.cyvazo.sdk.smartlook.util.IdGenerator
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

open class Event2(private val name: String, nullableProperties: JSONObject?) {

    @SerializedName("props")
    var properties: Map<String, Any>? = null

    @SerializedName("internalProps")
    var internalProperties: Map<String, Any>? = null

    var type = "custom"
    var value: String? = null

    @SerializedName("pageUrl")
    var screenName: String? = null

    val sourceType = MOBILE_SOURCE_TYPE
    var id: String = IdGenerator.generateId()
    var createdAt: Long = 0
    var time: Long = 0
    /**
     * Stays at UNSET_DURATION unless the secondary constructor or a subclass sets it.
     */
    var duration = UNSET_DURATION
    var elements = ArrayList<String>()

    constructor(name: String, properties: JSONObject?, eventCounterStart: Long) : this(name, properties) {
        // For example, createdAt 5000 and eventCounterStart 4200 give a duration of 800 ms.
        duration = createdAt - eventCounterStart
    }

    init {

        setupTimestamps()
        parseOutProperties(nullableProperties)
        createInternalProperties()
    }

    private fun setupTimestamps() {

        createdAt = System.currentTimeMillis()

        val registrationTime = ServiceLocator.sessionHandler().registrationTime()
        // With no registration time recorded (0), time stays 0 instead of the full epoch value;
        // otherwise it is the milliseconds since registration.
        time = if (registrationTime == 0L) {
            registrationTime
        } else {
            System.currentTimeMillis() - registrationTime
        }
    }

    private fun parseOutProperties(nullableProperties: JSONObject?) {

        // A null argument leaves properties null rather than empty.
        nullableProperties?.let {
            val parsedProperties = HashMap<String, Any>()

            it.keys().forEach { key ->
                try {
                    // Any key whose lookup throws JSONException is left out; the rest are copied
                    // as raw JSON values.
                    parsedProperties[key] = it[key]
                } catch (ignored: JSONException) {
                }
            }

            this.properties = parsedProperties
        }
    }

    private fun createInternalProperties() {

        val internalProperties = HashMap<String, Any>()

        val isBackground = ServiceLocator.sessionHandler().getMemoryCachedSession("").isBackground()
        internalProperties["isBackground"] = isBackground

        this.internalProperties = internalProperties
    }

    val isCustomEvent: Boolean
        get() = type == "custom"

    /**
     * The id, value and screenName fields are not included in this text.
     */
    override fun toString(): String =
        "Event{createdAt=$createdAt, time=$time, name='$name', properties=$properties, internalProps=$internalProperties, type='$type', duration=$duration}"

    companion object {
        const val UNSET_DURATION = -1L
        const val MOBILE_SOURCE_TYPE = "mobile"
    }
}
