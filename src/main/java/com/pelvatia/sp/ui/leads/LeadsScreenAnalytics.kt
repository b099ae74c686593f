/*
 * Reports leads-screen analytics: one screen event carrying user, delinquency and SMS-card
 * visibility properties, and tap events for leads, the call button, the SMS card buttons, lead
 * feedback and messages. Every event is tagged with SCREEN_NAME as its screen or activity
 * location. The overridden onLoad sends nothing, so the screen event goes out only when the caller
 * invokes onScreenLoaded with SharedPreferences. A single lead tap can produce two events.
 */
package com.pelvatia.sp.ui.leads

import android.content.SharedPreferences
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.AnalyticsCall
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedCorrectActivityLocationEvent
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.smsNotifcationEnrollment.util.hasDismissedSmsCardThreeTimes
import com.pelvatia.sp.feature.smsNotifcationEnrollment.util.hasSmsCardPassedNinetyDayInterval
import com.pelvatia.sp.ui.delinquency.getDeqlinquencyDetails

object LeadsScreenAnalytics : ScreenAnalytics<AppState> {
    const val SCREEN_NAME = "leads"
    private const val PROP_SCREEN_NAME = "name"
    private const val PROP_LEAD_ID = "leadId"
    private const val PROP_LEAD_SOURCE = "leadSource"
    private const val EVENT_DEAL_TAPPED = "EO Item Tapped"
    private const val EVENT_QUOTE_TAPPED = "Lead Tapped"
    private const val VALUE_DESCRIPTION_DEAL_TAPPED = "Tapped on Deal in Leads Home"
    private const val VALUE_DESCRIPTION_QUOTE_TAPPED = "Tapped on Quote in Leads Home"


    fun onScreenLoaded(analytics: ALAnalytics, previous: AppState, current: AppState, sharedPreferences: SharedPreferences) {
        val deqlinquencyName = "daysDelinquent"
        val deqlinquencyCTADisplayed = "delinquencyCtadisplayed"
        // The first element of the returned pair is sent as days delinquent and the second as
        // whether the delinquency call-to-action was shown.
        val deqlinquencyInitialSetup = getDeqlinquencyDetails(current);
        val daysDelinquent = deqlinquencyInitialSetup.first;
        val delinquencyCTADisplayed = deqlinquencyInitialSetup.second;
        val enableSmsCardDisplayed = "enableSmsCardDisplayed"
        // The SMS card counts as displayed only when the user is not enrolled, has not dismissed
        // it three times, and the ninety-day interval has passed; any one failing check reports
        // false.
        val showSMSCard = !current.session.isSmsEnrolled() && 
                          !hasDismissedSmsCardThreeTimes(sharedPreferences) && 
                          hasSmsCardPassedNinetyDayInterval(sharedPreferences)

        analytics.sendScreen {
            name { SCREEN_NAME }

            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putUserAndSPIDProps(current)
                // Sends null for isAdvertiser when the session has no sp.
                putValue("isAdvertiser", current.session.sp?.isAdvertiser)
                putValue(deqlinquencyName, daysDelinquent);
                putValue(deqlinquencyCTADisplayed, delinquencyCTADisplayed);
                putValue(enableSmsCardDisplayed, showSMSCard);
            }
        }
    }

    /**
     * Left empty because the screen event needs SharedPreferences, which only onScreenLoaded
     * receives.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    }

    fun leadTapped(analytics: ALAnalytics, state: AppState, lead: LeadListLead) {
        // Matches the raw source string against LeadSource serialized names: redemption leads give
        // the deal event, both quote sources give the quote event, and any other or unmatched
        // source gives null.
        val call = when (lead.source) {
            LeadSource.REDEMPTION.serializedName -> createLeadTappedEvent(EVENT_DEAL_TAPPED, VALUE_DESCRIPTION_DEAL_TAPPED, state, lead.leadId)
            LeadSource.REQUEST_A_QUOTE.serializedName, LeadSource.SR_RAQ.serializedName -> createLeadTappedEvent(EVENT_QUOTE_TAPPED, VALUE_DESCRIPTION_QUOTE_TAPPED, state, lead.leadId)
            else -> null
        }

        // The item-tapped event below is sent for every lead, so a redemption or quote lead sends
        // two events and any other source sends one.
        call?.let(analytics::send)
        analytics.sendItemTappedCorrectActivityLocationEvent(state, "lead tapped", SCREEN_NAME) {
            putValue(PROP_LEAD_SOURCE, lead.source)
        }
    }

    /**
     * Only builds the call; leadTapped decides whether to send it.
     */
    private fun createLeadTappedEvent(eventName: String, description: String, state: AppState, leadId: Long) = AnalyticsCall.event {
        name { eventName }

        properties {
            putUserAndSPIDProps(state)
            putValue(PROP_LEAD_ID, leadId)
            putValue("description", description)
            putValue("activityLocation", SCREEN_NAME)
        }
    }

    /**
     * The description string is the only thing that tells this event apart from the other generic
     * item taps.
     */
    fun callTapped(analytics: ALAnalytics, state: AppState) =
        analytics.sendItemTappedEvent(state, "view contact angie’s list screen", SCREEN_NAME)

    fun onSmsCardDismissTapped(analytics: ALAnalytics, state: AppState) =
        analytics.sendItemTappedEvent(state, "dismiss enable sms card", SCREEN_NAME)

    fun onSmsCardGetStartedTapped(analytics: ALAnalytics, state: AppState) =
        analytics.sendItemTappedEvent(state, "view next enable sms screen", SCREEN_NAME)

    fun onLeadFeedbackTapped(analytics: ALAnalytics, state: AppState, lead: LeadListLead) {
        val leadId = lead.leadId
        analytics.sendItemTappedCorrectActivityLocationEvent(state, "rate lead quality", SCREEN_NAME) {
            // Unlike leadTapped, these handlers leave out null properties instead of sending them.
            putValueIfNotNull(PROP_LEAD_ID, leadId)
            putValueIfNotNull(PROP_LEAD_SOURCE, lead.source)
        }
    }

    fun onMessageTapped(analytics: ALAnalytics, state: AppState, lead: LeadListLead) {
        analytics.sendItemTappedCorrectActivityLocationEvent(state, "message", SCREEN_NAME) {
            putValueIfNotNull(PROP_LEAD_ID, lead.leadId)
            putValueIfNotNull(PROP_LEAD_SOURCE, lead.source)
        }
    }
}
