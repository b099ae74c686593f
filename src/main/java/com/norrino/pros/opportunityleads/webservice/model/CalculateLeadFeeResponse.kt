/*
 * Moshi maps the single dynamicLeadFee JSON field, a Double that may be null.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

data class CalculateLeadFeeResponse(
        @Json(name = "dynamicLeadFee")
        val dynamicLeadFee: Double?
)
