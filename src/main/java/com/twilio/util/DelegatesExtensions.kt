/*
 * Exposes AtomicNotNullVar as a delegate reachable through Delegates.
 */
package com.twilio.util

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

fun <T : Any> Delegates.atomicNotNull(): ReadWriteProperty<Any?, T> = AtomicNotNullVar()
