/*
 * Declares the presenter for the help screen: support calls and the feedback e-mail.
 */
package com.norrino.pros.settings.help

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter

interface HelpPresenter : BottomNavPresenter<HelpView> {
    fun callCustomerSupport()
    fun startFeedbackEmailActivity()
}
