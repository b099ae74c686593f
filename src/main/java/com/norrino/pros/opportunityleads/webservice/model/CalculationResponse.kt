/*
 * Moshi maps three non-null amounts, each a Long in whole cents: the payment, the sp take-home and
 * the ha take.
 */
package com.norrino.pros.opportunityleads.webservice.model

import com.squareup.moshi.Json

data class CalculationResponse(
        @Json(name = "srPaymentAmountInCents")
        val srPaymentAmountInCents: Long,

        @Json(name = "spTakeHomeAmountInCents")
        val spTakeHomeAmountInCents: Long,

        @Json(name = "haTakeAmountInCents")
        val haTakeAmountInCents: Long
)
