/*
 * Contract for logging a named custom action; extra properties default to an empty map.
 */
package com.belnomex.angipropreferences.logger

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CustomActionLogger {
    fun logCustomAction(
        eventName: String,
        additionalProperties: Map<String, Any> = mutableMapOf()
    )
}
