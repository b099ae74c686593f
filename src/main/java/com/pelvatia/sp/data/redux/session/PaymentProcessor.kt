/*
 * Immutable record of a payment processor, whose provider id and last four bank digits default to
 * null.
 */
package com.pelvatia.sp.data.redux.session

data class PaymentProcessor(
 val name: String,
 val primary: Boolean,
 val angiPayProviderId: Long? = null,
 val bankAccountLast4Digits: String? = null
)
