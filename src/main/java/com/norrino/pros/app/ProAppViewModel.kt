/*
 * Backs the app's main screen with state flows for the bottom bar, the unread count and the app
 * update prompt, plus a buffered channel of one-off navigation events. Two collectors start at
 * construction: one copies the opportunity-lead feature into tab visibility and the tooltip flag,
 * and one turns permission emissions into a business-list event. The screen calls the observe
 * methods to start the migration, sync failure, connectivity and unread collectors; all but
 * observeAdsMigration cancel their earlier job first, so repeated calls keep one collector apiece.
 * Tab clicks send events and destination changes update the bar state, all within viewModelScope.
 */
package com.norrino.pros.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.appupdate.AppUpdateRepository
import com.norrino.pros.appupdate.data.AppUpdateUiState
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState
import com.norrino.pros.connectivity.Connectivity
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository
import com.norrino.pros.migration.NativeUserMigrationUseCase
import com.norrino.pros.migration.NativeUserMigrationUseCase.NativeUserMigration
import com.norrino.pros.network.AlRepository
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.IntercomInterface
import com.norrino.pros.utility.business.BusinessState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Drives ProAppActivity: the bottom bar state, unread counts, the app update prompt, and the
 * one-off navigation events (tabs, migration prompts, logout, business switcher, connectivity).
 */
