/*
 * Turns taps on the contact info screen into store dispatches, analytics events and external
 * intents. Phone and email taps first dispatch a contact-tracking action, then read the current
 * state for the analytics ids, and only then open the dialer or the mail client. Lead taps open
 * lead details only for lead-assigned and deal-redeemed activities. Requests for more leads go
 * through the screen action creator.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAssignedActivity
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.leads.LeadAddress
import com.pelvatia.sp.util.asOneLine
import javax.inject.Inject

@ApplicationScope
class MessageDetailsContactInfoViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: MessageDetailsContactInfoScreenActionCreator,
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val externalIntentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun phoneTapped(phoneNumber: String) {
        store.dispatch(screenActionCreator.trackContact(ContactType.PHONE_NUMBER_TAPPED))
        // firstLeadDetails may be null, and then the call event carries a null lead id.
        val state = store.currentState()
        MessageDetailsContactInfoScreenAnalytics.callTapped(
            analytics,
            state.messageDetailsScreenState.memberId,
            state.messageDetailsContactInfoScreenState.firstLeadDetails?.leadId,
            state
        )
        externalIntentOwner.openDialer(phoneNumber)
    }

    fun emailTapped(email: String) {
        store.dispatch(screenActionCreator.trackContact(ContactType.EMAIL_CLICKED))
        val state = store.currentState()
        MessageDetailsContactInfoScreenAnalytics.emailTapped(analytics, state, state.messageDetailsContactInfoScreenState.firstLeadDetails?.leadId)
        externalIntentOwner.openEmailClient(email)
    }

    fun addressTapped(address: LeadAddress) {
        externalIntentOwner.openMapsForLead(address.asOneLine())
    }

    /**
     * Opens the lead of a quote or a redeemed deal; other activities open nothing.
     */
    fun leadTapped(activity: Activity) {
        // For a quote the id is the activity's entity id; for a redeemed deal it is the linked
        // lead's id. Any other activity returns before analytics, navigation or tracking.
        val leadId = when (activity) {
            is LeadAssignedActivity -> activity.activityTypeEntityId
            is DealRedeemedActivity -> activity.lead.id
            else -> null
        } ?: return
        MessageDetailsContactInfoScreenAnalytics.leadTapped(analytics, activity, store.currentState())
        store.dispatch(leadDetailsScreenActionCreator.toLeadDetailsScreen(leadId))
        // Dispatched after the navigation action, so tracking follows the request to open the
        // lead.
        store.dispatch(screenActionCreator.trackContact(ContactType.LEAD_READ))
    }

    fun retryTapped() {
        store.dispatch(screenActionCreator.retryLoadLeads())
    }

    /**
     * The list reports the bottom on every scroll step, so a page already loading is not asked for
     * again.
     */
    fun scrolledToBottom() {
        if (!store.currentState().messageDetailsContactInfoScreenState.isLoading) {
            store.dispatch(screenActionCreator.loadNextLeads())
        }
    }
}
