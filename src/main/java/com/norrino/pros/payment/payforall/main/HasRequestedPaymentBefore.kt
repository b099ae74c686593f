/*
 * Blocks while checking whether the provider has requested a payment before; any lookup error
 * counts as false.
 */
package com.norrino.pros.payment.payforall.main

internal class HasRequestedPaymentBefore(private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> Boolean {
    override fun invoke(): Boolean {
        return outer.paymentManager.hasRequestedPaymentBefore().onErrorReturnItem(false).blockingGet()
    }
}
