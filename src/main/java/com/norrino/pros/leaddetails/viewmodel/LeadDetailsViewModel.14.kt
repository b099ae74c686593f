package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.data.isCalled
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    private var leadId: Long = 0L

    fun onClickMarkAsCalled(event: String) {
        trackEvent(event)
        // Nothing runs until launchIn. The work is tied to viewModelScope and is cancelled when
        // the ViewModel is cleared.
        flow<Unit> {
            // Only ask the server to mark the lead when the cached one is not yet marked as called
            var lead = getLeadData()?.lead?.takeIf { it.isCalled() }
            if (lead == null) {
                lead = getLeadData()?.lead?.let {
                    getLeadDetailsManager().markAsCalled(it).i()
                }
            }
            // An already-called cached lead is also stored as loaded from the API. With no cached
            // lead, this stores null.
            setLeadData(lead?.let { LeadData(it, LeadData.LoadedFrom.API) })
            // Reads back the data just stored, so notifications are cleared for the updated lead.
            getLeadData()?.lead?.let {
                getLocalPushNotificationManager().clearNotificationsForLead(it.leadId, true)
            } ?: kotlin.run {
                Timber.d("no lead data")
            }
            refreshAfterUpdate2()
            refreshProLead()
        }
            .catch { e ->
                Timber.e(e, "Error marking lead as called")
                postEvent(LeadDetailsAction.ShowMarkAsCalledError)
            }
            .onStart {
                postEvent(LeadDetailsAction.ShowLoadingDialog(R.string.loading_dialog))
            }
            .onCompletion {
                // Runs after success and after a caught error, so the loading dialog shown in
                // onStart is always dismissed.
                postEvent(LeadDetailsAction.DismissLoadingDialog)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }
}
