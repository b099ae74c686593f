/*
 * Blocks while fetching the provider's invoice count; a failed lookup yields 0 instead of an
 * error.
 */
package com.norrino.pros.payment.payforall.main

internal class InvoiceCountLookup(private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> Int {
    override fun invoke(): Int {
        return outer.spInfoManager.getInvoiceCount()
                .onErrorReturnItem(0).blockingGet()
    }
}
