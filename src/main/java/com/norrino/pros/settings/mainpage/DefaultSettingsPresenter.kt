/*
 * Drives the settings screen: it builds the ordered list of settings rows from the SP info, the
 * profile and the lead business hours, pushes it to the view, and turns row clicks into analytics
 * events and navigation. On attach, business hours are fetched and the SP info synced on the IO
 * scheduler, then getProfile loads the profile and generateListItems builds the rows.
 * updateViewContent reruns that chain whenever calendar state or a pending-badge stream changes,
 * keeping only its latest subscription. Calendar state fetched in onResume is held in fields that
 * later decide where the calendar row's click goes.
 */
package com.norrino.pros.settings.mainpage

import android.net.Uri
import android.view.View
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.BuildConfig
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.account.AccountScreenActionMetric
import com.norrino.pros.analytics.account.AccountScreenDisplayMetric
import com.norrino.pros.analytics.profile.ProfileAction
import com.norrino.pros.analytics.profile.ProfileScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getBoolean
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.settings.SettingsManager
import com.norrino.pros.settings.analytics.SettingsActions
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.mainpage.SettingsRecyclerViewAdapter.AppLogoutSettingsItem
import com.norrino.pros.settings.mainpage.SettingsRecyclerViewAdapter.DividerSettingsItem.FullDivider
import com.norrino.pros.settings.mainpage.SettingsRecyclerViewAdapter.DividerSettingsItem.InsetDivider
import com.norrino.pros.settings.mainpage.SettingsRecyclerViewAdapter.PauseLeadsSettingsItem
import com.norrino.pros.settings.mainpage.SettingsRecyclerViewAdapter.ProfileSettingsItem
import com.norrino.pros.settings.mainpage.SettingsRecyclerViewAdapter.RegularSettingsItem
import com.norrino.pros.settings.mainpage.SettingsRecyclerViewAdapter.SettingsItem
import com.norrino.pros.spendcontrol.manager.SpendControlManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.determineNextOpenDayAndHourOffset
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import timber.log.Timber
import kotlin.properties.Delegates.observable

