/*
 * Turns taps in the lead details "more" dialog into store dispatches: dismissal goes back, email
 * and archive changes come from the dialog's own action creator, and marking unread reuses the
 * leads screen's action creator. Archive, unarchive and mark-unread taps log analytics against the
 * current state before dispatching, and no method waits for the work the dispatched action starts.
 */
package com.pelvatia.sp.feature.leaddetails.options.ui

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leaddetails.options.domain.LeadDetailsOptionsMoreDialogActionCreator
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenAnalytics
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class LeadDetailsOptionsMoreDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val leadsScreenActionCreator: LeadsScreenActionCreator,
    @Suppress("unused") private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val leadDetailsOptionsMoreDialogActionCreator: LeadDetailsOptionsMoreDialogActionCreator,
    @Suppress("unused") private val resources: Resources,
    private val analytics: ALAnalytics
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onEmailTapped() {
        store.dispatch(leadDetailsOptionsMoreDialogActionCreator.sendEmail())
    }

    fun onMarkUnreadTapped() {
        // With no lead open on the details screen the tap does nothing, not even analytics;
        // otherwise this lead is the one handed to markLeadUnread.
        val lead = store.currentState().leadDetailsScreenState.lead ?: return
        LeadDetailsScreenAnalytics.onMarkUnreadTapped(analytics, store.currentState())
        store.dispatch(leadsScreenActionCreator.markLeadUnread(lead))
    }

    fun onArchiveTapped() {
        // Analytics read the state before the archive action is dispatched, so they see the lead
        // as it was before the change.
        LeadDetailsScreenAnalytics.onArchiveLeadTapped(analytics, store.currentState())
        store.dispatch(leadDetailsOptionsMoreDialogActionCreator.markLeadAsArchived())
    }

    fun onUnarchiveTapped() {
        LeadDetailsScreenAnalytics.onUnarchiveLeadTapped(analytics, store.currentState())
        store.dispatch(leadDetailsOptionsMoreDialogActionCreator.markLeadAsUnarchived())
    }
}
