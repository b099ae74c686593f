/*
 * Holds a decoded reply carrying one whole-number total spend target.
 */
package com.norrino.pros.opportunityleads.webservice.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * An absent key decodes as zero.
 */
@Serializable
@Keep
@Instrumented
data class GetSpendTargetResponse(
    val totalSpendTarget: Long=0
)