@HiltViewModel
class ProAppViewModel @Inject constructor(
    private val appUpdateRepository: AppUpdateRepository,
    private val userMigrationUseCase: NativeUserMigrationUseCase,
    private val spInfoManager: SpInfoManager,
    private val connectivity: Connectivity,
    private val intercomInterface: IntercomInterface,
    private val businessState: BusinessState,
    private val dispatcherProvider: DispatcherProvider,
    private val unreadMessagesRepository: UnreadMessagesRepository,
    private val userPermissionManager: UserPermissionManager,
    private val alRepository: AlRepository,
    private val oppLeadDisplayManager: OppLeadDisplayManager,
) : ViewModel() {

    /**
     * Buffered, so send suspends only once the buffer is full; receiveAsFlow hands each event to a
     * single collector, and events sent while nobody collects wait in the buffer until the screen
     * collects again.
     */
    private val _event = Channel<NavigationEvent>(Channel.BUFFERED)
    val event: Flow<NavigationEvent> = _event.receiveAsFlow()

    private val _bottomNavState = MutableStateFlow(BottomNavAppState())
    val bottomNavState: StateFlow<BottomNavAppState> = _bottomNavState.asStateFlow()

    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    /**
     * Null until the repository first emits; the upstream stays subscribed for 5 seconds after the
     * last collector leaves, so a quick configuration change does not restart it.
     */
    val appUpdateState: StateFlow<AppUpdateUiState?> = appUpdateRepository.getAppUpdateTreatment()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The running collector of each observe method, kept so that a repeat call cancels it before
     * launching another.
     */
    private var migrationJob: Job? = null
    private var syncFailureJob: Job? = null
    private var connectivityJob: Job? = null
    private var unreadJob: Job? = null

    init {
        viewModelScope.launch {
            oppLeadDisplayManager.displayOl().catch { Timber.e(it) }.collectLatest { feature ->
                _bottomNavState.update {
                    // showMessaging is read from spInfoManager at each feature emission rather
                    // than observed, so an inbox change shows only when displayOl emits again.
                    it.copy(
                        visibleTabState = it.visibleTabState.copy(
                            showMessaging = spInfoManager.isInboxEnabled,
                            showOppLeadTab = feature.isOLFeaturePermitted
                        ),
                        needToDisplayOppLeadTooltip = feature.isTooltipEnabled
                    )
                }
            }
        }
        viewModelScope.launch {
            // An account that lost access goes back to the business list with the no-access note.
            userPermissionManager.observeHasAccess().filter { it }.collectLatest {
                _event.send(NavigationEvent.NavigateToBusinessListNoAccess)
            }
        }
    }

    fun isCRSDelegatingToSP(): Flow<Boolean?> = userPermissionManager.observeEntitlementActive()

    fun observeUserMigration() {
        migrationJob?.cancel()
        migrationJob = viewModelScope.launch {
            // Only the first scenario is taken, and it is evaluated on the io dispatcher; the date
            // reaches the screen only with the optional prompt.
            val (scenario, date) = userMigrationUseCase.evaluateMigrationScenario()
                .flowOn(dispatcherProvider.io).first()
            when (scenario) {
                NativeUserMigration.Phase1ForcedLogout -> _event.send(NavigationEvent.NavigateToSignOutPrompt)
                NativeUserMigration.Forced -> _event.send(NavigationEvent.NavigateToSetPasswordPromptForced)
                NativeUserMigration.Optional -> _event.send(NavigationEvent.NavigateToSetPasswordPromptOptional(date))
                NativeUserMigration.Off -> Unit
            }
        }
    }

    fun observeAdsMigration() {
        viewModelScope.launch {
            // A user of the ads realm without leads access has no business here: back to the list.
            val ads = alRepository.isAdsRealmUser().catch { emit(false) }.first()
            val leads = alRepository.isLeadsRealmUser().catch { emit(true) }.first()
            // The fallbacks make a failed lookup count as not ads and as leads, so an error in
            // either lookup never sends this event; no job is kept, so each call starts a separate
            // check.
            if (ads && !leads) _event.send(NavigationEvent.NavigateToBusinessList)
        }
    }

    fun observeSyncFailure() {
        syncFailureJob?.cancel()
        syncFailureJob = viewModelScope.launch {
            // Bridges the Rx relay into a flow: each relay item is offered without suspending
            // through trySend, and cancelling the job disposes the subscription through
            // awaitClose.
            callbackFlow {
                val disposable = spInfoManager.getSyncFailureRelay().subscribe { trySend(it) }
                awaitClose { disposable.dispose() }
            }.collectLatest { error ->
                when (error) {
                    is SpInfoManager.UnauthorizedSpSyncException ->
                        _event.send(NavigationEvent.NavigateToLogout(unauthorized = true))
                    is SpInfoManager.InvalidSpSyncException ->
                        _event.send(NavigationEvent.NavigateToLogout(invalidSp = true))
                    else -> Timber.e(error)
                }
            }
        }
    }

    fun observeConnectivityChange() {
        connectivityJob?.cancel()
        connectivityJob = viewModelScope.launch {
            // Every emission becomes an event, true as HideConnectivity and false as
            // ShowConnectivity; collectLatest drops a pending send if a newer value arrives first.
            connectivity.observe().collectLatest { online ->
                _event.send(if (online) NavigationEvent.HideConnectivity else NavigationEvent.ShowConnectivity)
            }
        }
    }

    fun openIntercom() {
        if (spInfoManager.isLoggedIn()) intercomInterface.register()
    }

    fun handleBusinessSelection() {
        if (businessState.isShowBusiness()) {
            val (name, cityState) = businessState.getNameAndCityState()
            viewModelScope.launch {
                _event.send(NavigationEvent.ShowBusinessSelectorSnackBar(name, cityState))
            }
        }
    }

    /** The business switcher snackbar was dismissed: it shows once per selection. */
    fun updateBusinessSelectorSnackBar() {
        businessState.reset()
    }

    fun observeUnreadConversations() {
        unreadJob?.cancel()
        // The earlier collector is cancelled before the login check, so a logged-out call stops
        // counting and leaves the last count in unreadCount.
        if (!spInfoManager.isLoggedIn()) return
        unreadJob = viewModelScope.launch {
            unreadMessagesRepository.getUnreadMessagesCount()
                .catch { Timber.e(it) }
                .collectLatest { count -> _unreadCount.value = count }
        }
    }

    fun onDestinationChanged(destination: NavDestination) {
        // For example, leadsFragment gives LEADS and a visible bar, while any other destination
        // gives null, which hides the bar and keeps the previous tabState.
        val tab = when (destination.id) {
            R.id.homeFragment -> BottomNavState.HOME
            R.id.leadsFragment -> BottomNavState.LEADS
            R.id.opportunityCenterFragment -> BottomNavState.OPPCENTER
            R.id.inboxFragmentContainer -> BottomNavState.MESSAGES
            R.id.ratingsAndReviewsRequestReviewSummaryFragment -> BottomNavState.REVIEWS
            else -> null
        }
        _bottomNavState.update {
            // The bar shows on the five tab screens only; other screens keep the last tab.
            it.copy(
                tabState = tab ?: it.tabState,
                isBottomNavVisible = tab != null
            )
        }
    }

    fun onOppLeadBalloonDismissed() {
        oppLeadDisplayManager.markIntroTooltipShown()
        // The flag is cleared here at once, without waiting for displayOl to emit the tooltip
        // setting again after markIntroTooltipShown.
        _bottomNavState.update { it.copy(needToDisplayOppLeadTooltip = false) }
    }

    fun onHomeTabClicked() = send(NavigationEvent.NavigateToHome)

    fun onLeadsTabClicked() = send(NavigationEvent.NavigateToLeads)

    fun onOpportunitiesTabClicked() = send(NavigationEvent.NavigateToOpportunityCenter)

    fun onInboxTabClicked() = send(NavigationEvent.NavigateToMessages)

    /**
     * The account tab sends the reviews navigation event.
     */
    fun onAccountTabClicked() = send(NavigationEvent.NavigateToReviews)

    /**
     * Launches a coroutine so that the click handlers need not suspend; with the buffered channel
     * the send waits only when the buffer is full.
     */
    private fun send(event: NavigationEvent) {
        viewModelScope.launch { _event.send(event) }
    }
}
