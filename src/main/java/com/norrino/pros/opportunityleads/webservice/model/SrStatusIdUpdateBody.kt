/*
 * Single-field Moshi model; the JSON key "srStatusId" maps to the Long property of the same name.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

data class SrStatusIdUpdateBody(
    @Json(name = "srStatusId")
    val srStatusId: Long
)
