/*
 * Describes a payment method by type, last four digits and missing field names.
 */
package com.norrino.pros.payment.model

data class PaymentMethod(
    val type: PaymentMethodType,
    val lastFourDigits: String,
    val missingFields: List<String>
)
