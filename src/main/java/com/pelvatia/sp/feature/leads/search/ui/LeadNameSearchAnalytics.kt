/*
 * Sends an item-tapped event when a lead name search is submitted. Loading the screen sends
 * nothing.
 */
package com.pelvatia.sp.feature.leads.search.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object LeadNameSearchAnalytics : ScreenAnalytics<AppState> {

    private val screenName = "open review requests"

    //region Screen Actions
    fun onSearchNameChosen(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "submit search by lead name", "leads")
    }
    //endregion

    //region onLoad
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {}
    //endregion
}
