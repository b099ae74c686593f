/*
 * Moshi model of one saved payment method: its account type, its last four digits, and the names
 * of fields that are still missing.
 */
package com.norrino.pros.payment.webservice

import com.norrino.pros.payment.model.PaymentMethodType
import com.squareup.moshi.Json

data class PaymentMethodResponse(
    @Json(name = "accountType") val paymentType: PaymentMethodType,
    @Json(name = "lastFourDigits") val lastFourDigits: String,
    @Json(name = "missingFields") val missingFields: List<String>
)
