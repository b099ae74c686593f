/*
 * Models a JSON object of four required booleans for kotlinx.serialization.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the four keys is absent.
 */
@Instrumented
@Keep
@Serializable
data class CreditTestInfo constructor(
    @SerialName("creditTestActive") val isCreditTestActive: Boolean,
    val showCreditTest: Boolean,
    @SerialName("creditTestActiveForAndroid") val isCreditTestActiveForAndroid: Boolean,
    val whiteListUser: Boolean
)
