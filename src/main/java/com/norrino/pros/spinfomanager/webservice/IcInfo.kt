/*
 * Wraps one boolean read from the JSON key optedIntoInstantConnect.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key leaves isOptedIn false through its default value.
 */
@Instrumented
@Keep
@Serializable
data class IcInfo constructor(
        @SerialName("optedIntoInstantConnect") val isOptedIn: Boolean = false,
)
