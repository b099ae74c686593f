/*
 * Declares what the help interview screen forwards to its presenter: two checks run in onCreate,
 * one handler per help row, and help center events.
 */
package com.norrino.pros.settings.help

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter

interface HelpInterviewPresenter : BottomNavPresenter<HelpInterviewView> {
    fun checkForUserAttributeBlockCredits()
    fun requestCredit()
    fun getBillingHelp()
    fun pauseLeads()
    fun adjustMembership()
    fun reportBug()
    fun requestFeature()
    fun helpCenterClicked()
    fun onLoadProHelpCenterScreenEvent()
    fun checkForAdsUser()
    fun helpLinkABusinessClicked()
}
