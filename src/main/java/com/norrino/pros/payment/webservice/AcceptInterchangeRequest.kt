/*
 * A Moshi request body that defaults to accepting the interchange fee.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

data class AcceptInterchangeRequest(
    @Json(name = "interchangeFeeAccepted")
    val interchangeFeeAccepted: Boolean = true
)
