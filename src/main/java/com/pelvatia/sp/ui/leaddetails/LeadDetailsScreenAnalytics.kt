/*
 * Sends analytics screen views and events for the lead details screen and its modals. The UI calls
 * one handler per user action, passing an ALAnalytics instance and the current Redux AppState.
 * Most handlers hand an item name and SCREEN_NAME to sendItemTappedEvent or
 * sendItemTappedCorrectActivityLocationEvent, with a block that adds the lead id and lead source
 * from leadDetailsScreenState. The rest build sendScreen or sendEvent calls themselves and add
 * user and SP id props through putUserAndSPIDProps. The object keeps no state of its own, only
 * name constants.
 */
package com.pelvatia.sp.ui.leaddetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedCorrectActivityLocationEvent
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionState
import com.pelvatia.sp.ui.leads.LeadListLead

/**
 * onLoad is empty, so this object records the screen view only when sendScreen is called with a
 * lead.
 */
object LeadDetailsScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Public because it is the screen name and also the activity location that nearly every event
     * below reports.
     */
    const val SCREEN_NAME = "lead details"

    private const val CALL_BUTTON = "call button"
    private const val MESSAGE = "message"
    private const val PHONE_NUMBER = "phone number"
    private const val LEAD_STATUS_CHANGE_MODAL = "Lead Status Change Modal"
    private const val LEAD_STATUS_UPDATE = "lead status update"
    private const val VIEW_VIDEO_CALL = "view video call interstitial screen"
    private const val RATE_LEAD_QUALITY = "rate lead quality"
    private const val SCREEN_NAME_RAR_MODAL = "RaR Modal (Lead Details)"
    private const val EVENT_LEAD_STATUS_CHANGED = "Lead Status Changed"
    private const val EVENT_ON_MESSAGE_TAPPED = "Message Tapped"
    private const val PROP_CALL_TAPPED = "callTapped"
    private const val PROP_LEAD_SOURCE = "leadSource"
    private const val PROP_LEAD_ID = "leadId"
    private const val PROP_LEAD_FEEDBACK_DISPLAYED = "leadFeedbackDisplayed"
    private const val PROP_VIDEO_CALL = "videoCallButtonDisplayed"
    private const val PROP_SCREEN_NAME = "name"
    private const val SCREEN_NAME_REVEALED_CONTACTS = "lead details - revealed contact info"

    const val SEND_COLLECT_PAYMENT = "Collect Payment Tapped"
    const val VIEW_SEND_QUOTE = "Send Quote Tapped"
    const val VIEW_SEND_INVOICE = "Send Invoice Tapped"

    /**
     * Sends nothing on state changes; the screen event is sent explicitly by sendScreen.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {}

    /**
     * Takes the lead as an argument instead of reading leadDetailsScreenState, so it can report a
     * lead the caller already holds.
     */
    fun sendScreen(analytics: ALAnalytics, currentState: AppState, lead: LeadListLead){
        val isBmtEnabled = currentState.session.isBmtEnabled
        // Worked out from the whole AppState by SessionState rather than read from one field.
        val isVideoCallEnabled = SessionState.isVideoCallEnabled(currentState)
        val leadId = lead.leadId
        // True when the lead has no feedback yet, for example feedback == null gives
        // leadFeedbackDisplayed = true.
        val leadFeedbackDisplayed = lead.feedback == null

        analytics.sendScreen{
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("leadMonetizationFeatureDisplayed", isBmtEnabled)
                putValue(PROP_VIDEO_CALL, isVideoCallEnabled)
                putValue(PROP_LEAD_ID, leadId)
                putValue(PROP_LEAD_FEEDBACK_DISPLAYED, leadFeedbackDisplayed)
                putValue(PROP_LEAD_SOURCE, lead.source)
            }
        }
    }

    /**
     * Sends two events for one change: an item-tapped event for "lead status update", then a "Lead
     * Status Changed" event that carries the chosen status in its description.
     */
    fun onLeadStatusChanged(analytics: ALAnalytics, state: AppState, status: String) {
        analytics.sendItemTappedCorrectActivityLocationEvent(state, LEAD_STATUS_UPDATE, SCREEN_NAME) {
            putValue(PROP_LEAD_ID, state.leadDetailsScreenState.leadId)
            // Source is null when no lead is loaded; putValue is given the null as is.
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
        analytics.sendEvent {
            name { EVENT_LEAD_STATUS_CHANGED }
            properties {
                putUserAndSPIDProps(state)
                putValue("description", createDescription(status))
                putValue("activityLocation", SCREEN_NAME)
                putValue(PROP_LEAD_ID, state.leadDetailsScreenState.leadId)
                putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
            }
        }
    }

    /**
     * For example, status "Hired" gives "Changed Status to Hired".
     */
    private fun createDescription(status: String) = "Changed Status to " + status

    /**
     * Reports "call button" with the lead id from the screen state, not from the lead object.
     */
    fun onCallTapped(analytics: ALAnalytics, state: AppState, fromContactInfoDrawer: Boolean) {
        analytics.sendItemTappedCorrectActivityLocationEvent(state, CALL_BUTTON, SCREEN_NAME) {
            putValue(PROP_LEAD_ID, state.leadDetailsScreenState.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Reads the id from the loaded lead and omits the leadId property when no lead is loaded,
     * unlike handlers that use leadDetailsScreenState.leadId.
     */
    fun onPhoneNumberClicked(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(state, PHONE_NUMBER, SCREEN_NAME) {
            putValueIfNotNull(PROP_LEAD_ID, state.leadDetailsScreenState.lead?.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Records the status change modal as its own screen view, with no lead id.
     */
    fun onChangeLeadStatusModalOpened(analytics: ALAnalytics, state: AppState) {
        analytics.sendScreen {
            name { LEAD_STATUS_CHANGE_MODAL }
            properties {
                putUserAndSPIDProps(state)
                putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
            }
        }
    }

    fun onMessageTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(state, MESSAGE, SCREEN_NAME) {
            putValue(PROP_LEAD_ID, state.leadDetailsScreenState.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * The activity location depends on where the email was tapped: true gives "lead details -
     * revealed contact info" and false gives plain SCREEN_NAME.
     */
    fun onEmailTapped(analytics: ALAnalytics, state: AppState, fromContactInfoDrawer: Boolean) {
        analytics.sendItemTappedEvent(state, "tapped on email from lead details", when(fromContactInfoDrawer){
            true -> SCREEN_NAME_REVEALED_CONTACTS
            false -> SCREEN_NAME
        }){
            putValue(PROP_LEAD_ID, state.leadDetailsScreenState.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }

    fun onMarkUnreadTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "submit mark lead unread", SCREEN_NAME) {
            putValue(PROP_LEAD_ID, state.leadDetailsScreenState.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Item-tapped event for the review request entry point; rarModalDisplayed and
     * rarModalRequestTapped cover the modal that follows.
     */
    fun requestAReviewTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "Request a Review", SCREEN_NAME) {
            putValue(PROP_LEAD_ID, state.leadDetailsScreenState.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Screen view for the RaR modal that also repeats the modal name as the "name" property.
     */
    fun rarModalDisplayed(analytics: ALAnalytics, state: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME_RAR_MODAL }
            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME_RAR_MODAL)
                putUserAndSPIDProps(state)
                putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
            }
        }
    }

    /**
     * The lead id comes from the caller rather than the screen state. The "leadId" literal matches
     * PROP_LEAD_ID, so the property name is the same as in the other events.
     */
    fun rarModalRequestTapped(analytics: ALAnalytics, state: AppState, leadId: Long) {
        analytics.sendEvent {
            name { "Modal Response" }
            properties {
                putUserAndSPIDProps(state)
                putValue("description", "Request a Review (REQUEST)")
                putValue("activityLocation", SCREEN_NAME)
                putValue("leadId", leadId)
                putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
            }
        }
    }

    /**
     * The event name comes from the caller, so one method reports every BMT item. The properties
     * are the same for each item.
     */
    fun onBmtItemTapped(analytics: ALAnalytics, state: AppState, bmtTrackName: String) {
        val leadId = state.leadDetailsScreenState.leadId

        analytics.sendEvent {
            name { bmtTrackName }
            properties {
                putUserAndSPIDProps(state)
                putValue("activityLocation", SCREEN_NAME)
                putValue(PROP_LEAD_ID, leadId)
                putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
            }
        }
    }

    /**
     * Requires a loaded lead: the !! throws NullPointerException when leadDetailsScreenState.lead
     * is null.
     */
    fun onLeadQualityRatingSelected(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, RATE_LEAD_QUALITY, SCREEN_NAME) {
            putValue(PROP_LEAD_ID, appState.leadDetailsScreenState.lead!!.leadId)
            // No second null check is needed because the !! above smart-casts lead to non-null.
            putValue(PROP_LEAD_SOURCE, appState.leadDetailsScreenState.lead.source)
        }
    }

    /**
     * Reports only the lead source, without a lead id.
     */
    fun onVideoCallTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, VIEW_VIDEO_CALL, SCREEN_NAME) {
            putValue(PROP_LEAD_SOURCE, appState.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Like the video call handler, this carries only the lead source.
     */
    fun onAddressTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "view address in native map app", SCREEN_NAME) {
            putValue(PROP_LEAD_SOURCE, appState.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Carries only the lead source when opening the notes screen.
     */
    fun onNotesEditTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "view lead notes screen", SCREEN_NAME) {
            putValue(PROP_LEAD_SOURCE, appState.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Sends nothing when no lead is loaded, so a drawer expansion before the lead arrives is not
     * reported.
     */
    fun onContactInfoDrawerExpanded(analytics: ALAnalytics, appState: AppState) {
        val lead = appState.leadDetailsScreenState.lead

        if (lead != null) {
            analytics.sendItemTappedEvent(appState, "view contact info", SCREEN_NAME) {
                // Uses the local non-null lead, so the id is always present when the event is
                // sent.
                putValue(PROP_LEAD_ID, lead.leadId)
                putValue(PROP_LEAD_SOURCE, appState.leadDetailsScreenState.lead?.source)
            }
        }
    }

    /**
     * Carries only the lead source when opening the text message client.
     */
    fun onSmsTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "view text message client", SCREEN_NAME) {
            putValue(PROP_LEAD_SOURCE, appState.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Uses the same item name as onLeadQualityRatingSelected but through the helper that takes the
     * activity location, and it tolerates a missing lead.
     */
    fun onEditFeedbackTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(state, RATE_LEAD_QUALITY, SCREEN_NAME) {
            putValueIfNotNull(PROP_LEAD_ID, state.leadDetailsScreenState.lead?.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * The archive event omits leadId when no lead is loaded.
     */
    fun onArchiveLeadTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "submit archive lead", SCREEN_NAME) {
            putValueIfNotNull(PROP_LEAD_ID, state.leadDetailsScreenState.lead?.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }

    /**
     * Mirrors onArchiveLeadTapped with its own item name, so archive and unarchive stay distinct
     * in analytics.
     */
    fun onUnarchiveLeadTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "submit unarchive lead", SCREEN_NAME) {
            putValueIfNotNull(PROP_LEAD_ID, state.leadDetailsScreenState.lead?.leadId)
            putValue(PROP_LEAD_SOURCE, state.leadDetailsScreenState.lead?.source)
        }
    }
}
