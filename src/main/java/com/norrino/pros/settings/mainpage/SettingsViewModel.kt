/*
 * Backs the account settings screen: it loads the provider's business hours, then watches the
 * current entity's profile and rebuilds the whole list of settings rows each time the profile
 * changes, publishing that list through source. Each row carries a click lambda that records
 * analytics and turns the tap into a MainPageEvent, which the screen collects from getEvents and
 * acts on, for example by starting an activity or showing a dialog. Loading starts from
 * onResumeEntry or onResume: the loading dialog is shown, hours are fetched on the IO dispatcher
 * and handed to getProfile, and generateListItems lays out the sections. Logout takes two steps:
 * onLogOut asks the UI to confirm, and only the confirm callback can start the logout activity.
 */
package com.norrino.pros.settings.mainpage

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.apprating.RateThisAppRepository
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.settings.mainpage.adapter.AppLogoutSettingsItem
import com.norrino.pros.settings.mainpage.adapter.DividerSettingsItem
import com.norrino.pros.settings.mainpage.adapter.HeaderSettingsItem
import com.norrino.pros.settings.mainpage.adapter.ItemStatus
import com.norrino.pros.settings.mainpage.adapter.ProfileSettingsItem
import com.norrino.pros.settings.mainpage.adapter.RegularSettingsItem
import com.norrino.pros.settings.mainpage.adapter.SettingsItem
import com.norrino.pros.settings.mainpage.adapter.StatusSettingsItem
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.DateUtils2
import com.norrino.pros.utilities.kotlinextensions.nextOpenDay
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageStatus
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsData
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import com.norrino.sharedcomponents.repromptreview.RatingDecision
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import com.norrino.sharedcomponents.util.withZone
import com.norrino.pros.TypeAndFunctionMarker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber
import java.util.Locale
import java.util.TimeZone

/**
 * State shared across methods is the event stream, the current row list, the persisted badge flag
 * and updateViewFlag. Several members are open or marked VisibleForTesting, so they can be
 * overridden or called directly from outside the class.
 */
