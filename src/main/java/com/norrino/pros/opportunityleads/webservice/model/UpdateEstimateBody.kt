/*
 * Carries the JSON body for updating an estimate, with keys pinned by @Json; it matches
 * SubmitEstimateBody but sends durationId where that class sends estimatedJobEndDate.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

/**
 * Only srOid, spId and srEstimateTypeId are required; every other field may be null.
 */
data class UpdateEstimateBody(
    @Json(name = "srOid") val srOid: Long,
    @Json(name = "spId") val spId: Long,
    @Json(name = "estimateMinAmount") val estimateMinAmount: Double?,
    @Json(name = "estimateMaxAmount") val estimateMaxAmount: Double?,
    @Json(name = "estimateNotes") val estimateNotes: String?,
    @Json(name = "srEstimateTypeId") val srEstimateTypeId: Int,
    @Json(name = "estimatedJobStartDate") val estimatedJobStartDate: String?,
    @Json(name = "durationId") val durationId: Long?,
    @Json(name = "projectTotal") val projectTotal: Double?,
    @Json(name = "srEstimateStatusId") val srEstimateStatusId: Long?
)
