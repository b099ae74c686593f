/*
 * Moshi body for updating a payment, with three Long amounts, a nested Service object and a
 * nullable PaymentReason.
 */
package com.norrino.pros.payment.webservice

import com.norrino.pros.payment.model.PaymentReason
import com.squareup.moshi.Json

data class UpdatePaymentBodyV3(
    @Json(name = "chargeAmount") val chargeAmount: Long,
    @Json(name = "totalCost") val totalCost: Long,
    @Json(name = "totalProPayout") val totalProPayout: Long,
    @Json(name = "service") val service: Service,
    @Json(name = "paymentReason") val paymentReason: PaymentReason?
) {

    /**
     * Nested object serialized under the service key, pairing the message text with spId.
     */
    data class Service(
        @Json(name = "message") val message: String,
        @Json(name = "spId") val spId: Long
    )
}
