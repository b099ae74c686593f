/*
 * Builds the async actions behind the leads list options sheet. Each reads the service provider id
 * and the lead or activity id from the options dialog state, returns silently if either is
 * missing, runs the gateway call on the io scheduler and dispatches follow-ups on the main thread.
 * Archiving goes through LeadsRepository and read state straight through RxLeadGatewayApi; a
 * failure shows a short snackbar.
 */
package com.pelvatia.sp.feature.leads.options.domain

import android.content.res.Resources
import com.google.android.material.snackbar.Snackbar
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leads.domain.LeadsRepository
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.leads.LeadArchivedOrUnArchived
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The leads list's per-lead options; each acts on the lead the options dialog was opened for.
 */
@ApplicationScope
class LeadOptionsDialogActionCreator @Inject constructor(
    private val leadGatewayApi: RxLeadGatewayApi,
    private val leadsScreenActionCreator: LeadsScreenActionCreator,
    private val leadsRepository: LeadsRepository,
    private val unreadCountsActionCreator: UnreadCountsActionCreator,
    private val resources: Resources
) {

    /** Archives or unarchives the lead, then reloads the leads list. */
    fun updateLeadArchived(archived: Boolean) = authedAsyncAction {
        val spId = currentState.session.sp?.id ?: return@authedAsyncAction
        val leadId = currentState.leadsOptionsDialogState.leadId ?: return@authedAsyncAction
        leadsRepository.updateLeadArchiveByServiceProviderId(spId, leadId, archived)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // LeadArchivedOrUnArchived is dispatched only when archiving; unarchiving relies
                // on the reload alone. Example: archived true with leadId 42 dispatches
                // LeadArchivedOrUnArchived(42), then the reload.
                if (archived) dispatch(LeadArchivedOrUnArchived(leadId))
                dispatch(leadsScreenActionCreator.reloadAllLeads())
            }, {
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_leads_archive_error), Snackbar.LENGTH_SHORT))
            })
    }

    /** Marks the lead's activity read or unread, then reloads the leads list and the unread counts. */
    fun updateLeadRead(read: Boolean) = authedAsyncAction {
        val spId = currentState.session.sp?.id ?: return@authedAsyncAction
        val activityId = currentState.leadsOptionsDialogState.activityId ?: return@authedAsyncAction
        // Read state is keyed by activityId, not leadId, so a dialog state with a lead but no
        // activity does nothing.
        leadGatewayApi.updateLeadRead(spId, activityId, read)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dispatch(leadsScreenActionCreator.reloadAllLeads())
                // Unread counts are reloaded as well, since flipping read state changes them.
                dispatch(unreadCountsActionCreator.loadUnreadCounts())
            }, {
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), Snackbar.LENGTH_SHORT))
            })
    }
}
