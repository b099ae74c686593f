/*
 * Drives the manage-team screen by holding one StateFlow of ManageTeamUiState and one SharedFlow
 * of one-off navigation events. Construction logs the screen view, starts a permission lookup on
 * the io dispatcher and calls load(). load() follows the entity id flow, fetches users for each id
 * and turns them into list items, switching the loading flag, the error flag and the primary
 * button label. Taps record analytics and then emit a navigation event. The primary button either
 * retries load() after an error or acts as add-member.
 */
package com.norrino.pros.settings.team.manage

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.settings.team.models.SPManagementGatewayUser
import com.norrino.pros.settings.team.webservice.UserAssociationRepository
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Both the init permission lookup and load() write to the same state, so every write goes through
 * update with copy and only touches its own fields.
 */
@HiltViewModel
@Suppress("TooManyFunctions")
class ManageTeamViewModel @Inject constructor(
    private val spInfoRepository: SpInfoRepository,
    private val userPermissionManager: UserPermissionManager,
    private val userAssociationRepository: UserAssociationRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val json: Json
) : ViewModel() {

    private val _uiState = MutableStateFlow(ManageTeamUiState())

    /**
     * With no replay, an event emitted while nothing is collecting is lost rather than queued.
     */
    private val _events = MutableSharedFlow<ManageTeamNavigation>()

    val events: SharedFlow<ManageTeamNavigation>
        get() = _events

    val uiState: StateFlow<ManageTeamUiState>
        get() = _uiState.asStateFlow()

    init {
        analyticsInterface.trackScreenView(screenName = SCREEN_VIEW)
        analyticsInterface.trackScreen(screenName = SCREEN_VIEW)
        // This flow emits nothing. It only runs the permission check on the io dispatcher once
        // launchIn collects it.
        flow<Unit> {
            _uiState.update { current ->
                current.copy(permissionType = userPermissionManager.checkPermission(ProFeature.MANAGE_TEAM))
            }
        }.flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
        // load() is started right after the permission job, and the two run concurrently with no
        // fixed order between them.
        load()
    }

    /**
     * flatMapLatest cancels a fetch still running when a new entity id arrives, so the list always
     * belongs to the latest id.
     */
    fun load() {
        spInfoRepository
            .entityIdFlow
            .flatMapLatest { entityId ->
                userAssociationRepository.fetchUsers(entityId)
            }
            .onEach { result ->
                val permissionType = userPermissionManager.checkPermission(ProFeature.MANAGE_TEAM)
                // A failed Result throws here, which the catch below handles. That ends this
                // collection, so later entity ids are ignored until load() is called again.
                val users = result.getOrThrow()
                _uiState.update { current ->
                    current.copy(
                        list = users.mapToManageTeamItems(
                            permissionType = permissionType,
                            onEditMember = ::onEditMemberTapped
                        ),
                        isLoading = false,
                        showError = false,
                        primaryButtonResId = R.string.add_team_member
                    )
                }
            }.onStart {
                // Runs once per load() call, before the first entity id is collected.
                _uiState.update { current -> current.copy(isLoading = true) }
            }.catch { throwable ->
                Timber.e(throwable)
                // The refresh label pairs with showError, which onPrimaryActionTapped reads to
                // choose a retry.
                _uiState.update { current ->
                    current.copy(
                        isLoading = false,
                        showError = true,
                        primaryButtonResId = R.string.manage_team_error_refresh
                    )
                }
            }.flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * A null name records nothing.
     */
    fun trackScreenView(screenName: String?) {
        if (screenName != null) {
            analyticsInterface.trackScreenView(screenName = screenName)
        } }

    fun onAddMemberTapped() {
        analyticsInterface.trackUserAction(screenLocation = SCREEN_VIEW, userAction = ADD_TEAM_MEMBER)
        analyticsInterface.trackEvent(event = MobileItemClick(clickDescription = ADD_TEAM_MEMBER))
        sendEvent(ManageTeamNavigation.NavigateToAddTeamMember)
    }

    fun onBackTapped() {
        sendEvent(event = ManageTeamNavigation.NavigateToBack)
    }

    fun onEditMemberTapped(user: SPManagementGatewayUser) {
        analyticsInterface.trackUserAction(screenLocation = SCREEN_VIEW, userAction = SELECT_TEAM_MEMBER)
        analyticsInterface.trackEvent(event = MobileItemClick(clickDescription = EDIT_TEAM_MEMBER))
        // The JSON is Uri-encoded so it fits in one route segment. For example, a "/" inside a
        // field becomes "%2F" instead of splitting the path.
        val encodedUserJson: String = user.let { currentUser ->
            json.encodeToString(currentUser)
        }.let {
            Uri.encode(it)
        }
        sendEvent(
            ManageTeamNavigation.NavigateToEditTeamMember(
                route = "manageTeamEditMemberScreen/$encodedUserJson"
            )
        )
    }

    fun onPrimaryActionTapped() {
        when {
            // The branch is picked from the current state snapshot. After an error it reloads;
            // otherwise it behaves as an add-member tap.
            uiState.value.showError -> load()
            else -> {
                onAddMemberTapped()
            }
        }
    }

    fun onLearnMoreTapped() {
        analyticsInterface.trackEvent(
            event = MobileItemClick(clickDescription = AnalyticsUserAction.LEARN_MORE.description)
        )
        sendEvent(event = ManageTeamNavigation.NavigateToLearnMore)
    }

    /**
     * emit suspends, so it is launched in viewModelScope, and pending emits are cancelled when the
     * ViewModel is cleared.
     */
    fun sendEvent(event: ManageTeamNavigation) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    companion object {
        const val MANAGE_TEAM_SUCCESS_TOAST_LISTENER = "MANAGE_TEAM_SUCCESS_TOAST_LISTENER"
        const val MANAGE_TEAM_SUCCESS_TOAST_LISTENER_TITLE = "MANAGE_TEAM_SUCCESS_TOAST_LISTENER_TITLE"
        const val MANAGE_TEAM_SUCCESS_TOAST_LISTENER_SCREEN_NAME =
            "MANAGE_TEAM_SUCCESS_TOAST_LISTENER_SCREEN_NAME"

        /**
         * The private constants are the screen name and action labels sent to analytics from this
         * class.
         */
        private const val SCREEN_VIEW = "manage your team"
        private const val ADD_TEAM_MEMBER = "add team member"
        private const val SELECT_TEAM_MEMBER = "select team member"
        private const val EDIT_TEAM_MEMBER = "Edit team member"
        const val MANAGE_TEAM_REFRESH = "MANAGE_TEAM_REFRESH"
    }
}
