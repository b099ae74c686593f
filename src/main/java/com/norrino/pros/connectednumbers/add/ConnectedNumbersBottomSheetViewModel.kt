/*
 * Drives a bottom sheet for adding a connected phone number. The typed name and phone are held in
 * private flows and checked when Save is tapped. If the device is online, the code looks up the
 * entity id and posts the number through the repository. Screen state is published as a StateFlow
 * of ConnectedNumbersUiState, and one-off actions such as navigation, errors and prefill go out as
 * ConnectedNumbersEvent values on a SharedFlow. The saved-state flag
 * FROM_MANAGE_CONNECTED_NUMBERS_KEY controls both the phone prefill at creation and what follows a
 * successful save.
 */
package com.norrino.pros.connectednumbers.add

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.connectivity.Connectivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
@Instrumented
class ConnectedNumbersBottomSheetViewModel @Inject constructor(
    state: SavedStateHandle,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val connectivity: Connectivity,
    private val analyticsInterface: AnalyticsInterface,
    private val connectedNumbersRepository: ConnectedNumbersRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * Fixed brand value placed on every ConnectedNumber this class sends.
     */
    private val brand = "LEADS"

    companion object {
        const val CLOSE_TAPPED = "Close Tapped"
        const val SAVE = "Save"
        const val ADD_CONNECTED_NUMBERS = "add connected number"
        const val ADD_ANOTHER_NUMBER = "add another number"
        const val GOT_IT = "got it"
    }

    /**
     * Read once at construction. A missing key counts as false, so prefill runs and a successful
     * save shows the success view inside the sheet.
     */
    private val isFromManageConnectedNumbers: Boolean =
        state.get<Boolean>("FROM_MANAGE_CONNECTED_NUMBERS_KEY") ?: false

    /**
     * Starts with no loading state and the input title and subtitle; a successful save outside the
     * manage flow replaces both texts.
     */
    private val _uiState = MutableStateFlow(ConnectedNumbersUiState(
        viewState = ConnectedNumbersViewState.None,
        title = resourceProvider.getString(com.norrino.sharedcomponents.R.string.connected_numbers_input_title),
        subTitle = resourceProvider.getString(R.string.new_connected_number_add_subtitle)
    ))
    val uiState: StateFlow<ConnectedNumbersUiState> = _uiState.asStateFlow()

    /**
     * Name and phone live outside uiState and are read only in onSaveTapped, so typing does not
     * change the published state.
     */
    private val _nameState = MutableStateFlow("")

    private val _phoneState = MutableStateFlow("")

    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped rather than kept
     * for a later collector.
     */
    private val _events = MutableSharedFlow<ConnectedNumbersEvent>()
    val events: SharedFlow<ConnectedNumbersEvent> = _events.asSharedFlow()

    init {
        prefillPhoneNumber()
    }

    fun onCloseTapped() {
        analyticsInterface.trackEvent(ADD_CONNECTED_NUMBERS, CLOSE_TAPPED)
        sendEvent(ConnectedNumbersEvent.NavigateToBack)
    }

    /**
     * Checks run in order: name, then phone, then connectivity. With a blank name and an invalid
     * phone, only nameError is set and only InvalidNameEvent is sent, because the method returns
     * early.
     */
    fun onSaveTapped() {
        analyticsInterface.trackClick(MobileItemClick(SAVE))
        val phoneNumber = _phoneState.value
        val name = _nameState.value
        if (name.isBlank()) {
            _uiState.update {
                it.copy(nameError = resourceProvider.getString(R.string.connected_numbers_name_error))
            }
            sendEvent(ConnectedNumbersEvent.InvalidNameEvent)
            return
        }

        // A non-empty validator result means the number failed; an empty result means it passed.
        if (PhoneNumberValidator.validatePhoneNumber(phoneNumber).isNotEmpty()) {
            _uiState.update {
                it.copy(phoneError = resourceProvider.getString(R.string.connected_numbers_phone_error))
            }
            sendEvent(ConnectedNumbersEvent.InvalidPhoneNumberErrorEvent)
            return
        }

        // Only a true value takes the network path; any other value ends in the no-internet event.
        if (connectivity.isOnline == true) {
            // Each tap launches its own collection in viewModelScope. flatMapLatest starts a fresh
            // add call for every entity id emitted and cancels the call made for the previous id.
            // The id is passed as spId through toString.
            spInfoRepository.getEntityIdFlow()
                .flatMapLatest {
                    connectedNumbersRepository.addConnectedPhoneNumber(
                        ConnectedNumber(
                            phoneNumber = phoneNumber,
                            spId = it.toString(),
                            name = name,
                            brand = brand
                        )
                    )
                }
                .onStart { _uiState.update { it.copy(viewState = ConnectedNumbersViewState.Loading) } }
                .onCompletion { _uiState.update { it.copy(viewState = ConnectedNumbersViewState.None) } }
                .onEach {
                    // isSuccessful covers any 2xx status; the code then branches on where the
                    // sheet was opened from.
                    if (it.isSuccessful) {
                        // When opened from the manage screen, the sheet simply closes. Otherwise
                        // the sheet switches to its own success view.
                        if (isFromManageConnectedNumbers) {
                            sendEvent(ConnectedNumbersEvent.DismissScreenSuccessEvent)
                        } else {
                            // Hides the input and the Save button and fills the subtitle with the
                            // saved number, so the sheet now acts as a confirmation.
                            _uiState.update {
                                it.copy(
                                    title = resourceProvider.getString(R.string.connected_numbers_success_title),
                                    subTitle = resourceProvider.getFormattedString(
                                        R.string.connected_numbers_success_sub_title,
                                        phoneNumber
                                    ),
                                    isInputVisible = false,
                                    showSaveButton = false
                                )
                            }
                            sendEvent(ConnectedNumbersEvent.NavigateToSuccessEvent(phoneNumber))
                        }
                    } else if (it.code() == 409) {
                        // A 409 status is treated as a duplicate number and shown under the phone
                        // field.
                        _uiState.update {
                            it.copy(phoneError = resourceProvider.getString(R.string.connected_numbers_duplicate_error))
                        }
                        sendEvent(ConnectedNumbersEvent.DuplicateErrorEvent)
                    } else {
                        // Every other non-2xx status, such as 500, gets the generic network error
                        // text.
                        sendEvent(
                            ConnectedNumbersEvent.NetworkErrorEvent(
                                text = resourceProvider.getString(
                                    R.string.connected_numbers_network_error
                                )
                            )
                        )
                    }
                }
                .catch {
                    // Sits after onEach, so it catches exceptions from the entity id flow, the add
                    // call and the response handling. The onCompletion above has already reset the
                    // view state to None by then.
                    sendEvent(
                        ConnectedNumbersEvent.NetworkErrorEvent(
                            text = resourceProvider.getString(
                                R.string.connected_numbers_network_error
                            )
                        )
                    )
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        } else {
            // With no connection, nothing is sent and the loading state is never set.
            sendEvent(
                ConnectedNumbersEvent.NoInternetErrorEvent(
                    text = resourceProvider.getString(
                        R.string.no_internet_connection
                    )
                )
            )
        }
    }

    /**
     * Logs the analytics event first, then tells the UI to reset for another entry.
     */
    fun onAddAnotherNumberClicked() {
        analyticsInterface.trackEvent(ADD_CONNECTED_NUMBERS, ADD_ANOTHER_NUMBER)
        sendEvent(ConnectedNumbersEvent.AddAnotherPhoneNumberTapped)
    }

    /**
     * Logs the analytics event, then signals that the success confirmation was acknowledged.
     */
    fun onGotItClicked() {
        analyticsInterface.trackEvent(ADD_CONNECTED_NUMBERS, GOT_IT)
        sendEvent(ConnectedNumbersEvent.GotItTapped)
    }

    fun setName(value: String) {
        _nameState.value = value
    }

    fun setPhone(value: String) {
        _phoneState.value = value
    }

    /**
     * Prefill is skipped when the sheet is opened from the manage screen. Only a non-empty number
     * that passes the validator is used, and it is both stored in uiState and sent as
     * LoadPhoneNumberEvent so the field can show it.
     */
    fun prefillPhoneNumber() {
        if (!isFromManageConnectedNumbers) {
            val phoneNumber = spInfoManager.spPhoneNumber
            if (phoneNumber.isNotEmpty()
                && PhoneNumberValidator.validatePhoneNumber(phoneNumber).isEmpty()
            ) {
                _uiState.update { it.copy(phoneNumber = phoneNumber) }
                sendEvent(ConnectedNumbersEvent.LoadPhoneNumberEvent(phoneNumber))
            }
        }
    }

    /**
     * Each emit runs in its own coroutine, so non-suspending callers such as click handlers and
     * init can send events.
     */
    fun sendEvent(event: ConnectedNumbersEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
