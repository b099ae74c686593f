/*
 * Retry action that makes the presenter run reload again.
 */
package com.norrino.pros.payment.payforall.main

internal class ReloadRetry(private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> Unit {
    override fun invoke() {
        outer.reload()
    }
}
