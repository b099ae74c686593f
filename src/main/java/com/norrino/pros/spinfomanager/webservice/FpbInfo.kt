/*
 * Wraps one boolean read from the JSON key fixedPriceType.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes as false, since the property has a default.
 */
@Instrumented
@Keep
@Serializable
data class FpbInfo constructor(
    @SerialName("fixedPriceType") val isFixedPrice: Boolean = false,
)
