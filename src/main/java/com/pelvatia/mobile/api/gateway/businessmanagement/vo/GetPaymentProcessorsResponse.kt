/*
 * The payment processors answered, an empty list by default.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class GetPaymentProcessorsResponse(val processors: List<PaymentProcessor> = emptyList())
