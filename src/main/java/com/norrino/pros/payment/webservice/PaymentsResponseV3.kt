/*
 * Holds one payment record decoded from JSON by Moshi, with each property bound to the JSON key in
 * its @Json annotation. The nested types group the payment's transaction, service, consumer and
 * provider details. Moshi has no built-in Joda DateTime adapter, so decoding needs one registered.
 */
package com.norrino.pros.payment.webservice

import com.norrino.pros.payment.model.PaymentReason
import com.squareup.moshi.Json
import org.joda.time.DateTime

/**
 * The three amount fields are non-null Long values with a default of 0. Every other top-level
 * field is nullable and has no default, so callers must pass each of them, even if only as null.
 */
data class PaymentsResponseV3(
        @Json(name = "paymentUuid") val paymentUuid: String?,
        @Json(name = "chargeAmount") val chargeAmount: Long = 0,
        @Json(name = "totalCost") val totalCost: Long = 0,
        @Json(name = "totalProPayout") val totalProPayout: Long = 0,
        @Json(name = "transaction") val transaction: Transaction?,
        @Json(name = "initiatedBy") val initiatedBy: PaymentInitiatedBy?,
        @Json(name = "requestDateTime") val requestDateTime: DateTime?,
        @Json(name = "chargeDateTime") val chargeDateTime: DateTime?,
        @Json(name = "status") val status: ApiPaymentStatus?,
        @Json(name = "service") val service: Service?,
        @Json(name = "consumer") val consumer: Consumer?,
        @Json(name = "provider") val provider: Provider?,
        @Json(name = "paymentReason") val paymentReason: PaymentReason?
) {
    /**
     * Either list may be null, which is a separate case from an empty list.
     */
    data class Transaction(
            @Json(name = "customerPaid")val customerPaid : List<String>?,
            @Json(name = "credits") val credits : List<String>?
    )


    /**
     * projectId is the only nested field with a default, so constructor calls may omit it.
     */
    data class Service(
            @Json(name = "srOid") val srOid: Long?,
            @Json(name = "spId") val spId: Long?,
            @Json(name = "spCompanyName") val spCompanyName: String?,
            @Json(name = "type") val type: String?,
            @Json(name = "description") val description: String?,
            @Json(name = "message") val message: String?,
            @Json(name = "projectId") val projectId: String? = null
    )
    data class Consumer(
            @Json(name = "entityId") val entityId: Long?,
            @Json(name = "firstName") val firstName: String?,
            @Json(name = "lastName") val lastName: String?
    )
    /**
     * Provider carries its own entityId alongside paymentProId, separate from Consumer's entityId.
     */
    data class Provider(
            @Json(name = "paymentProType") val paymentProType: String?,
            @Json(name = "entityId") val entityId: Long?,
            @Json(name = "paymentProId") val paymentProId: Long?
    )
}
