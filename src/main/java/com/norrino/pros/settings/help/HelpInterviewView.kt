/*
 * Declares the actions of the help menu screen: one method per topic, help center navigation, and
 * showing or hiding the credit request and link-a-business entries.
 */
package com.norrino.pros.settings.help

import com.norrino.pros.baseactivities.view.BottomNavView

interface HelpInterviewView : BottomNavView {
    fun requestCredit()
    fun showHelpRequestCredit()
    fun hideHelpRequestCredit()
    fun getBillingHelp()
    fun navigateToHelpCenter()
    fun navigateToIntercomLinkBizWebView()
    fun pauseLeads()
    fun adjustMembership()
    fun reportBug()
    fun requestFeature()
    fun hideLinkABusiness()
    fun showLinkABusiness()
}
