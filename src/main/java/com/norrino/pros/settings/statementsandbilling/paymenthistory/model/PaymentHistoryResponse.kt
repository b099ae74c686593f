package com.norrino.pros.settings.statementsandbilling.paymenthistory.model

/**
 * Reading paymentRecords before it is assigned throws UninitializedPropertyAccessException.
 */
class PaymentHistoryResponse {
    lateinit var  paymentRecords: List<PaymentRecord>
}