class  DefaultSettingsPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val calendarManager : CalendarManager,
    private val eventLogger: EventLogger,
    private val resourceProvider: ResourceProvider,
    private val phoneProvider: PhoneProvider,
    private val profileManager: ProfileManager,
    private val leadFlowManager : LeadFlowManagementRefactoredManager,
    private val spendControlManager: SpendControlManager,
    private val paymentManager: PaymentManager,
    private val abTestManager: ABTestManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val appPropertyManager: AppPropertyManager
) : BaseBottomNavPresenter<SettingsView>(
    managerFactory, schedulerProvider, coroutineProvider
), SettingsPresenter {

    /**
     * Read anew on every access, so it reflects the current SP info rather than a value captured
     * at construction.
     */
    private val spId: Long
        get() = spInfoManager.requireSpInfo().entityId

    /**
     * Fetched from the manager factory on each access instead of being stored.
     */
    private val settingsManager get() = managerFactory.settingsManager

    /**
     * Written by the calendar success and failure handlers; onCalendarClicked uses it to pick the
     * synced calendar screen over the setup screen.
     */
    private var isCalendarSynced: Boolean = false

    /**
     * Only a change of value triggers a rebuild. getSyncedCalendar sets it to true and then false,
     * so each fetch can cause two rebuilds.
     */
    private var showCalendarLoading by observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            updateViewContent()
        }
    }

    /**
     * Changing it triggers a rebuild; onCalendarClicked reads it to decide between navigating and
     * refetching the calendar.
     */
    private var showCalendarItemEnabled by observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            updateViewContent()
        }
    }

    /**
     * Starts from the persisted value, and each change is written back to profileManager; unlike
     * the calendar flags, it does not rebuild the list.
     */
    private var showProfileBadge by observable(profileManager.isSettingsBadgeShown()) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            profileManager.setSettingsBadgeShown(newValue)
        }
    }


    /**
     * Updated from the pending-reviews stream in observePendingReviews.
     */
    private var showPendingReviewsBadge : Boolean = false


    /**
     * Starts as NONE until the pending-payments stream emits and getToPaymentStatusType maps the
     * value.
     */
    private  var showPendingPaymentsBadge : SettingsManager.Companion.PaymentStatusType = SettingsManager.Companion.PaymentStatusType.NONE

    /**
     * Evaluated once at construction. It needs the UI flag plus either the national flag or a
     * non-control A/B group; for example UI on, national off and control group gives false, so
     * getProfile passes no hours.
     */
    private val isAfmMatchBusinessHoursOn : Boolean = appPropertyManager.getBoolean(AppProp.AFMBizHoursUI) && (appPropertyManager.getBoolean(AppProp.AFMBizHoursNationalActive) || managerFactory.abTestManager.test(ABTest.AFMMatchBusinessHoursNew).isNotControlGroup)

    /**
     * Shows the loading dialog before loading; getProfile hides it on success and the error
     * handler here hides it on failure.
     */
    override fun attachView(mvpView: SettingsView) {
        super.attachView(mvpView)
        eventLogger.onPageView("Settings")
        view?.setSettingsLoadingDialogVisible(true)

        // subscribeOn puts the map on the IO scheduler, so blockingGet blocks a background thread;
        // the business hours pass through unchanged.
        val single = spInfoManager.getSpBusinessHours()
            .subscribeOn(schedulerProvider.io())

            .map {
                // Sync the SP info before the profile is loaded
                spInfoManager.syncSpInfo().blockingGet()
                it
            }
            .observeOn(schedulerProvider.ui())

        // Success hands the hours to getProfile; only the UI-side callbacks run after
        // observeOn(ui).
        disposables.add(single.subscribe(::getProfile) {
            Timber.e(it)
            view?.setSettingsLoadingDialogVisible(false)
        })

        // Both badge streams are subscribed once per attach and are kept in disposables with the
        // other work.
        observePendingPayments()
        observePendingReviews()
    }

    /**
     * Holds the latest refresh started by updateViewContent, so the next refresh can drop it from
     * disposables first.
     */
    private var updateViewSub : Disposable? = null
    /**
     * Set to false when logout is confirmed; the filter in updateViewContent then stops further
     * refreshes from reaching getProfile.
     */
    private var updateViewFlag = true
    /**
     * The profile is read on the IO scheduler, but the map comes after observeOn(ui), so
     * generateListItems runs on the UI thread.
     */
    internal fun getProfile(hoursResponse: HourResponse) {
        disposables.add(Single.fromCallable { profileManager.profile() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .map {
                // With the flag off the hours are discarded, and getLeadSection then always uses
                // the stored notifOnDate.
                when (isAfmMatchBusinessHoursOn) {
                    true -> generateListItems(hoursResponse, it)
                    false -> generateListItems(null, it)
                }
            }
            .subscribe(
            { listItems ->
                view?.updateContent(listItems)
                // The loading dialog shown in attachView is hidden here on a successful profile
                // load.
                view?.setSettingsLoadingDialogVisible(false)
            },
            { Timber.e(it) }
        ))
    }

    /**
     * The calendar fetch runs first, and only when the SP qualifies for sync; the OAuth redirect
     * is then checked on every resume, and one screen metric is logged per resume.
     */
    override fun onResume(uri: Uri?) {
        if (isCalendarSyncAvailable()) {
            getSyncedCalendar()
        }

        handleCalendarSyncedIntent(uri)

        if(paymentManager.isFeatureEnabled()){
            settingsManager.showPendingPaymentsBadge
            settingsManager.showPendingReviewsBadge
        }
        recordScreenMetrics()
    }

    private fun handleCalendarSyncedIntent(uri: Uri?) {
        if (isCalendarSyncComplete(uri)) {
            view?.startSyncedCalendarActivity()
        }
    }

    /**
     * Matches only the OAuth redirect whose host is "oauth", whose path contains "complete" and
     * whose calendarSynced parameter reads "true" (any case). For a matching host, a missing path
     * or parameter does not match.
     */
    private fun isCalendarSyncComplete(uri: Uri?): Boolean {
        return uri != null
                && uri.host == "oauth"
                && uri.path?.contains("complete") == true
                && uri.getQueryParameter("calendarSynced")?.toBoolean() == true
    }

    /**
     * For example, an approved SP with online booking inactive gets false; both parts must hold.
     */
    override fun isCalendarSyncAvailable(): Boolean {
        return spInfoManager
            .requireSpInfo()
            .run { (isApproved || isOnHold) && isOnlineBookingActive }
    }

    override val bottomNavItemId: Int = R.id.action_place_holder

    /**
     * Sections are emitted in a fixed order: profile, account, lead settings, billing, more and
     * logout. Headers are RegularSettingsItems with isHeader set and a no-op click. The divider
     * helpers keep two dividers from ever sitting next to each other.
     */
    fun generateListItems(hoursResponse: HourResponse?, profileModel: ProfileModel): List<SettingsItem> {
        val items = mutableListOf<SettingsItem>()
        val spInfo = spInfoManager.requireSpInfo()

        // The list is still empty here, so an inset divider is always added.
        addInsetDivider(items)

        //  PROFILE ITEMS
        items.add(
            ProfileSettingsItem(
                profileName = profileModel.name ,
                profileImageUrl = profileModel.imageData?.imageUrl,
                onClick = ::onProfileClicked
            )
        )

        //  ACCOUNT ITEMS
        items.add(
            RegularSettingsItem(
                label = R.string.profile_account_overview,
                icon = null,
                onClick = { },
                isHeader = true
            )
        )

        items.add(
            RegularSettingsItem(
                label = R.string.profile_account_details,
                icon = R.drawable.ic_settings_icon_nav,
                onClick = ::onAccountInfoClicked
            )
        )

        items.add(
            RegularSettingsItem(
                label = R.string.notifications,
                icon = R.drawable.ic_settings_notification,
                onClick = ::onNotificationsClicked
            )
        )

        // Full dividers separate the sections; each call replaces a trailing inset divider if one
        // is present.
        addFullDivider( items)

        //  CUSTOMIZATION ITEMS
        items.add(
            RegularSettingsItem(
                label = R.string.profile_lead_settings,
                icon = null,
                onClick = { },
                isHeader = true
            )
        )


        // CHECK IF NEW LEADFLOW ENABLED
        if(leadFlowManager.shouldShowNewLeadFlowManagementExperience()){
            // The lead row appears only for the new lead flow experience.
            items.add(getLeadSection(spInfo, hoursResponse))
        }


        items.add(
            RegularSettingsItem(
                label = R.string.services_offered,
                icon = R.drawable.ic_settings_service_offered,
                onClick = ::onServicesOfferedClicked
            )
        )

        items.add(
            RegularSettingsItem(
                label = R.string.service_locations,
                icon = R.drawable.ic_service_location,
                onClick = ::onServiceLocationsClicked
            )
        )

        // The same condition as isCalendarSyncAvailable, checked on the spInfo snapshot taken for
        // this build.
        if (spInfo.isOnlineBookingActive && (spInfo.isApproved || spInfo.isOnHold)) {
            items.add(
                RegularSettingsItem(
                    label = R.string.profile_account_calendar,
                    icon = R.drawable.ic_settings_appointment_calendar,
                    onClick = ::onCalendarClicked
                )

            )
        }
        addFullDivider( items)

        //  BILLING ITEMS
        items.add(
            RegularSettingsItem(
                label = R.string.profile_billing,
                icon = null,
                onClick = { },
                isHeader = true
            )
        )

        // Always shows the "new" badge, whatever the state of the account.
        items.add(
            RegularSettingsItem(
                label = R.string.profile_monthly_leads_budget,
                icon = R.drawable.ic_settings_monthly_budget,
                onClick = ::onMonthlyLeadsBudgetCLicked,
                showBadge = true,
                badgeLabel = R.string.profile_settings_new_badge,
                badgeColor = R.color.settings_new_green
            )
        )

        items.add(
            RegularSettingsItem(
                label = R.string.profile_billing_statement,
                icon = R.drawable.ic_profile_billing_statement,
                onClick = ::onBillingStatementClicked
            )
        )


        addFullDivider( items)
        // MORE ITEMS

        items.add(
            RegularSettingsItem(
                label = R.string.profile_more,
                icon = null,
                onClick = { },
                isHeader = true
            )
        )

        items.add(
            RegularSettingsItem(
                label = R.string.get_help,
                icon = R.drawable.ic_settings_get_help,
                onClick = ::onHelpClicked
            )
        )

        items.add(
            RegularSettingsItem(
                label = R.string.about_this_app,
                icon = R.drawable.ic_settings_about_this_app,
                onClick = ::onAboutThisAppClicked
            )
        )

        // The logout row also shows the build's version name.
        items.add(
            AppLogoutSettingsItem(
                "Version: ${BuildConfig.VERSION_NAME}",
                ::onLogOutClicked
            )
        )

        return items
    }

    /**
     * isAfmActive is true if any lead AFM hours entry is active, and false when the hours or their
     * list are null.
     */
    private fun getLeadSection(spInfo: SpInfo, hoursResponse: HourResponse?): PauseLeadsSettingsItem {
        val isAfmActive = hoursResponse?.leadAfmHours?.any { it.isActive } ?: false

        // The resume date is adjusted to business hours only when leads are off and AFM hours are
        // active; otherwise the stored notifOnDate is used. Every other field is the same in both
        // branches.
        return if (!spInfoManager.leadsAreOn() && isAfmActive) {
            PauseLeadsSettingsItem(
                isOnHold = spInfo.isOnHold,
                leadsAreOn = spInfoManager.leadsAreOn(),
                isLeadAfmHoursIsActive = isAfmActive,
                scheduledToPause =  spInfoManager.leadsAreScheduledToPause(),
                notifOnDate = getDateOfAfmResume(hoursResponse),
                notifOffDate = spInfo.notifOffDate,
                onClick = ::onLeadFlowManagementClicked
            )
        } else {
            PauseLeadsSettingsItem(
                isOnHold = spInfo.isOnHold,
                leadsAreOn = spInfoManager.leadsAreOn(),
                isLeadAfmHoursIsActive = isAfmActive,
                scheduledToPause = spInfoManager.leadsAreScheduledToPause(),
                notifOnDate = spInfo.notifOnDate,
                notifOffDate = spInfo.notifOffDate,
                onClick = ::onLeadFlowManagementClicked
            )
        }
    }

    /**
     * Needs a non-null notifOnDate, because the !! throws otherwise. It moves the resume time into
     * the open window of the matching weekday.
     */
    private fun getDateOfAfmResume(hours: HourResponse?) : DateTime {
        val notificationOnDateAsDateTime = spInfoManager.requireSpInfo().notifOnDate!!
        // Converts the Joda weekday (Monday 1 to Sunday 7) to the numbering used by leadAfmHours,
        // so Sunday becomes 1 and Monday 2.
        val dayOfWeekFromNow = notificationOnDateAsDateTime.dayOfWeek.getApiDayOfWeekFromNow()
        // Minutes since midnight; for example 14:30 gives 870.
        val minuteOfDayFromNow = notificationOnDateAsDateTime.minuteOfDay

        // Falls back to the resume date when no hours are given
        hours?.leadAfmHours?.forEach {
            // Only entries for the resume weekday count; the first branch that returns ends the
            // search.
            if (it.dayOfWeek == dayOfWeekFromNow) {
                // If the resume time is within business hours, keep it
                if (minuteOfDayFromNow > it.startTime ?: 0 && minuteOfDayFromNow < it.endTime ?: 0) {
                    return notificationOnDateAsDateTime
                }
                when {
                    // For example, a resume at 420 (07:00) before a start of 540 goes back to
                    // midnight and then forward 540 minutes, giving 09:00 the same day.
                    minuteOfDayFromNow < it.startTime ?: 0 ->
                    {
                        val startTime = it.startTime ?: 0
                        return notificationOnDateAsDateTime.minusSeconds(notificationOnDateAsDateTime.secondOfDay)
                            .plusMinutes(startTime)
                    }
                    // For example, a resume at 1080 (18:00) after an end of 1020 goes to midnight,
                    // then forward by the days and minute offset that
                    // determineNextOpenDayAndHourOffset finds from the hours. A resume exactly at
                    // the start or end time matches no branch, and the loop moves on.
                    it.startTime == null || minuteOfDayFromNow > it.endTime ?: 0 ->
                    {
                        val (days, offset) = notificationOnDateAsDateTime.determineNextOpenDayAndHourOffset(hours)
                        // Move to the next open day and hour
                        return notificationOnDateAsDateTime.minusSeconds(notificationOnDateAsDateTime.secondOfDay)
                            .plusDays(days)
                            .plusMinutes(offset)
                    }
                }
            }
        }

        // Reached when the hours are null, no entry matches the weekday, or the resume time sits
        // exactly on a boundary.
        return notificationOnDateAsDateTime
    }

    /**
     * The loading flag is raised when the fetch is subscribed and cleared when it succeeds or
     * fails, and each change triggers a rebuild.
     */
    private fun getSyncedCalendar() {
        disposables.add(calendarManager.getSyncedCalendar()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                showCalendarLoading = true
            }
            .doOnTerminate {
                showCalendarLoading = false
            }
            .subscribe(
                { onGetSyncedCalendarSuccess(it) },
                {
                    Timber.e(it, "Calendar sync error")
                    onGetSyncedCalendarFailed()
                }
            ))
    }

    /**
     * Synced follows the server's isConfirmed. The row is enabled when online booking is active
     * and either the calendar is not integrated or sync is available.
     */
    private fun onGetSyncedCalendarSuccess(syncedCalendar: SyncedCalendarApiModel) {
        isCalendarSynced = syncedCalendar.isConfirmed
        val spInfo = spInfoManager.requireSpInfo()
        showCalendarItemEnabled = spInfo.isOnlineBookingActive &&
                (!spInfo.isCalendarIntegrated || isCalendarSyncAvailable())
    }

    /**
     * Falls back to the locally stored integration flag, and enables the row only when booking is
     * active and the calendar is not integrated.
     */
    private fun onGetSyncedCalendarFailed() {
        val spInfo = spInfoManager.requireSpInfo()
        isCalendarSynced = spInfo.isCalendarIntegrated
        showCalendarItemEnabled = spInfo.isOnlineBookingActive && !isCalendarSynced
    }


    /**
     * The on-hold dialog comes before the choice between the new and the old lead flow screen.
     */
    internal fun onLeadFlowManagementClicked(clicked: View) {
        eventLogger.event("Settings: Lead Flow")
        recordActionMetrics(AnalyticsUserAction.LEAD_FLOW_MANAGEMENT)
        when{
            spInfoManager.requireSpInfo().isOnHold -> view?.showOnHoldDialog()
            leadFlowManager.shouldShowNewLeadFlowManagementExperience() -> view?.startLeadFlowManagementRefactoredActivity()
            else -> view?.startLeadFlowManagementActivity()
        }
    }


    /**
     * The billing phone number comes from string resources and is handed to the dialer.
     */
    override fun callCustomerService() {
        phoneProvider.startDialerActivity(
            resourceProvider.getString(R.string.account_billing_phone_number)
        )
    }

    /**
     * Keeps a single divider at the tail: a trailing full divider is swapped for an inset one, so
     * [Profile, FullDivider] becomes [Profile, InsetDivider]. An empty list simply gets the
     * divider.
     */
    private fun addInsetDivider(items: MutableList<SettingsItem>) {
        val lastItem = items.lastOrNull()
        if (lastItem is InsetDivider) return

        if (lastItem is FullDivider) {
            items.removeAt(items.lastIndex)
        }

        items.add(InsetDivider())
    }

    /**
     * Mirrors addInsetDivider: a trailing inset divider is replaced, and a trailing full divider
     * is left as it is.
     */
    private fun addFullDivider(items: MutableList<SettingsItem>) {
        val lastItem = items.lastOrNull()
        if (lastItem is FullDivider) return

        if (lastItem is InsetDivider) {
            items.removeAt(items.lastIndex)
        }

        items.add(FullDivider())
    }

    internal fun onAccountInfoClicked(clicked: View) {
        eventLogger.event("Settings: Account Information")
        val action = AnalyticsUserAction.ACCOUNT_INFO
        val location = AnalyticsScreenLocation.ACCOUNT
        segmentAnalyticsLogger.log(SettingsActions(location, action).getActionMetric(spId))
        view?.startAccountInfoActivity()
    }

    internal fun onBillingStatementClicked(clicked: View){
        eventLogger.event("Settings: Billing Information")
        val action = AnalyticsUserAction.BILLING_INFORMATION
        val location = AnalyticsScreenLocation.ACCOUNT
        segmentAnalyticsLogger.log(SettingsActions(location, action).getActionMetric(spId))
        view?.startBillingStatementActivity(spId)
    }

    /**
     * Logs only the account-screen action metric; no eventLogger event is sent.
     */
    internal fun onMonthlyLeadsBudgetCLicked(clicked: View){
        recordActionMetrics(AnalyticsUserAction.MONTHLY_LEADS_BUDGET)
        view?.startMonthlyBudget()
    }


    /**
     * The forced test setting is passed into the A/B test; a non-control group opens the help
     * activity, and the event name changes to match.
     */
    internal fun onHelpClicked(clicked: View) {
        val isHelpInterviewsEnabled =
            managerFactory.testSettings.isForceEnabled(TestSetting.HelpPageInterview)

        val isHelpActivity = managerFactory.abTestManager
            .test(ABTest.HelpPageInterview(isHelpInterviewsEnabled))
            .isNotControlGroup

        if(isHelpActivity)eventLogger.event("Settings: Help")
        else eventLogger.event("Settings: Contact US")

        val action = AnalyticsUserAction.HELP
        val location = AnalyticsScreenLocation.ACCOUNT
        segmentAnalyticsLogger.log(SettingsActions(location, action).getActionMetric(spId))

        // HELP is logged twice: as the Segment settings action above and as the account-screen
        // metric.
        recordActionMetrics(AnalyticsUserAction.HELP)
        view?.startHelpActivity(isHelpActivity)
    }

    internal fun onAboutThisAppClicked(clicked: View) {
        view?.startAboutThisAppActivity(spId)
        val action = AnalyticsUserAction.ABOUT_APP
        val location = AnalyticsScreenLocation.ACCOUNT
        segmentAnalyticsLogger.log(SettingsActions(location, action).getActionMetric(spId))
    }

    fun onLogOutClicked(clicked: View) {
        // The tapped row stays disabled until the confirmation is answered, so repeat taps cannot
        // stack dialogs.
        clicked.isEnabled = false

        eventLogger.event("Settings: Log Out")
        recordActionMetrics(AnalyticsUserAction.LOG_OUT)
        view?.confirmLogOut({
            clicked.isEnabled = true
            eventLogger.event("Settings: Log Out: Cancel")
        }) {
            // On confirm, the unread lead count is reset in both the store and the relay, and
            // refreshes are suppressed before the logout activity starts.
            managerFactory.appKeyValueStore.put("NEW_UNREAD_LEADS_COUNT", 0)
            managerFactory.leadDetailsManager.unreadLeadCountRelay.onNext(0)
            updateViewFlag = false
            clicked.isEnabled = true
            eventLogger.event("Settings: Log Out: Log Out")
            view?.startLogoutActivity()
        }
    }

    internal fun onServicesOfferedClicked(clicked: View) {
        eventLogger.event("Settings: Services Offered")
        view?.startServicesOfferedActivity()
    }

    internal fun onServiceLocationsClicked(clicked: View) {
        eventLogger.event("Settings: Service Locations")
        view?.startServiceLocationsActivity()
    }

    fun onNotificationsClicked(v: View) {
        eventLogger.event("Settings: Notifications")
        recordActionMetrics(AnalyticsUserAction.NOTIFICATIONS)
        view?.startNotificationSettingsActivity()
    }

    internal fun onCalendarClicked(clicked: View) {
        eventLogger.event("Settings: Calendar")
        recordActionMetrics(AnalyticsUserAction.CALENDAR)
        // An enabled row opens the synced calendar or the setup screen; a disabled row triggers a
        // new fetch instead of navigating.
        if (showCalendarItemEnabled) {
            if (isCalendarSynced) {
                view?.startSyncedCalendarActivity()
            } else {
                view?.startCalendarActivity(isCalendarSyncAvailable())
            }
        } else {
            getSyncedCalendar()
        }
    }

    internal fun onProfileClicked(clicked: View) {
        // Clearing the badge is persisted through the observable delegate; one action metric and
        // one profile screen metric are then logged.
        showProfileBadge = false
        val action = AnalyticsUserAction.PROFILE
        val location = AnalyticsScreenLocation.ACCOUNT

        segmentAnalyticsLogger.log(ProfileAction(location, action).getActionMetric(spId))
        segmentAnalyticsLogger.log(ProfileScreen(AnalyticsScreenLocation.PROFILE).getScreenMetric(spId))

        view?.navigateToProfile()
    }

    private fun observePendingPayments() {
        disposables.add(settingsManager.showPendingPaymentsBadge
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Each emission is mapped to a status type and rebuilds the list; an error is only
                // logged.
                showPendingPaymentsBadge = SettingsManager.getToPaymentStatusType(it)
                updateViewContent()
            }, {
                Timber.e(it, "observePendingPayments:onError")
            }))
    }

    private fun observePendingReviews() {
        disposables.add(settingsManager.showPendingReviewsBadge
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Each emission stores the flag and rebuilds the list; an error is only logged.
                showPendingReviewsBadge = it
                updateViewContent()
            }, {
                Timber.e(it, "observePendingReviews:onError")
            }))
    }

    internal fun updateViewContent() {
        // Drops the previous refresh from disposables, so only the newest refresh is tracked.
        updateViewSub?.let {
            disposables.remove(it)
        }

        // Unlike attachView, this refresh does not sync the SP info first.
        val single = spInfoManager.getSpBusinessHours()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .filter { updateViewFlag }

        updateViewSub = single.subscribe(::getProfile) { Timber.e(it) }

        updateViewSub?.let { disposables.add(it) }
    }

    private fun onReviewsClicked(clicked: View) {
        eventLogger.event("Settings: Reviews")
        recordActionMetrics(AnalyticsUserAction.REVIEWS)
        // Opens reviews with false after logging the event and the REVIEWS metric.
        view?.navigateToReviews(false)
    }


    override fun recordScreenMetrics() {
        val spInfo = spInfoManager.requireSpInfo()
        segmentAnalyticsLogger.log(AccountScreenDisplayMetric(spInfo.entityId))
    }


    private fun recordActionMetrics(action: AnalyticsUserAction, additionalProperties: MutableMap<String, Any>? = null){
        val spInfo = spInfoManager.requireSpInfo()
        val properties = AccountScreenActionMetric(action, spInfo.entityId)
        // Extra properties are merged only when both the argument and the metric's own property
        // map are non-null.
        additionalProperties?.apply{
            properties.properties?.putAll(this)
        }
        segmentAnalyticsLogger.log(properties)
    }


    /**
     * For example, Joda 3 (Wednesday) gives 4, and 7 (Sunday) wraps to 1.
     */
    private fun Int.getApiDayOfWeekFromNow() : Int {
        if (this == 7){
            return 1
        }
        return this + 1
    }

}
