/*
 * Describes the JSON body of a payment request tied to a service request. It has the same cent
 * amounts, payment reason, service and consumer blocks as RequestNonHaPaymentBodyV3, but with
 * stricter ids. Moshi takes the wire keys from the @Json names, so renaming a Kotlin property
 * leaves the JSON unchanged.
 */
package com.norrino.pros.payment.webservice

import com.norrino.pros.payment.model.PaymentReason
import com.squareup.moshi.Json

data class RequestPaymentBodyV3(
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
     * srOid is a required Long. type comes before description yet defaults to PayForAll, so a
     * caller that omits it must pass the later fields by name.
     */
    data class Service(
        @Json(name = "srOid")
        val srOid: Long,
        @Json(name = "spId")
        val spId: Long,
        @Json(name = "type")
        val type: ApiPaymentType = ApiPaymentType.PayForAll,
        @Json(name = "description")
        val description: String,
        @Json(name = "message")
        val message: String,
    )

    /**
     * entityId is a required Long here, unlike the nullable Int in RequestNonHaPaymentBodyV3,
     * while phone and email default to null.
     */
    data class Consumer(
        @Json(name = "entityId")
        val entityId: Long,
        @Json(name = "firstName")
        val firstName: String,
        @Json(name = "lastName")
        val lastName: String?,
        @Json(name = "phone")
        val phone: String? = null,
        @Json(name = "email")
        val email: String? = null,
    )
}
