/*
 * Serializable wrapper for a list of ConnectedNumber entries; the list has no default value.
 */
package com.norrino.sharedcomponents.connectednumbers

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class ConnectedNumbers (
    val proRegisteredNumbers: List<ConnectedNumber>
)
