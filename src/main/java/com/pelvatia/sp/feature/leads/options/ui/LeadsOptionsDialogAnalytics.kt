/*
 * Sends tap analytics for the leads options dialog's archive, unarchive and read-status choices,
 * each tagged with the lead id; loading the screen records nothing.
 */
package com.pelvatia.sp.feature.leads.options.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object LeadsOptionsDialogAnalytics : ScreenAnalytics<AppState> {

    /**
     * Empty body, so no load event is sent.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {}

    fun onOptionArchive(analytics: ALAnalytics, state: AppState, leadId: Long) {
        // Passes the description and location to the shared helper, and the block adds leadId.
        analytics.sendItemTappedEvent(state, "submit archive lead", "leads") {
            putValue("leadId", leadId)
        }
    }

    fun onOptionChangeReadStatusClicked(analytics: ALAnalytics, state: AppState, leadId: Long, isRead: Boolean) {
        // Builds the event by hand instead of using sendItemTappedEvent, so the description can
        // vary with isRead.
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(state)
                putValue("activityLocation", "leads")
                putValue("leadId", leadId)
                putValue(
                    "description",
                    if (isRead) "submit mark lead read" else "submit mark lead unread"
                )
            }
        }
    }

    fun onOptionUnarchive(analytics: ALAnalytics, state: AppState, leadId: Long) {
        analytics.sendItemTappedEvent(state, "submit unarchive lead ", "leads") {
            putValue("leadId", leadId)
        }
    }
}
