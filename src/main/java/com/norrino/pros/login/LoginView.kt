/*
 * Declares what a login screen must provide: progress, keyboard, error and enrollment dialogs, and
 * navigation targets that the login presenter invokes.
 */
package com.norrino.pros.login

import com.norrino.pros.mvp.MvpView

interface LoginView : MvpView {

    fun showLogInProgress()

    fun hideLogInProgress()

    fun navigateToRouter()

    fun navigateToHandy()

    fun finish()

    fun navigateBackToValueProposition()

    fun showErrorDialog(message: String)

    fun showBadSpEnrollmentStatusDialog()

    fun hideSoftKeyboard()

    fun navigateToFindAccount()

    fun launchSpaEnrollmentWebPage(uri: String)

}
