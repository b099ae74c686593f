/*
 * Folds dispatched actions into AppReviewBarState. It counts lead, message, review and profile
 * activity that enjoyingPromptDisplayed compares against its thresholds, moves currentStep between
 * intro, rating and feedback, and clears the counts when the bar is dismissed. Apart from the
 * clock read on dismissal, the result depends only on the incoming state and action, and any
 * unmatched action returns the state unchanged.
 */
package com.pelvatia.sp.ui.appreviewbar

import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadNotesResponse
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadStatusResponse
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.SendMessageSuccess
import com.pelvatia.sp.data.redux.api.mobile.RespondToReviewSuccess
import com.pelvatia.sp.data.redux.api.mobile.SaveHoursResponse
import com.pelvatia.sp.ui.editprofilecontactinfo.SaveCompanyInfoSuccess
import com.pelvatia.sp.ui.editprofilecontactinfo.UploadLogoResponse
import com.pelvatia.sp.ui.leaddetails.LeadDetailsMessageTapped
import com.pelvatia.sp.ui.leaddetails.LeadEmailTapped
import com.pelvatia.sp.ui.leaddetails.LeadPhoneNumberTapped
import org.threeten.bp.ZonedDateTime

/**
 * Step changes copy the state, so the counters survive a move from rating to feedback. Every
 * dispatch counts, with no deduplication: tapping a lead's phone number twice and then saving
 * notes gives leadDetailsActions 3, two short of the 5 that Lead Details needs.
 */
fun reduceAppReviewBarState(state: AppReviewBarState, action: Any): AppReviewBarState {
    // Dismissal builds a fresh state rather than copying. It zeroes every counter, resets currentStep to
    // "intro" and sets lastShown to now. Each listed action adds one to its counter. The five lead
    // detail actions share leadDetailsActions, and the three profile saves share profileEdit.
    return when (action) {
        is ToAppReviewRating -> state.copy(currentStep = "rating")
        is ToAppReviewFeedback -> state.copy(currentStep = "feedback")
        is DismissAppReviewBar -> AppReviewBarState(
            lastShown = ZonedDateTime.now(),
            leadDetailsActions = 0,
            messagesSentActions = 0,
            reviewResponses = 0,
            profileEdit = 0,
            currentStep = "intro"
        )

        // Available Actions:
        is LeadPhoneNumberTapped -> state.copy(leadDetailsActions = state.leadDetailsActions.plus(1))
        is LeadEmailTapped -> state.copy(leadDetailsActions = state.leadDetailsActions.plus(1))
        is UpdateLeadNotesResponse -> state.copy(leadDetailsActions = state.leadDetailsActions.plus(1))
        is UpdateLeadStatusResponse -> state.copy(leadDetailsActions = state.leadDetailsActions.plus(1))
        is LeadDetailsMessageTapped -> state.copy(leadDetailsActions = state.leadDetailsActions.plus(1))
        is SendMessageSuccess -> state.copy(messagesSentActions = state.messagesSentActions.plus(1))

        is RespondToReviewSuccess -> state.copy(reviewResponses = state.reviewResponses.plus(1))

        is SaveCompanyInfoSuccess -> state.copy(profileEdit = state.profileEdit.plus(1))
        is UploadLogoResponse -> state.copy(profileEdit = state.profileEdit.plus(1))
        is SaveHoursResponse -> state.copy(profileEdit = state.profileEdit.plus(1))
        else -> state
    }
}
