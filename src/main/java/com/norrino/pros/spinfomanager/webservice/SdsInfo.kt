/*
 * Holds an active flag and an optional snooze start and end, all decoded by kotlinx.serialization;
 * missing keys fall back to false and null.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Keep
@Serializable
@Instrumented
data class SdsInfo(
    @SerialName("active")
    val isActive: Boolean = false,
    @Contextual
    val snoozeStart: DateTime? = null,
    @Contextual
    val snoozeEnd: DateTime? = null
)
