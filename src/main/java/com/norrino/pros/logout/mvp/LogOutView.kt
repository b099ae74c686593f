/*
 * Callbacks the log-out presenter drives: show progress, then open one login screen.
 */
package com.norrino.pros.logout.mvp

import com.norrino.pros.mvp.MvpView

interface LogOutView : MvpView {

    fun showProgressBar()

    fun goToLogInScreen(unauthorized: Boolean, invalidSp: Boolean)

    fun goToValuePropositionLogInScreen()

}
