/*
 * Backs a lead message detail screen. It takes the message activity and the lead from the
 * navigation arguments and turns them into display strings in UiState once an entity id arrives
 * from the repository. It also emits one-shot navigation events for back and reply. onViewCreated
 * marks the message as read unless it is already viewed or was sent by that entity id. Both flows
 * run in viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.norrino.pros.leaddetails.views.leadmessage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

@HiltViewModel
class LeadMessageDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val spInfoRepository: SpInfoRepository,
    private val dateUtility: DateFormatter,
    private val leadDetailsManager: LeadDetailsManager,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val safeArgs = LeadMessageDetailFragmentArgs.fromSavedStateHandle((savedStateHandle))

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<LeadMessageNavigation>()
    val event = _event.asSharedFlow()

    /**
     * Uses an empty LeadActivity when the argument is absent, so reads of its fields never start
     * from a null activity.
     */
    val messageLeadActivity by lazy { safeArgs.message ?: LeadActivity() }

    private val spLead by lazy { safeArgs.spLead ?: SpLead() }

    fun applyMessageData(entityId: Long) {
        val consumerName = "${spLead.consumerFirstName} ${spLead.consumerLastName}"

        // The list of three is destructured in order. If fromUserId equals entityId, the labels
        // read set_to, then the consumer name, then "sent". Otherwise they read the consumer name,
        // then set_to, then "received".
        val (strPreFrom, strFrom, strTo) = if (messageLeadActivity.fromUserId == entityId) {
            listOf(
                resourceProvider.getString(R.string.lead_message_set_to),
                consumerName,
                resourceProvider.getString(R.string.lead_message_detail_sent),
            )
        } else {
            listOf(
                consumerName,
                resourceProvider.getString(R.string.lead_message_set_to),
                resourceProvider.getString(R.string.lead_message_detail_received),
            )
        }

        // Replaces the whole state instead of copying it. A null createDate shows the current
        // time, and a null subject or message becomes empty. The last flag is true only when the
        // message was addressed to entityId.
        _uiState.update {
            UiState(
                strPreFrom,
                strFrom,
                strTo,
                dateUtility.formatLeadDateTime(
                    messageLeadActivity.createDate ?: Date()
                ),
                messageLeadActivity.subject ?: "",
                messageLeadActivity.message ?: "",
                messageLeadActivity.toUserId == entityId,
            )
        }
    }

    fun bindMessageData() {
        // Each emitted id rebuilds the state. map is used only for its side effect, and any error
        // is logged and ends the collection.
        spInfoRepository.entityIdFlow2
            .map(::applyMessageData)
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun onBackClick() {
        viewModelScope.launch {
            // If no collector is subscribed, the event is dropped, because the shared flow has no
            // replay.
            _event.emit(LeadMessageNavigation.Finish)
        }
    }

    fun onReplayClick() {
        viewModelScope.launch {
            _event.emit(LeadMessageNavigation.NavigateToReplayMessageScreen(spLead, messageLeadActivity))
        }
    }

    fun onViewCreated() {
        spInfoRepository.entityIdFlow2
            .flatMapLatest {
                if (messageLeadActivity.isViewed || messageLeadActivity.fromUserId == it) {
                    flowOf<Unit>()
                } else {
                    leadDetailsManager.markCommAsRead(messageLeadActivity).toObservable<Unit>().asFlow()
                }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }
}
