/*
 * Blocks while checking for any payment method on file; a failed fetch counts as an empty list, so
 * the result is false.
 */
package com.norrino.pros.payment.payforall.main

internal class ReloadHasPaymentMethods(private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> Boolean {
    override fun invoke(): Boolean {
        return outer.paymentManager.getPaymentMethods()
                .onErrorReturnItem(emptyList()).blockingGet().isNotEmpty()
    }
}
