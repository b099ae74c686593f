/*
 * Holds one estimate returned by getEstimate. @Keep stops code shrinking from renaming or removing
 * the class.
 */
package com.norrino.pros.opportunityleads.webservice.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, decoding fails when the payload omits srOid, spId, srEstimateTypeId
 * or hasConsContactedSp. Every other field accepts null.
 */
@Serializable
@Keep
@Instrumented
data class GetEstimateResponse(
    val srOid: Long,
    val spId: Long,
    val estimateMinAmount: Double?,
    val estimateMaxAmount: Double?,
    val estimateNotes: String?,
    val srEstimateTypeId: Int,
    val estimatedJobStartDate: String?,
    val estimatedJobEndDate: String?,
    val projectTotal: Double?,
    val srEstimateStatusId: Long?,
    val hasConsContactedSp: Boolean
)
