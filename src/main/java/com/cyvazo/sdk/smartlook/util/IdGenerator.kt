/*
 * Gives each call a fresh random UUID in its standard hyphenated text form.
 */
package com.cyvazo.sdk.smartlook.util

import java.util.UUID

object IdGenerator {

    fun generateId(): String = UUID.randomUUID().toString()
}
