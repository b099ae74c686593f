/*
 * Carries the JSON body for submitting an estimate; Moshi writes each property under the key
 * pinned by its @Json annotation, whatever the Kotlin property is named.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

/**
 * srOid, spId and srEstimateTypeId must always be given, while the other fields may be null; the
 * dates are plain strings and nothing here checks their format.
 */
data class SubmitEstimateBody(
    @Json(name = "srOid") val srOid: Long,
    @Json(name = "spId") val spId: Long,
    @Json(name = "estimateMinAmount") val estimateMinAmount: Double?,
    @Json(name = "estimateMaxAmount") val estimateMaxAmount: Double?,
    @Json(name = "estimateNotes") val estimateNotes: String?,
    @Json(name = "srEstimateTypeId") val srEstimateTypeId: Int,
    @Json(name = "estimatedJobStartDate") val estimatedJobStartDate: String?,
    @Json(name = "estimatedJobEndDate") val estimatedJobEndDate: String?,
    @Json(name = "projectTotal") val projectTotal: Double?,
    @Json(name = "srEstimateStatusId") val srEstimateStatusId: Long?
)
