/*
 * A Moshi response body that returns the acceptance flag and an external id, both non-null.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

data class AcceptInterchangeResponse(
    @Json(name = "interchangeFeeAccepted")
    val interchangeFeeAccepted: Boolean,

    @Json(name = "externalId")
    val externalId: String
)
