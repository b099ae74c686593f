package com.norrino.pros.settings.statementsandbilling.paymenthistory.model

/**
 * One payment of the payment history.
 */
class PaymentRecord {
    var paymentDate: String = ""
    var amount: Double? = null
    var paymentMethod: String? = null
    var paymentReference: String? = null
    var note: String? = null
}
