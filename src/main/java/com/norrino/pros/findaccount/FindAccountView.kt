/*
 * Calls a presenter makes back into FindAccountActivity: switching forms, showing or hiding the
 * progress and error dialogs, limiting phone input and opening the confirmation screen.
 */
package com.norrino.pros.findaccount

import android.text.InputFilter
import com.norrino.pros.mvp.MvpView

interface FindAccountView : MvpView {

    fun toggleLayout(showEmailAddressLayout: Boolean, showPhoneLayout: Boolean)

    fun showProgressDialog()

    fun dismissProgressDialog()

    fun showErrorDialog(message: String)

    fun dismissErrorDialog()

    fun setPhoneFilter(filter: InputFilter)

    fun navigateToFindAccountConfirmation(usingEmail: Boolean, contactInfo: String)
}
