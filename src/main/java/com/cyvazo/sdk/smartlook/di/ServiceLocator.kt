package com.cyvazo.sdk.smartlook.di

import com.cyvazo.sdk.smartlook.session.SessionHandler
import com.cyvazo.sdk.smartlook.util.DeviceScreen

/**
 * Hands out the SDK's shared parts, each created once.
 */
object ServiceLocator {

    /**
     * lazy is synchronized by default, so concurrent first calls share one SessionHandler.
     */
    private val sessionHandler by lazy { SessionHandler() }

    fun sessionHandler(): SessionHandler = sessionHandler

    /**
     * DeviceScreen is an object, so every call returns the same instance.
     */
    fun displayInfo(): DeviceScreen = DeviceScreen
}
