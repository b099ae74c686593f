package com.pelvatia.sp.data.redux.session

/** The business's payment processors as the gateway returns them. */
data class PaymentProcessorsResponse(val processors: List<PaymentProcessor>)

object GetPaymentProcessorsRequest

object GetPaymentProcessorsError

object SetPaymentProcessorsRequest

object SetPaymentProcessorsError

/** The processors were loaded or changed; the session keeps them. */
data class PaymentProcessorsSuccess(val processors: List<PaymentProcessor>)
