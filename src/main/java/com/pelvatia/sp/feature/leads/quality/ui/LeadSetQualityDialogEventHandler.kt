/*
 * Turns the quality dialog's dismissal and star choice into store actions, reading the lead and
 * the completion action from the store's current dialog state. A five-star rating leads to the
 * feedback success dialog, and any other rating leads to the feedback dialog; both are dispatched
 * through delayedAction.
 */
package com.pelvatia.sp.feature.leads.quality.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeaDetailsFeedbackSuccessDialogActions
import com.pelvatia.sp.feature.leaddetails.feedback.domain.ToLeadDetailsFeedbackDialog
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackSuccessDialogAnalytics
import com.pelvatia.sp.util.delayedAction
import javax.inject.Inject

@ApplicationScope
class LeadSetQualityDialogEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val leadDetailsFeedbackSuccessDialogActions: LeaDetailsFeedbackSuccessDialogActions,
    private val analytics: ALAnalytics
){
    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onRatingChosen(rating: Long) {
        // Without a lead in the dialog state, nothing is logged or dispatched.
        val lead = store.currentState().leadSetQualityDialogState.lead ?: return
        val onCompleteAction = store.currentState().leadSetQualityDialogState.onCompleteAction
        if (rating == 5L) {
            LeadDetailsFeedbackSuccessDialogAnalytics.onSuccessDialogShown(analytics, store.currentState())
            val leadId = lead.leadId
            val feedbackId = lead.feedback?.feedbackId
            store.dispatch(delayedAction(leadDetailsFeedbackSuccessDialogActions.showFeedbackSuccessDialog(onCompleteAction, leadId, feedbackId), 800))
        } else {
            // Ratings other than 5 carry the rating, the lead and the completion action into the
            // feedback dialog.
            store.dispatch(delayedAction(ToLeadDetailsFeedbackDialog(rating, lead, onCompleteAction), 800))
        }
    }
}
