/*
 * One serializable phone number entry with brand, name and flags; every field has a default, so
 * missing keys still decode.
 */
package com.norrino.sharedcomponents.connectednumbers

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class ConnectedNumber(
    val phoneNumber: String = "",
    val spId: String = "",
    val brand: String = "",
    val name: String = "",
    val active: Boolean = false,
    val isLast: Boolean = false
)
