/*
 * Turns user actions from the feedback dialog into store dispatches, reading the current AppState
 * at the moment of each call to decide what to send. Where analytics apply, the event is logged
 * before the navigation or dialog action is dispatched. As an application-scoped type, one
 * instance serves every dialog view.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.ui

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeadDetailsFeedbackDialogActionCreator
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class LeadDetailsFeedbackDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val leadFeedbackActionCreator: LeadDetailsFeedbackDialogActionCreator,
    private val resources: Resources,
    private val analytics: ALAnalytics) {

    /**
     * Does nothing when the dialog state has no lead. Otherwise it dispatches GoBack before
     * returning to lead details with that lead's id.
     */
    fun onDismiss() {
        store.currentState().leadDetailsFeedbackDialogState.lead?.let {
            val leadId = it.leadId
            store.dispatch(GoBack())
            store.dispatch(leadDetailsScreenActionCreator.backToLeadDetailsFromFeedback(leadId))
        }
    }

    fun onEditServiceAreaTapped() {
        LeadDetailsFeedbackDialogAnalytics.onFeedbackEditServiceAreaTapped(analytics, store.currentState())
        store.dispatch(leadFeedbackActionCreator.toEditServiceAreaScreen())
    }

    fun onEditServicesTapped() {
        LeadDetailsFeedbackDialogAnalytics.onFeedbackEditServicesTapped(analytics, store.currentState())
        store.dispatch(leadFeedbackActionCreator.toEditServicesScreen())
    }

    /**
     * Save versus edit depends on whether the lead's existing feedback has an id. A null lead or
     * null feedback also counts as no feedback, so saveLeadFeedbackBySpId is used; only a non-null
     * feedbackId leads to editLeadFeedback.
     */
    fun onSaveOrEditLeadFeedback(reason: String, notes: String?) {
        if (store.currentState().leadDetailsFeedbackDialogState.lead?.feedback?.feedbackId == null) {
            store.dispatch(leadFeedbackActionCreator.saveLeadFeedbackBySpId(reason, notes))
        } else {
            store.dispatch(leadFeedbackActionCreator.editLeadFeedback(reason, notes))
        }
    }

    /**
     * Archiving is not dispatched here. markLeadAsArchived() builds the action now, and it is
     * passed as the confirm dialog's positive button action.
     */
    fun onArchiveTapped() {
        LeadDetailsFeedbackDialogAnalytics.onArchiveTapped(analytics, store.currentState())
        store.dispatch(ShowAlertDialog(
            title = resources.getString(R.string.leads_archive_header),
            negativeButtonText = resources.getString(R.string.leads_archive_cancel),
            positiveButtonText = resources.getString(R.string.leads_options_archive),
            positiveButtonAction = leadFeedbackActionCreator.markLeadAsArchived()))
    }
}
