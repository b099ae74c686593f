/*
 * Moshi request body for the SMS link call, where paymentUuid serializes under the key
 * paymentUUID.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

data class SmsContentRequestBody(
    @Json(name = "spId") val spId: Long,
    @Json(name = "amount") val amount: Long,
    @Json(name = "paymentUUID") val paymentUuid: String,
    @Json(name = "qrCode")val qrCode: Boolean
)
