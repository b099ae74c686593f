package com.norrino.pros.payment.request

/** No-op callback for the payment methods check. */
object CheckPaymentMethodsNoop : () -> Unit { override fun invoke() {} }
