/*
 * Moshi maps four JSON fields here; srOid and matchTypeId may be null, while leadTypeId and spId
 * are non-nullable.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

data class CalculateLeadFeeBody(
        @Json(name = "srOid")
        val srOid: Int?,

        @Json(name = "matchTypeId")
        val matchTypeId: Int?,

        @Json(name = "leadTypeId")
        val leadTypeId: Int,

        @Json(name = "spId")
        val spId: Long
)
