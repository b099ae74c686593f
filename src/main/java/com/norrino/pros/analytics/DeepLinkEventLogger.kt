/*
 * Describes a deep-link event by its event string and a map of non-null property values.
 */
package com.norrino.pros.analytics

interface DeepLinkEventLogger {
    val deepLinkEvent: String
    val properties: Map<String, Any>
}
