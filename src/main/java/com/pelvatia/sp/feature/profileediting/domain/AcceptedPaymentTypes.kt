/*
 * Holds seven independent accepted-payment flags; AcceptedPaymentTypes() has every flag set to
 * false.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class AcceptedPaymentTypes(
    val paymentVisa: Boolean = false,
    val paymentMastercard: Boolean = false,
    val paymentAmex: Boolean = false,
    val paymentDiscover: Boolean = false,
    val paymentCheck: Boolean = false,
    val paymentPaypal: Boolean = false,
    val paymentFinancing: Boolean = false
)
