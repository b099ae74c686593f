/*
 * Holds the state and one-shot events for the connected-number edit screen. Its initializer fills
 * uiState from navigation arguments in the SavedStateHandle and records a screen view. Delete
 * clicks only log analytics and request the confirmation dialog. deleteConnectedNumber then calls
 * the repository, brackets the call with loading events, and answers with a result event or an
 * error event. Every event goes through postEvent, which emits it from a new coroutine in
 * viewModelScope.
 */
package com.norrino.pros.connectednumbers.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumber
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EditConnectedNumbersViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val connectedNumbersRepository: ConnectedNumbersRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {
    private val _loadingState = MutableSharedFlow<EditConnectedNumbersLoadingState>()
    val loadingState: SharedFlow<EditConnectedNumbersLoadingState> = _loadingState.asSharedFlow()
    /**
     * With no replay or buffer, emit waits for active collectors, and an event emitted while
     * nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<EditEffect>()
    val event: SharedFlow<EditEffect> = _event.asSharedFlow()
    /**
     * Starts from UiState defaults and is replaced once in init; nothing in this class changes it
     * afterwards.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    init {
        analyticsInterface.trackScreen(SCREEN_NAME)
        // Missing arguments fall back to empty strings and false, so isLast defaults to false.
        _uiState.update {
            it.copy(
                phoneNumber = savedStateHandle.get<String>("phoneNumber").orEmpty(),
                spId = savedStateHandle.get<String>("spId").orEmpty(),
                brand = savedStateHandle.get<String>("brand").orEmpty(),
                name = savedStateHandle.get<String>("name").orEmpty(),
                active = savedStateHandle.get<Boolean>("active") ?: false,
                isLast = savedStateHandle.get<Boolean>("isLast") ?: false,
            )
        }
    }

    /**
     * The repository flow and the operators above flowOn run on the IO dispatcher, while postEvent
     * still emits from viewModelScope. launchIn ties the work to the view model, so clearing it
     * cancels an unfinished delete.
     */
    fun deleteConnectedNumber() {
        // uiState is read once, when the delete starts. Spaces, dashes and parentheses are
        // stripped, so (555) 123-4567 is sent as 5551234567. The brand argument is fixed to LEADS,
        // while the ConnectedNumber keeps its own brand from state.
        uiState.value.let { state ->
            connectedNumbersRepository.deleteConnectedNumber(
                connectedNumber = ConnectedNumber(
                    phoneNumber = state.phoneNumber
                        .replace(" ", "")
                        .replace("-", "")
                        .replace("(", "")
                        .replace(")", ""),
                    spId = state.spId,
                    brand = state.brand,
                    name = state.name,
                    active = state.active,
                ),
                brand = "LEADS"
            )
        }.onStart {
            // onStart shows the overlay before the repository flow is collected. onCompletion
            // hides it once the flow ends by success, exception or cancellation.
            postEvent(EditEffect.ShowLoading(true))
        }.onCompletion {
            postEvent(EditEffect.ShowLoading(false))
        }.onEach { result ->
            if (result) {
                // A true result sends the success string id for the previous screen to show. A
                // false result is handled like a failure and shows the generic error.
                postEvent(EditEffect.SetResult(R.string.connected_numbers_success_deleted_toast))
            } else {
                postEvent(EditEffect.ShowError(resourceProvider.getString(R.string.connected_numbers_generic_error)))
            }
        }.catch {
            // catch sits below onEach and onCompletion, so it also handles exceptions thrown while
            // handling the result; the flow then ends without rethrowing.
            postEvent(EditEffect.ShowError(resourceProvider.getString(R.string.connected_numbers_generic_error)))
        }.flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    // region Actions
    fun onBackClicked() {
        // Logs the back tap before asking the screen to pop the back stack.
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.MANAGE_CONNECTED_NUMBER.description,
            message = AnalyticsUserAction.CONNECTED_NUMBERS_BACK.description,
        )

        postEvent(EditEffect.NavigateBack)
    }

    /**
     * The delete starts only when the dialog's positive button calls deleteConnectedNumber.
     */
    fun onDeleteClicked() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.MANAGE_CONNECTED_NUMBER.description,
            message = AnalyticsUserAction.CONNECTED_NUMBERS_DELETE.description,
        )

        // Besides the screen action, the tap is also sent as a MobileItemClick event.
        analyticsInterface.trackEvent(
            event = MobileItemClick(
                clickDescription = AnalyticsUserAction.DELETE_CONNECTED_NUMBER.description,
            )
        )

        postEvent(EditEffect.ShowDeleteConfirmationDialog)
    }

    // endregion

    // region Helper Methods
    private fun postEvent(event: EditEffect) {
        // Launching a coroutine lets non-suspending callers post events even though emit may
        // suspend while collectors receive.
        viewModelScope.launch {
            _event.emit(event)
        }
    }
    // endregion

    companion object {
        /**
         * Passed to trackScreen once per view model instance, in init.
         */
        private const val SCREEN_NAME = "Manage connected number"
    }
}
