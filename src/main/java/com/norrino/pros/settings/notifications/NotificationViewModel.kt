/*
 * Drives a notification settings screen: it exposes one UiState flow that the screen renders and a
 * one-shot UiEffect stream for toasts, dialogs, links and navigation. Construction seeds the state
 * from the stored pro info and starts loadScreen, which sets the push flag and then follows the
 * SMS contact list. Screen events come in through onEvent or the public handlers. These mostly
 * record analytics first, then run a repository or manager flow in viewModelScope that writes back
 * into _uiState or emits an effect through sendEvent.
 */
package com.norrino.pros.settings.notifications

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.network.AlRepository
import com.norrino.pros.notification.NotificationRepository
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.spinfomanager.model.ContactMethodType
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.AccountSettingChange
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Main business logic for the notification settings screen.
 */
@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val notificationRepository: NotificationRepository,
    private val pushNotificationManager: PushNotificationManager,
    private val dispatcherProvider: DispatcherProvider,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val alRepositoryProvider: AlRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Link opened by openNotificationPreferences when isAdsRealmUser is false; the other branch
     * builds its link from the suspend entity id.
     */
    private val notificationLinkNonMigratedUser =
        "https://pros.portal.example/account/communication/"

    /**
     * Single source of screen state; every writer goes through update, which applies its copy
     * atomically even from the io dispatcher.
     */
    private val _uiState: MutableStateFlow<UiState>
    val uiState: StateFlow<UiState>

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects events is
     * dropped instead of being held for a later collector.
     */
    private val _events = MutableSharedFlow<UiEffect>()
    val events: SharedFlow<UiEffect>
        get() = _events

    /**
     * Read from navigation arguments on first use only; a missing key counts as false.
     */
    private val isFromRecommendations: Boolean by lazy {
        computeFromRecommendations()
    }

    /**
     * Resolved once, on first access inside openNotificationPreferences, by blocking on the
     * repository's first value.
     */
    private val isAdsRealmUser: Boolean by lazy {
        computeAdsRealmUser()
    }

    /**
     * Snapshot of the instant-connect opt-in taken at construction; updateProPhoneNumber writes it
     * back into the state on every number change.
     */
    private val showDirectCalls: Boolean

    init {
        val optedInToInstantConnect =
            spInfoManager.requireSpInfo().isOptedInToInstantConnect

        val proPhoneNumber = StringUtils.formatPhone(spInfoManager.spPhoneNumber)

        // _uiState must be assigned before uiState and before loadScreen runs, because both read
        // it.
        _uiState = MutableStateFlow(
            UiState(
                showDirectCalls = optedInToInstantConnect,
                spPhoneNumber = proPhoneNumber,
            )
        )
        uiState = _uiState.asStateFlow()

        showDirectCalls = spInfoManager.requireSpInfo().isOptedInToInstantConnect
        analyticsInterface.trackScreenView(screenName)
        analyticsInterface.trackPageView(screenName)
        // Runs last so that loadScreen's onStart finds the fully initialised state.
        loadScreen()
    }

    /** The older settings screen's view of the state: load, loading flag and registration. */
    fun loadNotificationsStatus() = loadScreen()

    /**
     * Mirrors the loading flag that loadScreen turns on at start and off on completion or error.
     */
    fun isLoading(): Flow<Boolean> = uiState.map { it.isLoading }

    /**
     * Follows isNotificationUpdate, not the isRegistered field. It is started eagerly on first
     * access and seeded with the current value, so callers get a value at once.
     */
    private val registeredState: StateFlow<Boolean> by lazy {
        uiState.map { it.isNotificationUpdate }
            .stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value.isNotificationUpdate)
    }

    fun isRegistered(): StateFlow<Boolean> = registeredState

    /** The events of the [NotificationSettings] screen, each handled as the screen's other version handles it. */
    fun onEvent(event: NotificationsSettingsViewEvent) {
        // AddNotificationNumberClicked and DirectCallsClicked share one handler that opens the
        // number dialog. Refresh reloads the SMS list and shows the "added" success message.
        when (event) {
            NotificationsSettingsViewEvent.EnablePermissionPushNotificationClicked -> trackNewLeadsToggle()
            NotificationsSettingsViewEvent.EnablePushNotificationClicked -> registerPushNotification()
            NotificationsSettingsViewEvent.DisablePushNotificationClicked -> unRegisterPushNotification()
            NotificationsSettingsViewEvent.AddNotificationNumberClicked,
            NotificationsSettingsViewEvent.DirectCallsClicked -> onMobileNumberClick()
            NotificationsSettingsViewEvent.ManageAllNotificationsClicked -> openNotificationPreferences()
            NotificationsSettingsViewEvent.Refresh -> loadTextsNotifications(true)
        }
    }

    /**
     * Sets the flag behind isRegistered() and then shows the enabled or disabled message, so the
     * toggle and the toast always agree.
     */
    fun updateNewLeadsEnabled(enabled: Boolean) {
        _uiState.update {
            it.copy(isNotificationUpdate = enabled)
        }

        val message = resourceProvider.getString(
            if (enabled) R.string.notification_new_leads_enabled else R.string.notification_new_leads_disabled
        )

        sendEvent(UiEffect.ShowSuccess(message))
    }

    /**
     * Keeps only entries whose type name equals SMS, formats each address for display and orders
     * by contactMethodId ascending. For example, ids 7 and 3 come out as 3 then 7. Each row calls
     * onTextMessagesCheckedChange when its switch changes.
     */
    private fun getContactInfoFlow(): Flow<List<ContactNumberItem>> {
        return spInfoManager
            .getContactInfoFlow(ContactMethodType.SMS)
            .map { contactInfo ->
                contactInfo
                    .filter { it.contactMethodTypeName == ContactMethodType.SMS.name }
                    .map { value ->
                        val contactDescription = StringUtils.formatPhone(value.contactAddress)
                        ContactNumberItem(
                            contactMethodId = value.contactMethodId,
                            phoneNumber = contactDescription,
                            enabled = value.useForLead,
                            onCheckedChange = ::onTextMessagesCheckedChange
                        )
                    }.sortedBy { it.contactMethodId }
            }
    }

    /**
     * The raw number is formatted before storing; the stored pro number itself is set by the
     * caller, as in onDirectCallNumberSave.
     */
    fun updateProPhoneNumber(number: String) {
        val formattedPhone = StringUtils.formatPhone(number)
        _uiState.update { state ->
            state.copy(spPhoneNumber = formattedPhone, showDirectCalls = showDirectCalls)
        }
    }

    /**
     * Emits the push flag once, after a 500 ms delay, then uses flatMapMerge to follow the contact
     * flow, so the SMS list keeps updating for as long as that flow emits. onCompletion clears
     * loading when the contact flow ends or fails; on error, catch also clears the push flag and
     * the list. flowOn moves the block and the operators above it onto the io dispatcher.
     */
    private fun loadScreen() {
        flow {
            delay(500)
            // the registration status is only checked when push is enabled
            val isToggleOff = notificationRepository.isPushEnabledAndRegistered()
            // The manager check is skipped through short-circuiting when the repository returns
            // false, so the result is true only when both return true.
            emit(isToggleOff && pushNotificationManager.checkRegistrationStatus())
        }.onStart {
            _uiState.update {
                it.copy(isLoading = true)
            }
        }.onEach { isNotificationUpdate ->
            _uiState.update {
                it.copy(isNotificationUpdate = isNotificationUpdate)
            }
        }.flatMapMerge {
            getContactInfoFlow()
        }.onEach { listNumberItem ->
            _uiState.update {
                it.copy(notificationTextNumbers = listNumberItem)
            }
        }.onCompletion {
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }.catch { throwable ->
            Timber.e(throwable)
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    isNotificationUpdate = false,
                    notificationTextNumbers = emptyList()
                )
            }
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * The toast is queued before the list reloads. Each call starts its own collection in
     * viewModelScope, and on any error the list is set to empty.
     */
    fun loadTextsNotifications(showToast: Boolean = false) {
        if (showToast) {
            sendEvent(
                UiEffect.ShowSuccess(
                    resourceProvider.getString(R.string.set_up_text_notifications_added)
                )
            )
        }
        getContactInfoFlow()
            .map { listNumberItem ->
                _uiState.update { state ->
                    state.copy(notificationTextNumbers = listNumberItem)
                }
            }.catch {
                _uiState.update { state ->
                    state.copy(notificationTextNumbers = emptyList())
                }
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * Analytics only; the actual toggle is handled by registerPushNotification or
     * unRegisterPushNotification.
     */
    fun trackNewLeadsToggle() {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.PUSH_NOTIFICATION.description,
            description = AnalyticsUserAction.NEW_LEADS_TOGGLE.description
        )
    }

    fun trackPushNotificationToggle(isChecked: Boolean) {
        val action =
            if (isChecked) AnalyticsUserAction.ENABLE.description else AnalyticsUserAction.DISABLE.description
        analyticsInterface.trackSnowplowEvent(
            AccountSettingChange(
                newValue = action,
                changeType = AnalyticsUserAction.TOGGLE.description,
                settingName = PUSH_NOTIFICATIONS,
                settingCategory = screenName
            )
        )
    }

    /**
     * SetResult is sent before Finish, and only when the screen was opened from recommendations
     * and isRegistered is true. Finish carries homeFragment as its target in that case, and null
     * otherwise.
     */
    fun onBackPressed() {
        if (isFromRecommendations && _uiState.value.isRegistered) {
            sendEvent(UiEffect.SetResult)
        }
        sendEvent(UiEffect.Finish(if (isFromRecommendations) R.id.homeFragment else null))
    }

    fun onMobileNumberClick() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PUSH_NOTIFICATION.description,
            AnalyticsUserAction.MOBILE_NUMBER_CLICKED.description
        )
        // The dialog is given the unformatted stored number, not the formatted one held in the
        // state.
        sendEvent(UiEffect.ShowSaveProPhoneNumberDialog(spInfoManager.spPhoneNumber))
    }

    /**
     * Persists the number to spInfoManager before refreshing the displayed, formatted copy.
     */
    fun onDirectCallNumberSave(proPhoneNumber: String) {
        analyticsInterface.trackClick(screenName, DIRECT_CALL_NUMBER_SAVE_TAPPED)
        spInfoManager.spPhoneNumber = proPhoneNumber
        updateProPhoneNumber(proPhoneNumber)
    }

    @VisibleForTesting
    fun onTextMessagesCheckedChange(
        isChecked: Boolean,
        contactMethodId: Long,
        formattedPhoneNumber: String
    ) {
        // Concatenating the Boolean yields labels ending in "true" or "false".
        analyticsInterface.trackClick(screenName, TRACK_TOGGLE_TEXT_PHONE_NUMBER + isChecked)
        val action = if (isChecked) {
            AnalyticsUserAction.ENABLE.description
        } else {
            AnalyticsUserAction.DISABLE.description
        }

        analyticsInterface.trackSnowplowEvent(
            AccountSettingChange(
                newValue = action,
                changeType = AnalyticsUserAction.TOGGLE.description,
                settingName = SMS_NOTIFICATIONS,
                settingCategory = screenName
            )
        )
        // Shows the on or off message for each value the toggle flow emits. Failures are only
        // logged, and the row's switch state is not reverted here.
        spInfoManager.toggleSmsFlow(isChecked, contactMethodId).map {
            sendEvent(
                UiEffect.ShowSuccess(
                    if (isChecked) {
                        resourceProvider.getString(
                            R.string.notification_text_on,
                            formattedPhoneNumber
                        )
                    } else {
                        resourceProvider.getString(
                            R.string.notification_text_off,
                            formattedPhoneNumber
                        )
                    }
                )
            )
        }.catch {
            Timber.e(it)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    fun openNotificationPreferences() {
        analyticsInterface.trackClick(screenName, MANAGE_ALL_NOTIFICATIONS)
        analyticsInterface.trackSnowplowEvent(MobileItemClick(MANAGE_ALL_NOTIFICATIONS))
        // The flow is used to run the suspend lookup and the blocking lazy read on the io
        // dispatcher; it emits nothing itself.
        flow<Unit> {
            val link = if (!isAdsRealmUser) {
                notificationLinkNonMigratedUser
            } else {
                // Suspend entity id fetched and turned into text for the portal path.
                val spSuspendEntityId = spInfoRepository.getSuspendEntityId().toString()
                "https://office.portal.example/app/h/$spSuspendEntityId/account/commprefs/view"
            }
            sendEvent(UiEffect.OpenExternalLink(link))
        }.catch {
            // Uses the exception's message for the toast, falling back to the generic error string
            // when that message is null.
            Timber.e(it)
            sendEvent(
                UiEffect.ShowErrorToast(
                    it.message ?: resourceProvider.getString(R.string.generic_error)
                )
            )
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * There is no flowOn, so the manager flow runs on viewModelScope's dispatcher. isRegistered is
     * true only while this flow is running, and onCompletion clears it on success, error or
     * cancellation.
     */
    fun registerPushNotification() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PUSH_NOTIFICATION.description,
            "New Leads On".lowercase(Locale.ROOT)
        )
        pushNotificationManager.updatePushNotificationRegistrationFlow()
            .onStart {
                _uiState.update { it.copy(isRegistered = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isRegistered = false) }
            }
            .onEach {
                // Each emission sets the new-leads flag on and shows the enabled message.
                updateNewLeadsEnabled(true)
            }
            .catch {
                sendEvent(
                    UiEffect.ShowErrorToast(
                        resourceProvider.getString(R.string.generic_error)
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Each effect is emitted in its own coroutine, so the caller never suspends. With several
     * sends, delivery order follows the order in which those coroutines run.
     */
    fun sendEvent(event: UiEffect) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Same structure as registerPushNotification: isRegistered is true while the flow runs, and
     * each emission turns the new-leads flag off.
     */
    fun unRegisterPushNotification() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.PUSH_NOTIFICATION.description,
            "New Leads Off".lowercase(Locale.ROOT)
        )
        pushNotificationManager.unregisterForPushNotificationsFlow()
            .onStart {
                _uiState.update { it.copy(isRegistered = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isRegistered = false) }
            }
            .onEach {
                updateNewLeadsEnabled(false)
            }
            .catch {
                sendEvent(
                    UiEffect.ShowErrorToast(
                        resourceProvider.getString(R.string.generic_error)
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Blocks the calling thread until the repository's first value arrives.
     */
    private fun computeAdsRealmUser(): Boolean = runBlocking {
        alRepositoryProvider.isAdsRealmUser().first()
    }

    private fun computeFromRecommendations(): Boolean {
        // Missing or null argument defaults to false.
        return savedStateHandle.get<Boolean>("isFromRecommendations") ?: false
    }

    companion object {
        private const val TRACK_TOGGLE_TEXT_PHONE_NUMBER = "track toggle text phone number: "
        private const val MANAGE_ALL_NOTIFICATIONS = "manage all notifications"
        /**
         * Also used as the setting category in AccountSettingChange events and passed to
         * trackScreenView and trackPageView at init.
         */
        private val screenName = AnalyticsScreenLocation.PUSH_NOTIFICATION.description
        private const val DIRECT_CALL_NUMBER_SAVE_TAPPED = "direct call number save"
        private const val PUSH_NOTIFICATIONS = "Push notifications"
        private const val SMS_NOTIFICATIONS = "SMS notifications"
    }
}
