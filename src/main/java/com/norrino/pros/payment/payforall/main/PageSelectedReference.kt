/*
 * Adapts a RequestAndTrackPaymentsPresenter.Default into a one-argument function, so a Page passed
 * to invoke goes straight to that presenter's onPageSelected.
 */
package com.norrino.pros.payment.payforall.main

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be a RequestAndTrackPaymentsPresenter.Default, because invoke casts it and
 * throws otherwise.
 */
private class PageSelectedReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RequestAndTrackPaymentsPresenter.Default::class.java, "onPageSelected", "onPageSelected(Lcom/norrino/pros/payment/payforall/main/RequestAndTrackPaymentsPresenter\$Page;)V", 0),
    Function1<RequestAndTrackPaymentsPresenter.Page, Any?> {
    override fun invoke(p0: RequestAndTrackPaymentsPresenter.Page) {
        (this.receiver as RequestAndTrackPaymentsPresenter.Default).onPageSelected(p0)
    }
}
