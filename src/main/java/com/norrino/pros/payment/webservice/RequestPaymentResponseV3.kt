/*
 * Moshi-mapped response carrying the payment UUID under the JSON key paymentUuid.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

data class RequestPaymentResponseV3(
    @Json(name = "paymentUuid") val paymentUuid: String
)
