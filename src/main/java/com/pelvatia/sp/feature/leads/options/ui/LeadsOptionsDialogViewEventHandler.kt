/*
 * Maps the leads options sheet's taps to store dispatches: dismissal goes back, and each option
 * logs analytics for the lead in the options dialog state before dispatching the matching
 * LeadOptionsDialogActionCreator action, which does the network work.
 */
package com.pelvatia.sp.feature.leads.options.ui

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leads.options.domain.LeadOptionsDialogActionCreator
import javax.inject.Inject

@ApplicationScope
class LeadsOptionsDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val leadOptionsDialogActionCreator: LeadOptionsDialogActionCreator,
    @Suppress("unused") private val resources: Resources,
    private val analytics: ALAnalytics
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    /** Flips the lead's read state. */
    fun onChangeReadStatusTapped() {
        val state = store.currentState().leadsOptionsDialogState
        // The new value is the opposite of the stored one: isRead true sends
        // updateLeadRead(false). Without a lead id the analytics are skipped but the action is
        // still dispatched.
        val markRead = !state.isRead
        state.leadId?.let {
            LeadsOptionsDialogAnalytics.onOptionChangeReadStatusClicked(analytics, store.currentState(), it, markRead)
        }
        store.dispatch(leadOptionsDialogActionCreator.updateLeadRead(markRead))
    }

    /** Archives an unarchived lead and unarchives an archived one. */
    fun onArchiveTapped() {
        val state = store.currentState().leadsOptionsDialogState
        state.leadId?.let {
            if (state.isArchived) {
                LeadsOptionsDialogAnalytics.onOptionUnarchive(analytics, store.currentState(), it)
            } else {
                LeadsOptionsDialogAnalytics.onOptionArchive(analytics, store.currentState(), it)
            }
        }
        // The same isArchived flag picks both the analytics event and the new value, so the two
        // agree.
        store.dispatch(leadOptionsDialogActionCreator.updateLeadArchived(!state.isArchived))
    }
}
