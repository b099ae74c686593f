/*
 * Declares the help screen view: it binds non-null device and account details, places a support
 * call, and starts the feedback e-mail.
 */
package com.norrino.pros.settings.help

import com.norrino.pros.baseactivities.view.BottomNavView

interface HelpView : BottomNavView {
    fun bindData(
        manufacturer: String,
        model: String,
        carrier: String,
        accountNumber: String,
        osVersion: String,
        appVersion: String
    )

    fun callCustomerSupport()
    fun startFeedbackEmailActivity()
}
