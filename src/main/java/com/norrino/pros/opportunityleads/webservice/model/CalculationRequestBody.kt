/*
 * Moshi maps one non-null payment amount, held as whole cents in a Long.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

data class CalculationRequestBody(
        @Json(name = "srPaymentAmountInCents")
        val srPaymentAmountInCents: Long
)
