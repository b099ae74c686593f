/*
 * Serializable holder of one registration flag, which decodes as false when the field is absent.
 */
package com.norrino.pros.notification.model

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class MobileNotificationIsRegisteredDto(
    val isRegistered: Boolean = false
)
