/*
 * Backs an add-team-member form: the setters write typed values into one mutable AddUserRequest,
 * and sendInviteTapped validates that request and, if it passes, sends it with the current entity
 * id from SpInfoRepository through UserAssociationRepository.addUser. Persistent screen state
 * (loading, inline field errors, chosen role) is exposed as uiState, while one-shot toasts go
 * through events. The setters must run before sendInviteTapped, because validation and the request
 * both read only the shared AddUserRequest. Analytics are recorded on creation, on each tap and on
 * each outcome.
 */
package com.norrino.pros.settings.team.addmember

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.settings.team.models.AddUserRequest
import com.norrino.pros.settings.team.webservice.UserAssociationRepository
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.userpermissions.AngiUserRole
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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
import timber.log.Timber

@HiltViewModel
class AddTeamMemberViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoRepository: SpInfoRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val userAssociationRepository: UserAssociationRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * No replay or buffer is configured, so an event emitted while nothing collects is dropped
     * rather than held for a later collector.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events = _events.asSharedFlow()

    /**
     * A single instance is mutated by every setter and reused for every tap; nothing here resets
     * it after a successful invite.
     */
    private val addUserRequest: AddUserRequest = AddUserRequest()

    data class UiState(
        val isLoading: Boolean = false,
        val role: AngiUserRole? = null,
        val invalidEmail: String = "",
        val invalidFirstName: Boolean = false,
        val invalidLastName: Boolean = false,
        val invalidRole: Boolean = false,
    )

    sealed class UiEvent {
        data object ShowSuccessToast : UiEvent()
        data class ShowErrorToast(val errorMessage: String) : UiEvent()
    }

    init {
        analyticsInterface.trackScreenView(SCREEN_NAME)
        analyticsInterface.trackPageView(SCREEN_NAME)
    }

    private fun trackGenericError() {
        analyticsInterface.trackError(
            screenName = SCREEN_NAME,
            errorKey = "Error",
            errorMetaData = mapOf("description" to GENERIC_ERROR),
        )
    }

    private fun trackSuccessModal() {
        analyticsInterface.trackScreenEvent(
            screenName = SCREEN_NAME,
            description = ADD_TEAM_MEMBER_SUCCESS_MODAL,
        )
    }

    private fun trackDuplicateInvite() {
        analyticsInterface.trackScreenEvent(
            screenName = SCREEN_NAME,
            description = EMAIL_PREVIOUSLY_ADDED_ERROR,
        )
    }

    /**
     * Clears the email and name errors and re-checks every field, so all missing fields are
     * flagged in one pass. invalidRole is not cleared here; only setPermissionType clears it.
     * Whitespace counts as empty, e.g. "  " trims to "".
     */
    private fun isFormValid(): Boolean =
        with(addUserRequest) {
            var areFieldsValid = true
            _uiState.update { it.copy(invalidEmail = "", invalidFirstName = false, invalidLastName = false) }

            if (email.trim().isEmpty()) {
                areFieldsValid = false
                _uiState.update {
                    it.copy(invalidEmail = resourceProvider.getString(R.string.email_id_validation_error))
                }
            }

            if (firstName.trim().isEmpty()) {
                areFieldsValid = false
                _uiState.update { it.copy(invalidFirstName = true) }
            }

            if (lastName.trim().isEmpty()) {
                areFieldsValid = false
                _uiState.update { it.copy(invalidLastName = true) }
            }

            // The role check runs last and returns false directly, so the email and name flags
            // above are already set by then.
            if (permissionType.trim().isEmpty()) {
                _uiState.update { it.copy(invalidRole = true) }
                return false
            }
            areFieldsValid
        }

    fun sendInviteTapped() {
        analyticsInterface.trackClick(SCREEN_NAME, SEND_INVITE)
        analyticsInterface.trackEvent(MobileItemClick(clickDescription = SEND_INVITE))

        // flatMapLatest waits for an entity id and cancels and reissues the addUser call if a new
        // id arrives. onStart sets loading before the request, and onCompletion clears it on
        // success, failure or cancellation. catch sits after onEach, so exceptions thrown there
        // are also reported. flowOn runs all the preceding operators on the IO dispatcher.
        if (isFormValid()) {
            spInfoRepository.entityIdFlow
                .flatMapLatest { entityId ->
                    userAssociationRepository.addUser(
                        entityId,
                        addUserRequest
                    )
                }
                .onStart { _uiState.update { it.copy(isLoading = true) } }
                .onEach { response ->
                    if (response.isSuccessful) {
                        trackSuccessModal()
                        sendEvent(UiEvent.ShowSuccessToast)
                    } else {
                        // A response that is not successful is routed by its HTTP status code, so
                        // this path never shows the success toast.
                        handleInviteError(response.code())
                    }
                }
                .onCompletion { _uiState.update { it.copy(isLoading = false) } }
                .catch {
                    Timber.e(it)
                    sendEvent(UiEvent.ShowErrorToast(resourceProvider.getString(R.string.add_team_member_generic_error)))
                    trackGenericError()
                }
                .flowOn(dispatcherProvider.IO)
                .launchIn(viewModelScope)
        } else {
            sendEvent(UiEvent.ShowErrorToast(resourceProvider.getString(R.string.add_team_member_error_message)))
        }
    }
    /**
     * 400 and any other unmatched code behave the same: a generic error toast plus generic error
     * tracking. A 409 instead shows an inline email error and shows no toast.
     */
    private fun handleInviteError(code: Int) {
        when (code) {
            400 -> {
                sendEvent(
                    UiEvent.ShowErrorToast(
                        resourceProvider.getString(R.string.add_team_member_generic_error)
                    )
                )
                trackGenericError()
            }

            // Conflict: an invite was already sent to this email
            409 -> {
                trackDuplicateInvite()
                _uiState.update {
                    it.copy(invalidEmail = resourceProvider.getString(R.string.already_sent_an_invite_to_this_email))
                }
            }

            else -> {
                sendEvent(
                    UiEvent.ShowErrorToast(
                        resourceProvider.getString(R.string.add_team_member_generic_error)
                    )
                )
                trackGenericError()
            }
        }
    }

    /**
     * A new coroutine is launched because emit suspends and the callers are not suspending
     * functions.
     */
    private fun sendEvent(event: UiEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }


    fun setEmail(email: String) {
        addUserRequest.email = email
    }

    fun setFirstName(firstName: String) {
        addUserRequest.firstName = firstName
    }

    fun setLastName(lastName: String) {
        addUserRequest.lastName = lastName
    }

    /**
     * Unlike the other setters, this one also updates UI state: it maps the string to a role and
     * clears a role error left by an earlier failed validation.
     */
    fun setPermissionType(permissionType: String) {
        addUserRequest.permissionType = permissionType

        _uiState.update {
            it.copy(
                role = AngiUserRole.fromPermissionType(permissionType),
                invalidRole = false,
            )
        }
    }


    companion object {
        /**
         * Used as the screen name on every analytics call in this class.
         */
        private const val SCREEN_NAME: String = "add team member"
        const val ADD_MEMBER_INVITE_SENT: String = "add member invite sent"
        const val PERMISSION_TYPE_ADMIN: String = "admin"
        const val PERMISSION_TYPE_ASSOCIATE: String = "associate"
        private const val SEND_INVITE: String = "send invite"
        private const val EMAIL_PREVIOUSLY_ADDED_ERROR: String =
            "error already sent an invite to this email"
        private const val GENERIC_ERROR = "general error"
        private const val ADD_TEAM_MEMBER_SUCCESS_MODAL = "add team member success modal"
    }
}
