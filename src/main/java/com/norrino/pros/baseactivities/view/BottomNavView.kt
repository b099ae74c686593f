/*
 * Contract a bottom-navigation screen fulfils so its presenter can switch tabs, update badge
 * counts and control the bar, on top of the base MVP and connectivity-notice callbacks.
 */
package com.norrino.pros.baseactivities.view

import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState
import com.norrino.pros.connectivity.InformConnectivityView
import com.norrino.pros.mvp.MvpView

interface BottomNavView: MvpView, InformConnectivityView {

    fun navigateToHome()

    fun navigateToLeads(clearFilter: Boolean)

    fun navigateToOppCenter()

    fun navigateToMessages()

    /**
     * Callers that omit the flag pass false.
     */
    fun navigateToReviews(fromBottomNav: Boolean = false)

    fun navigateToSettings()

    fun updateUnreadLeadCount(count: Int)

    fun updateOppCenterUnreadCount(count: Int)

    fun updateUnreadConversationsCount(count: Int)

    fun updateUnfulfilledOnboardingCallouts(count: Int)

    fun navigateToBack()

    fun setSelectedTab(tab: BottomNavState)

    fun finish()

    fun removeToolbarElevation()
}
