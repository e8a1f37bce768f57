package com.cyvazo.sdk.smartlook.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the time the SDK registered its session and the sessions it has cached in memory.
 */
class SessionHandler {

    /**
     * Volatile, so registrationTime() sees the value without the lock.
     */
    @Volatile
    private var registrationTime = 0L
    private val sessions = ConcurrentHashMap<String, Session>()

    /**
     * Milliseconds since the epoch, or 0 while nothing has registered.
     */
    fun registrationTime(): Long = registrationTime

    /**
     * Only the first registration counts.
     */
    @Synchronized
    fun register() {
        // 0 marks unregistered, so later calls keep the first time.
        if (registrationTime == 0L) {
            registrationTime = System.currentTimeMillis()
        }
    }

    /**
     * Concurrent first calls for a key may each build a Session, but all of them get the one
     * stored.
     */
    fun getMemoryCachedSession(key: String): Session = sessions.getOrPut(key) { Session() }
}

class Session {

    /**
     * True while none of the app's activities is started.
     */
    fun isBackground(): Boolean =
        !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
