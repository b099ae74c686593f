/*
 * Sends screen-view and item-tapped analytics events for the lead feedback dialog. Each event
 * carries user and SP ID properties from the passed AppState plus the lead ID where known. The
 * object holds no state, so every call reads the state it is given.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object LeadDetailsFeedbackDialogAnalytics : ScreenAnalytics<AppState> {

    /**
     * prevState is unused, and the lead ID is read from the lead details screen state rather than
     * from the dialog state.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {

        val leadId = currentState.leadDetailsScreenState.leadId

        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("leadId", leadId)
            }
        }
    }

    fun onFeedbackOtherScreenShown(analytics: ALAnalytics, state: AppState) {

        val leadId = state.leadDetailsScreenState.leadId

        analytics.sendScreen {
            name { SCREEN_NAME_FEEDBACK_OTHER }
            properties {
                putUserAndSPIDProps(state)
                putValue("leadId", leadId)
            }
        }

    }

    fun onFeedbackEditServicesTapped(analytics: ALAnalytics, state: AppState) = analytics.sendItemTappedEvent(
        state,
        "view categories screen",
        SCREEN_NAME_FEEDBACK_EDIT_SERVICES
    )

    fun onFeedbackEditServiceAreaTapped(analytics: ALAnalytics, state: AppState) = analytics.sendItemTappedEvent(
        state,
        "view service areas screen",
        SCREEN_NAME_FEEDBACK_EDIT_SERVICE_AREA
    )

    fun onFeedbackSuccessScreenShown(analytics: ALAnalytics, state: AppState, reason: String) {

        // Reasons that aren't recognized send no screen event
        val screenName: String = when (reason) {
            "Potential spam" -> SCREEN_NAME_FEEDBACK_SUBMITTED
            "Customer unresponsive" -> SCREEN_NAME_FEEDBACK_SUBMITTED
            "Out of service area" -> SCREEN_NAME_FEEDBACK_EDIT_SERVICE_AREA
            "Other" -> SCREEN_NAME_FEEDBACK_SUBMITTED
            "Low-value job" -> SCREEN_NAME_FEEDBACK_SUBMITTED
            "I don't do this work" -> SCREEN_NAME_FEEDBACK_EDIT_SERVICES
            else -> return
        }

        // The dialog may have no lead, so the ID is nullable and putValueIfNotNull then omits the
        // property.
        val leadId = state.leadDetailsFeedbackDialogState.lead?.leadId

        analytics.sendScreen {
            name { screenName }
            properties {
                putUserAndSPIDProps(state)
                putValueIfNotNull("leadId", leadId)
            }
        }
    }

    fun onArchiveTapped(analytics: ALAnalytics, state: AppState) = analytics.sendItemTappedEvent(
        state,
        "submit archive lead",
        SCREEN_NAME_FEEDBACK_SUBMITTED
    ) {
        putValueIfNotNull("leadId", state.leadDetailsFeedbackDialogState.lead?.leadId)
    }

    /**
     * Public, unlike the other screen names, so code outside this object can refer to it.
     */
    const val SCREEN_NAME = "lead feedback - select reason for rating"
    private const val SCREEN_NAME_FEEDBACK_EDIT_SERVICES = "lead feedback submitted - 1-4 stars - update services offered option shown"
    private const val SCREEN_NAME_FEEDBACK_EDIT_SERVICE_AREA = "lead feedback submitted - 1-4 stars - edit service area option shown"
    private const val SCREEN_NAME_FEEDBACK_OTHER = "poorly rated lead - enter a reason in freeform text"
    private const val SCREEN_NAME_FEEDBACK_SUBMITTED = "lead feedback submitted - 1-4 stars"
}
