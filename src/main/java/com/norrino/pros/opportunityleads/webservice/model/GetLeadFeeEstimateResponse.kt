/*
 * Moshi maps one nullable leadFeeEstimate field, a Double rather than whole cents.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

data class GetLeadFeeEstimateResponse(
        @Json(name = "leadFeeEstimate")
        val leadFeeEstimate: Double?
)
