/*
 * Processor list answered when setting the primary processor, empty by default.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class SetPrimaryPaymentProcessorResponse(val processors: List<PaymentProcessor> = emptyList())
