/*
 * Turns each upstream Result of pro lists into one project-details UI state. A failure or an empty
 * list is logged and becomes MessagingProjectDetailsUiState.EMPTY; otherwise the first pro is
 * mapped. The mapper is given a tap callback that launches in the view model's scope, logs the tap
 * and then emits a SeeProjectDetailsTapped event. That callback reads view model state when a tap
 * happens, not when the flow is collected.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.view.mappers.ProToMessagingProjectDetailsUiState
import com.obridex.androidmessaging.view.state.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.view.state.MessagingViewEvent
import com.obridex.androidmessaging.view.utils.emit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class MessagingProjectDetailsFlow(
    private val upstream: Flow<Result<List<Pro>>>,
    private val viewModel: MessagingViewModel,
    private val id: String
) : Flow<MessagingProjectDetailsUiState> {

    override suspend fun collect(collector: FlowCollector<MessagingProjectDetailsUiState>) {
        // Each upstream item yields exactly one emission, so a list of three pros still produces a
        // single state built from the first pro.
        upstream.collect { result ->
            val emission = result.fold(
                onFailure = {
                    Timber.e(it, "Fetching messaging project details failed")
                    MessagingProjectDetailsUiState.EMPTY
                },
                onSuccess = { pros ->
                    val pro = pros.firstOrNull()
                    if (pro == null) {
                        Timber.e("Fetching messaging project details failed: no pros found for spId=$id")
                        MessagingProjectDetailsUiState.EMPTY
                    } else {
                        ProToMessagingProjectDetailsUiState { srOid ->
                            viewModel.viewModelScope.launch {
                                // The id falls back from conversationSid to the current
                                // conversation's sid, then to the literal UNAVAILABLE, so the log
                                // call always gets a non-null value.
                                viewModel.logger.logSeeProjectDetailsTapped(
                                    srOid,
                                    viewModel.conversationSid
                                        ?: viewModel.currentConversation?.sid ?: "UNAVAILABLE"
                                )
                                viewModel._events.emit(
                                    MessagingViewEvent.SeeProjectDetailsTapped(srOid)
                                )
                            }
                        }.map(pro)
                    }
                }
            )

            collector.emit(emission)
        }
    }
}
