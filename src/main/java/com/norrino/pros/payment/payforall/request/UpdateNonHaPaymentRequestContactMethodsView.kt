/*
 * Declares what the contact-method screen must do: show the phone and email choices, each mapped
 * to whether it is selected, and close while handing back the final selections.
 */
package com.norrino.pros.payment.payforall.request

import com.norrino.pros.mvp.MvpView

interface UpdateNonHaPaymentRequestContactMethodsView : MvpView {
    fun showContactMethods(
        phones: Map<String, Boolean>,
        emails: Map<String, Boolean>
    )

    fun finishAndReturn(
        phones: Map<String, Boolean>,
        emails: Map<String, Boolean>
    )
}
