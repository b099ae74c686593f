/*
 * Wraps the first payment method in a Maybe that is evaluated on subscription. An empty list makes
 * the callable return null, so the Maybe completes without a value.
 */
package com.norrino.pros.payment.manager

import com.norrino.pros.payment.model.PaymentMethod
import io.reactivex.Maybe
import io.reactivex.MaybeSource

object FirstPaymentMethodMaybe : (List<PaymentMethod>) -> MaybeSource<PaymentMethod> {
    override fun invoke(methods: List<PaymentMethod>) =
            Maybe.fromCallable<PaymentMethod> { methods.firstOrNull() }
}
