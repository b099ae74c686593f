/*
 * A mutable record for kotlinx serialization. Every property has an initializer, so a missing key
 * leaves its default: empty text for paymentDate, null for the rest.
 */
package com.norrino.pros.settings.statementsandbilling.paymenthistory.model

import kotlinx.serialization.Serializable

/**
 * One payment of the payment history.
 */
@Serializable
class PaymentRecord {
    var paymentDate: String = ""
    var amount: Double? = null
    var paymentMethod: String? = null
    var paymentReference: String? = null
    var note: String? = null
}