@TypeAndFunctionMarker
@HiltViewModel
open class SettingsViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val profileManager: ProfileManager,
    private val analyticsInterface: AnalyticsInterface,
    private val splitRepository: SplitRepository,
    private val automatedMessageRepo: AutomatedMessageRepository,
    private val rateThisAppRepository: RateThisAppRepository,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val crashlytics: FirebaseCrashlytics,
    private val userPermissionManager: UserPermissionManager,
) : ViewModel() {

    /**
     * Flow of events dispatched to the UI.
     */
    private val _events = MutableSharedFlow<MainPageEvent>()
    /**
     * Holds the latest complete list of rows. It starts empty, so the screen has nothing to show
     * until getProfile first emits. Each update replaces the list as a whole.
     */
    private val _source = MutableStateFlow<List<SettingsItem>>(emptyList())

    /**
     * Read-only view of _source for the screen to collect.
     */
    public open val source = _source.asStateFlow()

    /**
     * The initial value is read from profileManager once, when the view model is created. Every
     * later assignment is written straight back through setSettingsBadgeShown, so the flag
     * outlives this view model. This includes the false set by onProfile, and an assignment of the
     * same value is still written.
     */
    var showProfileBadge: Boolean by Delegates.observable(profileManager.isSettingsBadgeShown()) { _, _, newValue ->
        profileManager.setSettingsBadgeShown(newValue)
    }
    /**
     * Starts true and is cleared only by onLogOutConfirm. updateViewContent filters on it, so no
     * list rebuild follows a confirmed logout. loadData does not read it.
     */
    private var updateViewFlag = true

    /**
     * Sends one trackAction under the account screen with a base map of description and
     * activityLocation. additionalProperties is merged last, so a caller key with the same name
     * wins: passing description = x sends x instead of the action's own description.
     */
    private fun recordActionMetrics(
        action: AnalyticsUserAction,
        additionalProperties: Map<String, Any>? = null
    ) {
        // Computed once so the screen name and the activityLocation property always match.
        val analyticsScreenLocation = AnalyticsScreenLocation.ACCOUNT.description

        analyticsInterface.trackAction(
            analyticsScreenLocation,
            action.description,
            mutableMapOf<String, Any>(
                "description" to action.description,
                "activityLocation" to analyticsScreenLocation
            ).apply {
                additionalProperties?.let { putAll(it) }
            }
        )
    }

    /**
     * Records the account screen as a screen view and as a page view. onResumeEntry calls it
     * before loading, so the view is counted even if loading later fails.
     */
    private fun trackAccountScreen() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.ACCOUNT.description,
            mutableMapOf("name" to AnalyticsScreenLocation.ACCOUNT.description)
        )
        analyticsInterface.trackPageView(AnalyticsScreenLocation.ACCOUNT.description)
    }

    /**
     * The View argument is unused. The status is sent lowercased, so AutomatedMessageStatus.ON is
     * tracked as "on". Navigation is posted after tracking.
     */
    private fun onAutomatedMessageClicked(status: AutomatedMessageStatus, it: View) {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.ACCOUNT.description,
            AnalyticsScreenLocation.ACCOUNT_AUTOMATED_MESSAGE.description,
            mutableMapOf<String, Any>(
                "status" to status.name.lowercase()
            )
        )

        navigateToAutomatedMessage()
    }

    /**
     * Runs once per onResume. Because flowOn moves everything above it to the IO dispatcher, the
     * blocking fetch does not run on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun loadData() {
        flow {
            // blockingGet parks the IO thread until the business hours arrive or the call fails. A
            // failure skips onEach and goes to catch.
            val response = spInfoManager
                .getSpBusinessHours()
                .blockingGet()
            emit(response)
        }.onStart {
            // Shows the loading dialog before the fetch starts.
            postEvent(MainPageEvent.SetSettingsLoadingDialogVisibleEvent(true))
        }.onCompletion {
            // onCompletion runs on success and on failure, so the dialog is asked to hide either
            // way. getProfile posts its own hide again when its flow ends.
            postEvent(MainPageEvent.SetSettingsLoadingDialogVisibleEvent(false))
        }.onEach { response ->
            spInfoManager.syncSpInfo().subscribe()
            getProfile(response)
        }.catch {
            // Errors are only logged. The screen keeps its previous list and no error event is
            // posted.
            Timber.e(it)
        }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)
    }

    private fun navigateToAutomatedMessage() {
        postEvent(MainPageEvent.NavigateToAutomatedMessageEvent)
    }

    /**
     * Re-enables the row that onLogOut disabled, so the user can tap Log Out again after
     * cancelling.
     */
    private fun onLogOutCancel(it: View) {
        it.isEnabled = true
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ACCOUNT.description,
            "Log Out: Cancel".lowercase()
        )
    }

    private fun onLogOutConfirm(it: View) {
        // Clearing the flag first stops any later updateViewContent call from rebuilding rows
        // while logout proceeds.
        updateViewFlag = false
        it.isEnabled = true
        analyticsInterface.trackClick(AnalyticsScreenLocation.ACCOUNT.description, "Log Out".lowercase())

        crashlytics.log("Log out - normal")

        // The logout activity starts only for a logged-in provider. Otherwise the confirm tap
        // records analytics and a log line but navigates nowhere.
        if (spInfoManager.isLoggedIn) {
            postEvent(MainPageEvent.StartLogoutActivityEvent)
        }
    }

    fun onServiceLocationsClicked(v: View) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ACCOUNT.description,
            "Service Locations".lowercase()
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes("Service Locations"))
        )

        // The split treatment chooses the screen: OnTreatment opens the self-service compose flow,
        // and any other treatment opens the older service locations activity.
        if (splitRepository.getTreatment(SplitTest.PRO_LEADS_SELF_SERVICE) == SplitTreatment.OnTreatment) {
            postEvent(MainPageEvent.StartSelfServiceComposeEvent)
        } else {
            postEvent(MainPageEvent.StartServiceLocationsActivityEvent)
        }
    }

    fun onServicesOfferedClicked(v: View) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ACCOUNT.description,
            "Services Offered".lowercase()
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes("Services Offered"))
        )
        postEvent(MainPageEvent.StartServicesOfferedActivityEvent)
    }

    /**
     * Each event is emitted from its own coroutine, so callers on any thread never suspend.
     * _events has no replay, so an event posted while nothing collects getEvents is dropped rather
     * than delivered later.
     */
    public fun postEvent(event: MainPageEvent) {
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * Passes the repository flow through unchanged, so the caller decides when to collect it.
     */
    open fun getRatingDecision(): Flow<RatingDecision> {
        return rateThisAppRepository.getRatingDecision()
    }

    open fun onResume() {
        loadData()
    }

    /**
     * Returns an empty string when notifOn is null or not after the current time, which
     * buildLeadSection shows as no extra info. Otherwise the result reads: the resuming string,
     * then today, tomorrow or an "EEE, MMM d" date, then " at h:mm a", then the short zone name.
     */
    fun formatResumeDate(notifOn: DateTime?): String {
        val today = DateTime.now()
        if (notifOn == null || !notifOn.isAfter(today)) {
            return ""
        }
        val whenResume = when {
            DateUtils2.isTodayDateTime(notifOn) -> resourceProvider.getString(
                R.string.today
            )
            DateUtils2.isTomorrowDateTime(notifOn) -> resourceProvider.getString(
                R.string.tomorrow
            )
            else -> "${DateUtils2.formatDateTime(notifOn, "EEE")}, ${DateUtils2.formatDateTime(notifOn, "MMM d")}"
        }
        // The resource strings supply the wording, and the single space joins the resuming text to
        // the day part.
        val resuming = "${resourceProvider.getString(R.string.resuming)} $whenResume"
        // 'at' is quoted in the pattern, so it is printed literally rather than read as a format
        // field.
        val timeString = "$resuming${DateUtils2.formatDateTime(notifOn, " 'at' h:mm a")}"
        val timeZone = spInfoManager
            .requireSpInfo()
            .timeZone
            .toTimeZone()
        // The zone comes from the provider's SpInfo, not from the device. inDaylightTime at
        // notifOn chooses between the standard and daylight short names, for example PST or PDT.
        // Locale.US fixes the spelling of the abbreviation.
        return "$timeString ${timeZone.getDisplayName(timeZone.inDaylightTime(notifOn.toDate()), TimeZone.SHORT, Locale.US)}"
    }

    /**
     * Same pipeline as loadData, but it skips syncSpInfo and emits the dialog events directly on
     * the IO dispatcher instead of through postEvent.
     */
    fun updateViewContent() {
        flow {
            // Once updateViewFlag is false the filter lets no value through, so getProfile is not
            // reached. The non-null assertion below then throws into catch, which only logs it.
            val response = spInfoManager.getSpBusinessHours().filter { updateViewFlag }.blockingGet()
            emit(response)
        }.onStart {
            _events.emit(MainPageEvent.SetSettingsLoadingDialogVisibleEvent(true))
        }.onCompletion {
            _events.emit(MainPageEvent.SetSettingsLoadingDialogVisibleEvent(false))
        }.onEach { response ->
            getProfile(response!!)
        }.catch {
            Timber.e(it)
        }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)
    }

    /**
     * Closes a section with a full-width divider and never stacks two of them. On an empty list it
     * appends one. If the list ends with an InsetDivider, that divider is replaced. If the list
     * already ends with a FullDivider, nothing changes. Example: [header, row, inset] becomes
     * [header, row, full].
     */
    fun onSettingsEntry(settingsListItems: MutableList<SettingsItem>) {
        settingsListItems.lastOrNull()?.let {
            if (it is DividerSettingsItem.FullDivider) {
                /**
                 * Do nothing if the last item is already "FullDividerItem"
                 */
                return
            }

            if (it is DividerSettingsItem.InsetDivider) {
                settingsListItems.removeAt(settingsListItems.lastIndex)
            }
        }
        settingsListItems.add(DividerSettingsItem.FullDivider())
    }

    /**
     * Shows the dialog only. Hiding it is left to the completion of loadData, updateViewContent or
     * getProfile.
     */
    open fun showLoading() {
        postEvent(MainPageEvent.SetSettingsLoadingDialogVisibleEvent(true))
    }

    /**
     * The number is read from resources and handed to the UI to open the dialer.
     */
    open fun onCallBilling() {
        val billingPhoneNumber = resourceProvider.getString(R.string.account_billing_phone_number)
        postEvent(MainPageEvent.StartDialerActivityEvent(billingPhoneNumber))
    }

    /**
     * Builds the rows in a fixed order: profile card, overview, lead settings, messages when
     * enabled, billing when permitted, and a final More section with logout. onSettingsEntry
     * closes each section with one full divider. Click lambdas capture this view model, so a tap
     * runs the handler here.
     */
    @VisibleForTesting
    open fun generateListItems(
        hoursResponse: HourResponse?,
        profileModel: ProfileModel,
        automatedMessagesEnabled: Boolean,
        settings: AutomatedMessageSettingsData?
    ): List<SettingsItem> {
        val settingsItems = mutableListOf<SettingsItem>()
        // requireSpInfo is read once and shared with buildLeadSection so the whole list uses the
        // same snapshot.
        val spInfo = spInfoManager.requireSpInfo()

        // Profile overview
        settingsItems.add(
            ProfileSettingsItem(
                profileName = profileModel.name,
                profileImageUrl = profileModel.imageData?.imageUrl,
                onClick = { onProfile(it) }
            )
        )
        settingsItems.add(HeaderSettingsItem(label = R.string.profile_account_overview))
        settingsItems.add(
            RegularSettingsItem(
                label = R.string.profile_account_credentials,
                icon = R.drawable.ic_settings_icon_nav,
                onClick = { onAccountInfoClicked(it) },
                showBadge = false
            )
        )
        settingsItems.add(
            RegularSettingsItem(
                label = R.string.notifications,
                icon = R.drawable.ic_settings_notification,
                onClick = { onNotifications(it) }
            )
        )

        // This row always shows the new badge, unlike the profile badge, which is driven by
        // showProfileBadge.
        settingsItems.add(
            RegularSettingsItem(
                label = R.string.connected_numbers,
                icon = R.drawable.ic_phone,
                onClick = { onConnectedNumbersClicked() },
                showBadge = true,
                badgeLabel = R.string.profile_settings_new_badge,
                badgeColor = R.color.settings_new_green
            )
        )

        settingsItems.add(
            RegularSettingsItem(
                label = R.string.profile_manage_team,
                icon = R.drawable.ic_settings_manage_team,
                onClick = { onManageTeam(it) }
            )
        )

        // Closes the overview section before the lead header.
        onSettingsEntry(settingsItems)

        // Lead settings
        settingsItems.add(HeaderSettingsItem(label = R.string.profile_lead_settings))

        // The leads status row appears only with MANAGE_LEAD_VOLUME access. Services Offered and
        // Service Locations are always added.
        if (userPermissionManager.checkPermission(ProFeature.MANAGE_LEAD_VOLUME).hasAccess()) {
            settingsItems.add(
                buildLeadSection(spInfo, hoursResponse)
            )
        }
        settingsItems.add(
            RegularSettingsItem(
                label = R.string.services_offered,
                icon = R.drawable.ic_settings_service_offered,
                onClick = { onServicesOfferedClicked(it) }
            )
        )

        settingsItems.add(
            RegularSettingsItem(
                label = R.string.service_locations,
                icon = R.drawable.ic_service_location,
                onClick = { onServiceLocationsClicked(it) }
            )
        )
        onSettingsEntry(settingsItems)

        // Messages
        val messagesItems = mutableListOf<SettingsItem>()
        if (automatedMessagesEnabled) {
            // A missing settings object or missing newLeads data counts as OFF. Any status other
            // than ON, not just OFF, is shown as off in gray.
            val status = settings?.newLeads?.status ?: AutomatedMessageStatus.OFF
            val (textStringId, colorId) = when (status) {
                AutomatedMessageStatus.ON -> {
                    R.string.on to R.color.settings_leads_on_green
                }
                else -> {
                    R.string.off to com.belnomex.ui.R.color.gray_400
                }
            }

            messagesItems.add(
                StatusSettingsItem(
                    label = R.string.profile_messages_automated_message,
                    icon = R.drawable.ic_messages,
                    itemStatus = ItemStatus(
                        statusValue = textStringId,
                        statusColor = colorId
                    ),
                    moreInfo = "",
                    onClick = { onAutomatedMessageClicked(status, it) }
                )
            )
        }
        // The messages header and divider are added only when a row exists, so a disabled test
        // leaves no empty section behind.
        if (messagesItems.size > 0) {
            settingsItems.add(HeaderSettingsItem(label = R.string.profile_messages))
            settingsItems.addAll(messagesItems)
            onSettingsEntry(settingsItems)
        }

        // The two billing permissions are checked differently: the monthly budget row needs any
        // access, while the billing and payments row needs full access.
        val shouldAddMonthlyBudget = userPermissionManager.checkPermission(ProFeature.MONTHLY_BUDGET).hasAccess()
        val shouldAddBillingPayments = userPermissionManager.checkPermission(ProFeature.BILLING_AND_PAYMENTS).hasFullAccess()
        // Billing
        if (shouldAddMonthlyBudget || shouldAddBillingPayments) {
            settingsItems.add(HeaderSettingsItem(R.string.profile_billing))
        }

        if (shouldAddMonthlyBudget) {
            settingsItems.add(
                RegularSettingsItem(
                    label = R.string.profile_monthly_leads_budget,
                    icon = R.drawable.ic_settings_monthly_budget,
                    onClick = { onMonthlyLeadsBudget(it) }
                )
            )
        }
        if (shouldAddBillingPayments) {
            settingsItems.add(
                RegularSettingsItem(
                    label = R.string.profile_billing_and_payments,
                    icon = R.drawable.ic_profile_billing_statement,
                    onClick = { onBillingInfoClicked(it) }
                )
            )
        }
        // This call runs even when both billing rows are absent. The list then already ends in a
        // full divider from the previous section, so nothing is added.
        onSettingsEntry(settingsItems)

        // Get help
        settingsItems.add(HeaderSettingsItem(R.string.profile_more))
        settingsItems.add(
            RegularSettingsItem(
                label = R.string.get_help,
                icon = R.drawable.ic_settings_get_help,
                onClick = { onHelpClicked(it) }
            )
        )

        // About this app
        settingsItems.add(
            RegularSettingsItem(
                label = R.string.about_this_app,
                icon = R.drawable.ic_settings_about_this_app,
                onClick = { onAboutThisAppClicked(it) }
            )
        )

        // Logout
        settingsItems.add(
            AppLogoutSettingsItem(
                appVersion = "Version: 26.16.0",
                onClick = { onLogOut(it) }
            )
        )

        return settingsItems
    }

    /**
     * Converts Joda's Monday=1..Sunday=7 numbering to Sunday=1..Saturday=7. Sunday 7 becomes 1,
     * Monday 1 becomes 2 and Saturday 6 becomes 7. nextOpenTime compares the result with
     * leadAfmHours dayOfWeek values.
     */
    fun toSundayFirstDay(jodaDayOfWeek: Int): Int {
        return if (jodaDayOfWeek == 7) { // in joda Sunday is 7
            1
        } else {
            jodaDayOfWeek + 1
        }
    }

    /**
     * Works out when leads next open, starting from notifOnDate if set, else now, in the
     * provider's zone. startTime and endTime are minutes of the day. If hours are null, or no
     * entry matches today, the start time itself is returned.
     */
    fun nextOpenTime(hours: HourResponse?): DateTime {
        val spInfo = spInfoManager.requireSpInfo()
        val now = spInfo.notifOnDate ?: DateTime.now()
        val timeZone = spInfo.timeZone.toTimeZone()
        // Moving to the provider's zone first makes dayOfWeek and minuteOfDay local to the
        // provider rather than to the device.
        val zoned = now.withZone(timeZone)

        val dayOfWeek = toSundayFirstDay(zoned.dayOfWeek)
        val minuteOfDay = zoned.minuteOfDay

        // A return inside forEach exits nextOpenTime itself, so the first entry that decides a
        // time wins.
        hours?.leadAfmHours?.forEach { dayHours ->
            if (dayHours.dayOfWeek?.let { dayOfWeek == it } == true) {
                // Both bounds are strict. At exactly the start or end minute neither the open case
                // nor either branch below matches, so the loop moves on and can reach the final
                // return of the start time.
                if (minuteOfDay > (dayHours.startTime ?: 0) &&
                    minuteOfDay < (dayHours.endTime ?: 0)
                ) {
                    return zoned
                }

                when {
                    minuteOfDay < (dayHours.startTime ?: 0) -> {
                        // Rewinding by secondOfDay gives midnight of that day, and adding
                        // startTime gives today's opening. Example: at 08:00 (minute 480) with
                        // startTime 540, the result is 09:00 the same day.
                        return zoned.minusSeconds(zoned.secondOfDay).plusMinutes(dayHours.startTime ?: 0)
                    }
                    // A day with no startTime, or a time past endTime, counts as closed for today.
                    // nextOpenDay then supplies a day offset and a minute of the day, which are
                    // added to today's midnight.
                    dayHours.startTime == null ||
                            minuteOfDay > (dayHours.endTime ?: 0) -> {
                        val (days, minutes) = zoned.nextOpenDay(hours)
                        return zoned.minusSeconds(zoned.secondOfDay).plusDays(days).plusMinutes(minutes)
                    }
                }
            }
        }
        // Reached when hours are null or no entry decided a time.
        return zoned
    }

    /**
     * Builds the leads row. The status chip shows on or paused, and moreInfo carries explanatory
     * text. An on-hold provider gets a different label and a hidden chip, and a tap is routed by
     * onLeadFlowManagement.
     */
    fun buildLeadSection(
        spInfo: SpInfo,
        hoursResponse: HourResponse?
    ): StatusSettingsItem {
        // True when any hours entry is marked active; null hours give false.
        val isWithinHours = hoursResponse?.leadAfmHours?.any { it.isActive } == true

        var itemStatus = if (spInfoManager.leadsAreOn()) {
            ItemStatus(
                statusValue = R.string.on,
                statusColor = R.color.settings_leads_on_green
            )
        } else {
            ItemStatus(
                statusValue = R.string.paused,
                statusColor = R.color.deep_red
            )
        }

        // The branches are checked in order: on hold always shows the manage-volume text. Leads on
        // show the on text only within active hours, and the manage-volume text otherwise. Leads
        // off show a resume time.
        val statusText = when {
            spInfo.isOnHold -> resourceProvider.getString(R.string.manage_your_lead_volume)
            spInfoManager.leadsAreOn() -> {
                if (isWithinHours) {
                    resourceProvider.getString(R.string.leads_status_on)
                } else {
                    resourceProvider.getString(R.string.manage_your_lead_volume)
                }
            }
            else -> { // spInfoManager.leadsAreOff()
                val notifOn = when {
                    // In this branch leads are already off, so only isWithinHours matters: the
                    // computed next opening is used, otherwise the stored notifOnDate in the
                    // provider's zone, which may be null and then gives an empty text.
                    !spInfoManager.leadsAreOn() && isWithinHours -> {
                        nextOpenTime(hoursResponse)
                    }
                    else -> {
                        spInfo
                            .notifOnDate
                            ?.let { it.withZone(spInfo.timeZone.toTimeZone()) }
                    }
                }

                formatResumeDate(notifOn)
            }
        }

        // On hold hides the status chip but keeps its value, since copy changes only visibility.
        if (spInfo.isOnHold) {
            itemStatus = itemStatus.copy(
                isVisible = false
            )
        }

        return StatusSettingsItem(
            label = if (spInfo.isOnHold) R.string.matching_status else R.string.leads_are,
            icon = R.drawable.ic_settings_leads,
            itemStatus = itemStatus,
            moreInfo = statusText,
            onClick = { onLeadFlowManagement(it) }
        )
    }

    /**
     * [SharedFlow] of [MainPageEvent] dispatched to the UI.
     */
    public open fun getEvents(): SharedFlow<MainPageEvent> {
        return _events.asSharedFlow()
    }

    /**
     * Starts a long-lived collection: each new entity id switches to that entity's profile flow,
     * flatMapLatest drops the previous one, and every profile emission rebuilds and replaces the
     * whole list. Each call launches another collector in viewModelScope.
     */
    public fun getProfile(hoursResponse: HourResponse?) {
        // The automated messages opt-in is read once per rebuild with first(). When getOrNull
        // yields null, generateListItems treats the status as OFF.
        spInfoRepository.getEntityIdFlow().flatMapLatest {
            profileManager.getProfileFlow()
        }.map { profile ->
            generateListItems(
                hoursResponse,
                profile,
                splitRepository.getTestGroup(SplitTest.ADS_AUTOMATED_MESSAGES_CUSTOMIZATION).isOn,
                automatedMessageRepo.getOptInStatusV1(spInfoManager.requireSpInfo().entityId).first().getOrNull()
            )
        }.onEach { response ->
            _source.update { response }
        }.onCompletion {
            // Runs only when this flow ends, by error or cancellation, so while profiles keep
            // streaming the dialog is hidden by loadData's completion instead.
            postEvent(MainPageEvent.SetSettingsLoadingDialogVisibleEvent(false))
        }.catch {
            Timber.e(it)
        }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)
    }

    /**
     * Each emitted entity id posts a navigation event carrying that id, and map's result is
     * ignored because launchIn only collects. A failure logs and posts an error toast. Analytics
     * are sent right away, without waiting for the id.
     */
    fun onAboutThisAppClicked(v: View) {
        spInfoRepository.getEntityIdFlow().map { entityId ->
            postEvent(MainPageEvent.StartAboutThisAppActivityEvent(entityId))
        }.catch {
            Timber.e(it)
            postEvent(MainPageEvent.ShowErrorToast())
        }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)

        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ACCOUNT.description,
            AnalyticsUserAction.ABOUT_APP.description
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.ABOUT_APP.description))
        )
    }

    fun onAccountInfoClicked(v: View) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ACCOUNT.description,
            AnalyticsUserAction.ACCOUNT_INFO.description
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.ACCOUNT_INFO.description))
        )

        postEvent(MainPageEvent.StartAccountInfoActivityEvent)
    }

    fun onBillingInfoClicked(v: View) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ACCOUNT.description,
            AnalyticsUserAction.BILLING_INFORMATION.description
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.BILLING_INFORMATION.description))
        )

        postEvent(MainPageEvent.StartBillingStatementActivityEventV2)
    }

    fun onConnectedNumbersClicked() {
        recordActionMetrics(AnalyticsUserAction.CONNECTED_NUMBERS)

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.CONNECTED_NUMBERS.description))
        )

        postEvent(MainPageEvent.NavigateToConnectedNumbersEvent)
    }

    fun onHelpClicked(v: View) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ACCOUNT.description,
            AnalyticsUserAction.HELP.description
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.HELP.description))
        )

        // Help is tracked three times: as a click, as a Snowplow item tap and as an action through
        // recordActionMetrics.
        recordActionMetrics(AnalyticsUserAction.HELP)
        postEvent(MainPageEvent.StartHelpActivityEvent)
    }

    /**
     * Reads isOnHold at tap time rather than from the row, so the choice follows the current
     * SpInfo: on hold shows a dialog, otherwise the lead volume screen opens.
     */
    open fun onLeadFlowManagement(v: View) {
        recordActionMetrics(AnalyticsUserAction.LEAD_FLOW_MANAGEMENT)

        if (spInfoManager.requireSpInfo().isOnHold) {
            postEvent(MainPageEvent.ShowOnHoldDialogEvent)
        } else {
            postEvent(MainPageEvent.StartManageLeadVolumeActivityEvent)
        }
    }

    @VisibleForTesting
    open fun onLogOut(clicked: View) {
        // Disabling the tapped row blocks repeat taps until one of the confirm callbacks
        // re-enables it.
        clicked.isEnabled = false
        recordActionMetrics(AnalyticsUserAction.LOG_OUT)

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.LOG_OUT.description))
        )

        // The UI receives two callbacks that close over the same row: the first cancels, the
        // second confirms, and both re-enable the row.
        postEvent(MainPageEvent.ConfirmLogOutEvent({ onLogOutCancel(clicked) }, { onLogOutConfirm(clicked) }))
    }

    fun onManageTeam(it: View) {
        recordActionMetrics(AnalyticsUserAction.MANAGE_TEAM)

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.MANAGE_TEAM.description))
        )

        postEvent(MainPageEvent.StartManageTeamActivityEvent)
    }

    fun onMonthlyLeadsBudget(it: View) {
        recordActionMetrics(AnalyticsUserAction.MONTHLY_LEADS_BUDGET)

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.MONTHLY_LEADS_BUDGET.description))
        )

        postEvent(MainPageEvent.StartMonthlyBudgetEvent)
    }

    @VisibleForTesting
    open fun onNotifications(v: View) {
        recordActionMetrics(AnalyticsUserAction.NOTIFICATIONS)

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.NOTIFICATIONS.description))
        )

        postEvent(MainPageEvent.StartNotificationSettingsActivityEvent)
    }

    fun onProfile(v: View) {
        // Setting the delegate persists the badge as dismissed before any analytics run.
        showProfileBadge = false

        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ACCOUNT.description,
            AnalyticsUserAction.PROFILE.description
        )

        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.ACCOUNT_MENU_ITEM_TAPPED.description),
            listOf(ComponentAttributes(AnalyticsUserAction.PROFILE.description))
        )

        postEvent(MainPageEvent.NavigateToProfileEvent)
    }

    /**
     * Counts the screen view first and then starts loading, so every entry both tracks and
     * refreshes.
     */
    public open fun onResumeEntry() {
        trackAccountScreen()
        onResume()
    }
}
