/*
 * Describes a custom tracked event as a name plus properties whose values cannot be null.
 */
package com.norrino.pros.analytics

interface CustomTrackLogger {
    val eventName: String
    val properties: Map<String, Any>
}
