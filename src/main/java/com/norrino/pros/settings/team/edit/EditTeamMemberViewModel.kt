/*
 * Drives an edit screen for one team member. It decodes the member from saved state, keeps the
 * selected access role and a loading flag in a state flow, and sends one-shot UI events (navigate
 * back, toasts, remove dialog) through a shared flow. Each server action (remove, resend invite,
 * change role) first reads the entity id from SpInfoRepository and switches to the matching
 * UserAssociationRepository call. It raises isLoading around that call, turns each emission into a
 * toast event, and turns a failure into an error event. All of this work runs on the io dispatcher
 * inside viewModelScope.
 */
package com.norrino.pros.settings.team.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.settings.team.models.SPManagementGatewayUser
import com.norrino.pros.settings.team.webservice.UserAssociationRepository
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.userpermissions.AngiUserRole
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.AccountSettingChange
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import javax.inject.Inject

@HiltViewModel
@Instrumented
class EditTeamMemberViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userAssociationRepository: UserAssociationRepository,
    private val spInfoRepository: SpInfoRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val json: Json
) : ViewModel() {
    /**
     * The member arrives as a JSON string under the "userJson" key and is decoded once, at
     * construction. Later methods read the member from the UI state, except the toast in
     * updateUserAccessType, which reads this field; both hold the same member.
     */
    private val user =
        json.decodeFromString<SPManagementGatewayUser>(
            savedStateHandle.get<String>("userJson") ?: ""
        )

    /**
     * The starting role comes from the member's own permission type, so onSaveTapped sees no
     * change until the user picks a different role.
     */
    private val _uiState = MutableStateFlow(
        EditTeamMemberUiState(
            user = user,
            role = AngiUserRole.fromPermissionType(user.permissionType)
        )
    )
    /**
     * This is the same instance as _uiState. The screen reads isLoading, user and role from it.
     */
    val uiState: MutableStateFlow<EditTeamMemberUiState>
        get() = _uiState

    /**
     * It has no replay, so an event emitted while nothing is collecting is not delivered later.
     */
    private val _events = MutableSharedFlow<EditTeamMemberEvent>()
    val events: SharedFlow<EditTeamMemberEvent>
        get() = _events

    /**
     * Both calls report the same SCREEN_VIEW name, once each time the view model is created.
     */
    init {
        analyticsInterface.trackScreenView(SCREEN_VIEW)
        analyticsInterface.trackScreen(SCREEN_VIEW)
    }

    fun navigateBack() {
        sendEvent(EditTeamMemberEvent.NavigateToBack)
    }

    /**
     * The chosen role is tracked and stored only in local state. Nothing is sent to the server
     * until onSaveTapped.
     */
    fun onAccessTypeSelected(angiUserRole: AngiUserRole) {
        analyticsInterface.trackClick(
            AccountSettingChange(
                newValue = angiUserRole.name,
                changeType = SELECTION,
                settingName = ACCOUNT_ACCESS_TYPE,
                settingCategory = TEAM_MEMBER
            )
        )

        _uiState.update { it.copy(role = angiUserRole) }
    }

    fun removeUser() {
        val user = _uiState.value.user
        // flatMapLatest cancels a removal still in flight if a new entity id is emitted, then
        // removes the member under the new id. Each emission from the remove call produces one
        // success toast.
        spInfoRepository.getEntityIdFlow2()
            .flatMapLatest {
                userAssociationRepository.removeUser(entityId = it, email = user.emailAddress)
            }
            .onStart {
                // onStart runs before the upstream is collected, so loading is shown during the
                // entity id lookup as well.
                _uiState.update { state -> state.copy(isLoading = true) }
            }
            .onEach {
                val message = String.format(
                    resourceProvider.getString(R.string.edit_team_member_remove_user_success),
                    user.getDisplayedName()
                )
                // refresh is true here because the member list has changed. Resending an invite
                // passes false.
                showChangedToast(
                    title = message,
                    screenName = EDIT_MEMBER_REMOVED,
                    refresh = true
                )
            }
            .onCompletion {
                // onCompletion runs on success, failure or cancellation, so isLoading is cleared
                // in every case. Because it sits before catch, it still runs when the upstream
                // throws.
                _uiState.update { state -> state.copy(isLoading = false) }
            }
            .catch {
                // catch handles exceptions from the operators above it, including those thrown in
                // onEach. The failure is logged to analytics and an error toast event is sent.
                showGeneralError()
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun resendInviteTapped() {
        // The same entity-id-then-call pipeline as removeUser. The toast shows the member's email
        // address rather than the display name.
        analyticsInterface.trackClick(MobileItemClick(clickDescription = RESEND_INVITE))

        val user = _uiState.value.user
        spInfoRepository.getEntityIdFlow2()
            .flatMapLatest {
                userAssociationRepository.resendInvite(
                    entityId = it,
                    email = user.emailAddress
                )
            }
            .onStart {
                _uiState.update { state -> state.copy(isLoading = true) }
            }
            .onEach {
                val message = String.format(
                    resourceProvider.getString(R.string.edit_team_member_invite_sent),
                    user.emailAddress
                )
                showChangedToast(
                    title = message,
                    screenName = EDIT_MEMBER_INVITE_RE_SENT,
                    refresh = false
                )
            }
            .onCompletion {
                _uiState.update { state -> state.copy(isLoading = false) }
            }
            .catch {
                showGeneralError()
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }


    /**
     * Example: the member has permission type P and the user selects another role, then selects P
     * again; Save only navigates back and makes no server call. Only a role whose permissionType
     * differs from P leads to modifyUser.
     */
    fun onSaveTapped() {
        analyticsInterface.trackClick(MobileItemClick(clickDescription = SAVE))

        val user = _uiState.value.user
        if (user.permissionType == _uiState.value.role.permissionType) {
            sendEvent(EditTeamMemberEvent.NavigateToBack)
        } else {
            updateUserAccessType(
                email = user.emailAddress,
                role = _uiState.value.role
            )
        }
    }

    /**
     * The emit runs in a new coroutine, so callers never suspend even when a collector is slow.
     */
    fun sendEvent(event: EditTeamMemberEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * The analytics error is recorded under errorKey "Error" with the description "general error"
     * before the toast event is sent.
     */
    fun showGeneralError() {
        analyticsInterface.trackError(
            screenName = SCREEN_VIEW,
            errorKey = "Error",
            errorMetaData = mapOf("description" to GENERAL_ERROR_EVENT)
        )
        sendEvent(EditTeamMemberEvent.ShowErrorToast)
    }

    /**
     * This only builds the confirmation title from the member's displayed name. Removal happens
     * only when removeUser is called.
     */
    fun onRemoveUserTapped() {
        analyticsInterface.trackEvent(SCREEN_VIEW, REMOVE_USER_EVENT)
        analyticsInterface.trackClick(MobileItemClick(clickDescription = REMOVE_USER_EVENT))

        val user = _uiState.value.user
        val title = String.format(
            resourceProvider.getString(R.string.edit_team_member_remove_user_title),
            user.getDisplayedName()
        )
        sendEvent(EditTeamMemberEvent.ShowRemoveUserDialog(title))
    }

    /**
     * screenName defaults to null, but every caller in this class passes one.
     */
    fun showChangedToast(
        title: String,
        screenName: String? = null,
        refresh: Boolean,
    ) {
        sendEvent(
            EditTeamMemberEvent.ShowChangedToast(
                title = title,
                screenName = screenName,
                refresh = refresh
            )
        )
    }

    /**
     * This takes email and role as parameters, but the toast text formats the displayed name of
     * the user field. The role label is resolved through resourceProvider from
     * role.displayedTextId.
     */
    fun updateUserAccessType(email: String, role: AngiUserRole) {
        spInfoRepository.getEntityIdFlow2()
            .flatMapLatest {
                userAssociationRepository.modifyUser(
                    entityId = it,
                    email = email,
                    role = role
                )
            }
            .onStart { _uiState.update { state -> state.copy(isLoading = true) } }
            .onEach {
                val message = String.format(
                    resourceProvider.getString(R.string.edit_team_member_user_type_changed),
                    user.getDisplayedName(),
                    resourceProvider.getString(role.displayedTextId)
                )
                showChangedToast(
                    title = message,
                    screenName = EDIT_MEMBER_USER_TYPE_CHANGED,
                    refresh = true
                )
            }
            .onCompletion { _uiState.update { state -> state.copy(isLoading = false) } }
            .catch {
                showGeneralError()
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * These are analytics labels. SCREEN_VIEW also serves as the screen name for error tracking.
     */
    companion object {
        private const val SCREEN_VIEW = "edit team member"
        private const val SAVE = "Save"
        private const val ACCOUNT_ACCESS_TYPE = "Account access type"
        private const val TEAM_MEMBER = "Team member"
        private const val SELECTION = "Selection"
        private const val RESEND_INVITE = "Resend invite"
        private const val EDIT_MEMBER_REMOVED = "edit member user removed"
        private const val EDIT_MEMBER_INVITE_RE_SENT = "edit member invite re-sent"
        private const val EDIT_MEMBER_USER_TYPE_CHANGED = "edit member user type changed"
        private const val GENERAL_ERROR_EVENT = "general error"
        private const val REMOVE_USER_EVENT = "remove user"
    }

    /**
     * The Associate default for role applies only when no role is passed; the constructor call
     * above always passes one.
     */
    data class EditTeamMemberUiState(
        val isLoading: Boolean = false,
        val user: SPManagementGatewayUser,
        val role: AngiUserRole = AngiUserRole.Associate
    )

    /**
     * Events are one-shot instructions for the screen, sent through the events flow.
     */
    sealed class EditTeamMemberEvent {
        data object NavigateToBack : EditTeamMemberEvent()

        /**
         * screenName and refresh are carried through to the screen unchanged.
         */
        data class ShowChangedToast(
            val title: String,
            val screenName: String?,
            val refresh: Boolean
        ) : EditTeamMemberEvent()

        data object ShowErrorToast : EditTeamMemberEvent()

        data class ShowRemoveUserDialog(val title: String) : EditTeamMemberEvent()
    }
}
