/*
 * Sort direction whose constants serialize through Moshi as the lowercase strings asc and desc.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

enum class PaymentOrderType {
    @Json(name = "asc")
    asc,
    @Json(name = "desc")
    desc
}
