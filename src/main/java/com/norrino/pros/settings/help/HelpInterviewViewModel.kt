/*
 * Builds the rows of a help screen and turns row taps into analytics calls plus one-shot
 * navigation events. At construction it turns permission and user-attribute checks into
 * accountIssuesItem, logs the screen view, and then loadData builds the screen. loadData puts an
 * optional account-issues section ahead of the fixed app-issues and contact sections and publishes
 * the result through the Compose-observed source. Each tappable row holds a callback into this
 * class. That callback logs through analyticsInterface, then calls postEvent, which emits a
 * HelpAction on event for the UI to collect.
 */
package com.norrino.pros.settings.help

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.settings.help.state.AccountIssuesItem
import com.norrino.pros.settings.help.state.HelpAction
import com.norrino.pros.settings.help.state.HelpViewItem
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.IntercomInterface
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies all four dependencies. spInfoManager and userPermissionManager are plain
 * constructor parameters, so they are read only while accountIssuesItem is first built and are not
 * kept afterwards.
 */
@HiltViewModel
class HelpInterviewViewModel @Inject constructor(
    spInfoManager: SpInfoManager,
    userPermissionManager: UserPermissionManager,
    private val intercomInterface: IntercomInterface,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    /**
     * Compose state, so each new list assigned here recomposes readers. It starts empty and is
     * filled by the first loadData call in init.
     */
    var source: List<HelpViewItem> by mutableStateOf(emptyList())

    /**
     * The flow is made with no replay and no buffer, so an event emitted while nothing is
     * collecting is dropped rather than held for a later collector.
     */
    private val _event = MutableSharedFlow<HelpAction>()
    val event = _event.asSharedFlow()

    /**
     * Each flag is evaluated once, when the view model is created. The credit row is shown only
     * when the BlockCreditsForSP attribute is false. Because this is a var, a caller can replace
     * it and call loadData again to rebuild the rows.
     */
    var accountIssuesItem = AccountIssuesItem(
        showCreditRequest = !spInfoManager.userAttribute(UserAttribute.BlockCreditsForSP),
        showGetBillingHelp = userPermissionManager.checkPermission(
            proFeature = ProFeature.APP_HELP_GET_BILLING
        ).hasAccess(),
        showPauseLeads = userPermissionManager.checkPermission(
            proFeature = ProFeature.APP_HELP_PAUSE_LEADS
        ).hasAccess(),
        showAdjustMembership = userPermissionManager.checkPermission(
            proFeature = ProFeature.APP_HELP_ADJUST_MEMBERSHIP
        ).hasAccess(),
    )

    /**
     * Init blocks run after the property initializers declared above them, so accountIssuesItem is
     * ready before loadData reads it. Moving this block above that property would leave it
     * uninitialized when loadData reads it.
     */
    init {
        trackScreenView()
        loadData()
    }

    /**
     * Every call rebuilds the whole list from scratch and gives each row a fresh random UUID, so
     * row ids are not stable across rebuilds.
     */
    fun loadData() {
        val items = mutableListOf<HelpViewItem>()

        // The header and the closing divider below test the same flag, so the account section is
        // either fully framed or has neither.
        if (accountIssuesItem.showAccountIssuesHeader) {
            items.add(
                HelpViewItem.TitleViewItem(
                    id = UUID.randomUUID(),

                    stringId = R.string.account_issues
                )
            )
        }

        // Each account row is gated by its own flag independently. With only billing and pause
        // allowed, the section is header, billing, pause, divider.
        if (accountIssuesItem.showCreditRequest) {
            items.add(
                HelpViewItem.AdapterViewItem(
                    id = UUID.randomUUID(),

                    stringId = R.string.request_credit,
                    iconId = R.drawable.ic_settings_icon_nav,

                    identifier = HelpInterviewSubActivityType.REQUEST_CREDIT,
                    click = ::onAdapterItemClick
                )
            )
        }

        if (accountIssuesItem.showGetBillingHelp) {
            items.add(
                HelpViewItem.AdapterViewItem(
                    id = UUID.randomUUID(),

                    stringId = R.string.get_billing_help,
                    iconId = R.drawable.ic_payment,

                    identifier = HelpInterviewSubActivityType.GET_BILLING_HELP,
                    click = ::onAdapterItemClick
                )
            )
        }

        if (accountIssuesItem.showPauseLeads) {
            items.add(
                HelpViewItem.AdapterViewItem(
                    id = UUID.randomUUID(),

                    stringId = R.string.pause_leads,
                    iconId = R.drawable.ic_appointment_time,

                    identifier = HelpInterviewSubActivityType.PAUSE_LEADS,
                    click = ::onAdapterItemClick
                )
            )
        }

        if (accountIssuesItem.showAdjustMembership) {
            items.add(
                HelpViewItem.AdapterViewItem(
                    id = UUID.randomUUID(),

                    stringId = R.string.adjust_membership,
                    iconId = R.drawable.ic_user_avatar,

                    identifier = HelpInterviewSubActivityType.ADJUST_MEMBERSHIP,
                    click = ::onAdapterItemClick
                )
            )
        }

        if (accountIssuesItem.showAccountIssuesHeader) {
            items.add(
                HelpViewItem.DividerViewItem(
                    id = UUID.randomUUID(),
                )
            )
        }

        // From here on the rows are unconditional: the app-issues title with bug and feature rows,
        // a divider, and the contact section.
        items.add(
            HelpViewItem.TitleViewItem(
                id = UUID.randomUUID(),

                stringId = R.string.app_issues
            )
        )

        items.add(
            HelpViewItem.AdapterViewItem(
                id = UUID.randomUUID(),

                stringId = R.string.report_bug,
                iconId = R.drawable.ic_settings_get_help,

                identifier = HelpInterviewSubActivityType.REPORT_BUG,
                click = ::onAdapterItemClick
            )
        )

        items.add(
            HelpViewItem.AdapterViewItem(
                id = UUID.randomUUID(),

                stringId = R.string.request_feature,
                iconId = R.drawable.ic_settings_icon_nav,

                identifier = HelpInterviewSubActivityType.REQUEST_FEATURE,
                click = ::onAdapterItemClick
            )
        )

        items.add(
            HelpViewItem.DividerViewItem(
                id = UUID.randomUUID()
            )
        )

        items.add(
            HelpViewItem.TitleViewItem(
                id = UUID.randomUUID(),

                stringId = R.string.help_dont_see_title
            )
        )

        // The three click lambdas capture this view model. Each logs first and then posts its
        // HelpAction, so analytics is sent even if no collector receives the event.
        items.add(
            HelpViewItem.HelpCenterViewItem(
                id = UUID.randomUUID(),

                helpCenterClick = {
                    analyticsInterface.run {
                        // The screen-and-action event and the component click event are both
                        // logged with the HELP screen description.
                        trackEvent(
                            screenName = AnalyticsScreenLocation.HELP.description,
                            eventName = AnalyticsUserAction.HELP_VISIT_CENTER.description
                        )

                        trackComponent(
                            event = MobileItemClick(clickDescription = AnalyticsUserAction.HELP_VISIT_CENTER.description),
                            entities = listOf(
                                ComponentAttributes(
                                    componentScreen = AnalyticsScreenLocation.HELP.description
                                )
                            )
                        )
                    }

                    postEvent(HelpAction.ShowHelpCenter(HELP_CENTER_URL))
                },
                liveChatClick = {
                    analyticsInterface.run {
                        // Mirrors the help-center handler with the LIVE_CHAT action. The posted
                        // action carries intercomInterface so the UI can open the chat through it.
                        trackEvent(
                            screenName = AnalyticsScreenLocation.HELP.description,
                            eventName = AnalyticsUserAction.LIVE_CHAT.description
                        )

                        trackComponent(
                            event = MobileItemClick(clickDescription = AnalyticsUserAction.LIVE_CHAT.description),
                            entities = listOf(
                                ComponentAttributes(
                                    componentScreen = AnalyticsScreenLocation.HELP.description
                                )
                            )
                        )
                    }

                    postEvent(HelpAction.ShowLiveChat(intercomInterface))
                },
                callClick = {
                    analyticsInterface.trackEvent(
                        screenName = AnalyticsScreenLocation.HELP.description,
                        eventName = AnalyticsUserAction.CALL_CUSTOMER_SUPPORT.description
                    )
                    analyticsInterface.trackComponent(
                        event = MobileItemClick(
                            clickDescription = AnalyticsUserAction.HELP_CENTER_PHONE_NUMBER.description
                        )
                    )

                    postEvent(HelpAction.CallToSupport)
                }
            )
        )

        // toList hands the state a separate copy of the builder, so later edits to items would not
        // leak into what the UI is showing.
        source = items.toList()
    }

    /**
     * Maps the row's identifier to an analytics action and logs it twice: once as a named event,
     * and once as a generic menu-option click labelled with that action. It then asks the UI to
     * open the matching sub-screen.
     */
    fun onAdapterItemClick(item: HelpViewItem.AdapterViewItem) {
        when (item.identifier) {
            HelpInterviewSubActivityType.REQUEST_CREDIT -> AnalyticsUserAction.HELP_REQUEST_CREDIT
            HelpInterviewSubActivityType.GET_BILLING_HELP -> AnalyticsUserAction.HELP_BILLING_HELP
            HelpInterviewSubActivityType.PAUSE_LEADS -> AnalyticsUserAction.HELP_PAUSE_LEADS
            HelpInterviewSubActivityType.ADJUST_MEMBERSHIP -> AnalyticsUserAction.HELP_ADJUST_MEMBERSHIP
            // REQUEST_FEATURE, and any identifier not listed above, falls into the else branch and
            // is logged as HELP_REQUEST_FEATURE. The sub-screen event still uses the row's real
            // identifier.
            HelpInterviewSubActivityType.REPORT_BUG -> AnalyticsUserAction.HELP_REPORT_BUG
            else -> AnalyticsUserAction.HELP_REQUEST_FEATURE
        }.also { action ->
            analyticsInterface.trackEvent(
                screenName = AnalyticsScreenLocation.HELP.description,
                eventName = action.description
            )

            // For a PAUSE_LEADS tap, this sends a MobileItemClick described as
            // HELP_MENU_OPTION_TAPPED with the label HELP_PAUSE_LEADS. The line above it sends
            // HELP_PAUSE_LEADS as the event name, and ShowSubActivity(PAUSE_LEADS) is posted last.
            analyticsInterface.trackComponent(
                event = MobileItemClick(clickDescription = AnalyticsUserAction.HELP_MENU_OPTION_TAPPED.description),
                entities = listOf(
                    ComponentAttributes(
                        label = action.description
                    )
                )
            )
        }

        postEvent(HelpAction.ShowSubActivity(item.identifier))
    }

    /**
     * Logs only the PRO_HELP_CENTER screen name. Nothing in this class calls it, so it depends on
     * an outside caller.
     */
    fun trackProHelpCenterOpened() {
        analyticsInterface.trackScreen(AnalyticsScreenLocation.PRO_HELP_CENTER.description)
    }

    /**
     * Launching in viewModelScope lets the non-suspending click handlers emit. Emission is
     * cancelled along with the scope once the view model is cleared.
     */
    fun postEvent(event: HelpAction) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Sends both a screen event and a page-view event under the same HELP description. It runs
     * once per view model instance, from init.
     */
    fun trackScreenView() {
        analyticsInterface.run {
            trackScreen(AnalyticsScreenLocation.HELP.description)
            trackPageView(AnalyticsScreenLocation.HELP.description)
        }
    }

    companion object {
        /**
         * Address passed to HelpAction.ShowHelpCenter when the help-center row is tapped.
         */
        private const val HELP_CENTER_URL = "https://help.example/en/"
    }
}
