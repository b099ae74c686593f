/*
 * Requests FindAccountActivity sends to switch between the email and phone forms, submit trimmed
 * input, go back, and choose the starting form.
 */
package com.norrino.pros.findaccount

import com.norrino.pros.mvp.MvpPresenter

interface FindAccountPresenter : MvpPresenter<FindAccountView> {

    fun unifiedAccountRecoveryTestEnabled(): Boolean

    fun usePhoneNumberInstead()

    fun useEmailInstead()

    fun findAccountViaPhoneNumber(phoneNumber: String?)

    fun findAccountViaEmail(emailAddress: String?)

    fun onBackPressed()
}
