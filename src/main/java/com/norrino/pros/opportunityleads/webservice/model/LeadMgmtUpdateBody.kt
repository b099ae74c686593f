/*
 * Single-field Moshi model; the JSON key "leadMgmtStatusId" maps to the Long property of the same
 * name.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

data class LeadMgmtUpdateBody(
    @Json(name = "leadMgmtStatusId")
    val leadMgmtStatusId: Long
)
