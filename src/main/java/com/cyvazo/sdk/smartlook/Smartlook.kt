package com.cyvazo.sdk.smartlook

import com.cyvazo.sdk.smartlook.analytics.event.model.Event2
import com.cyvazo.sdk.smartlook.di.ServiceLocator

/**
 * The session recorder's facade, which the app calls. Recording is an outside analytics service
 * that isn't reached from here: the facade keeps the user identifier and the custom events it is
 * given, and sends nothing.
 */
object Smartlook {

    /**
     * Set and read from any thread without a lock.
     */
    @Volatile
    private var userIdentifier: String? = null
    /**
     * Guarded by its own lock.
     */
    private val events = mutableListOf<Event2>()

    /**
     * The first use of the facade registers the session, so events from then on carry their
     * time since registration.
     */
    init {
        // Runs once, on the first access to the object.
        ServiceLocator.sessionHandler().register()
    }

    @JvmStatic
    fun setUserIdentifier(identifier: String?) {
        userIdentifier = identifier
    }

    @JvmStatic
    fun userIdentifier(): String? = userIdentifier

    @JvmStatic
    fun trackCustomEvent(eventName: String) {
        val event = Event2(eventName, null)
        // The lock lets events come from any thread; trackedEvents copies under the same lock.
        synchronized(events) { events.add(event) }
    }

    /**
     * The custom events tracked so far, oldest first.
     */
    @JvmStatic
    fun trackedEvents(): List<Event2> = synchronized(events) { events.toList() }
}
