/*
 * Describes the JSON body of a payment request with no service request id. It carries three money
 * amounts, a service block, a consumer block and an optional payment reason. Moshi uses the @Json
 * names as the wire keys. The Kotlin properties add a Cents suffix that the keys "chargeAmount",
 * "totalCost" and "totalProPayout" lack.
 */
package com.norrino.pros.payment.webservice

import com.norrino.pros.payment.model.PaymentReason
import com.squareup.moshi.Json

data class RequestNonHaPaymentBodyV3(
    @Json(name = "chargeAmount")
    val chargeAmountCents: Long,
    @Json(name = "totalCost")
    val totalCostCents: Long,
    @Json(name = "totalProPayout")
    val totalProPayoutCents: Long,
    @Json(name = "service")
    val service: Service,
    @Json(name = "consumer")
    val consumer: Consumer,
    @Json(name = "paymentReason")
    val paymentReason: PaymentReason?,
) {

    /**
     * The taskOid link is nullable here, and type falls back to PayForAll when the constructor is
     * called without it.
     */
    data class Service(
        @Json(name = "spId")
        val spId: Long,
        @Json(name = "description")
        val description: String,
        @Json(name = "taskOid")
        val taskOid: Long?,
        @Json(name = "message")
        val message: String,
        @Json(name = "type")
        val type: ApiPaymentType = ApiPaymentType.PayForAll,
    )

    /**
     * Only firstName is required, and entityId is a nullable Int, so a consumer with no entity id
     * can still be sent.
     */
    data class Consumer(
        @Json(name = "entityId")
        val entityId: Int?,
        @Json(name = "firstName")
        val firstName: String,
        @Json(name = "lastName")
        val lastName: String?,
        @Json(name = "phone")
        val phone: String?,
        @Json(name = "email")
        val email: String?,
    )
}
