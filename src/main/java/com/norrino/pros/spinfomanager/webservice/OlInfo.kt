/*
 * Holds one boolean flag that kotlinx.serialization reads from the JSON key optedIntoOppLeads.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the key is missing, the flag decodes to false.
 */
@Keep
@Serializable
@Instrumented
data class OlInfo(
    @SerialName("optedIntoOppLeads")
    val isOptedIntoOppLeads: Boolean = false
)
