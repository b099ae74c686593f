/*
 * Screen analytics for the feedback success dialog. onLoad sends nothing, so the screen event goes
 * out only when onSuccessDialogShown is called.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object LeadDetailsFeedbackSuccessDialogAnalytics : ScreenAnalytics<AppState> {

    const val SCREEN_NAME = "lead feedback submitted - 5 stars"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    }

    /**
     * Takes the lead id from leadDetailsScreenState, not from the feedback dialog state, and sends
     * the screen name both as the name and as a "name" property.
     */
    fun onSuccessDialogShown(analytics: ALAnalytics, appState: AppState) {
        val leadId = appState.leadDetailsScreenState.leadId
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(appState)
                putValue("name", SCREEN_NAME)
                putValue("leadId", leadId)
            }
        }
    }
}
