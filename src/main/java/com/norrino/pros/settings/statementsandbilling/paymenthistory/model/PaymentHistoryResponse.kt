/*
 * Holds the payment records list read from a serialized payment history response.
 */
package com.norrino.pros.settings.statementsandbilling.paymenthistory.model

import kotlinx.serialization.Serializable

@Serializable
class PaymentHistoryResponse {
    lateinit var  paymentRecords: List<PaymentRecord>
}
