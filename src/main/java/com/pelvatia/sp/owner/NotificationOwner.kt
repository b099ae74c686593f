/*
 * Handles push notifications for the signed-in user: it decides whether each one is shown, logs
 * analytics when one is shown or tapped, and turns a tap into store actions that open the matching
 * screen. Every decision reads the current AppState from the store, and every screen change is
 * dispatched as an action rather than done directly. Tap handlers first make sure the
 * notification's service provider is the one selected in the session, switching to it or falling
 * back to the home screen. Only then do they open the target screen and reset the backstack under
 * it.
 */
package com.pelvatia.sp.owner

import android.content.Context
import android.content.Intent

import com.pelvatia.mobile.alpush.ALPushNotification
import com.pelvatia.mobile.alpush.ALPushNotificationHandler
import com.pelvatia.mobile.alpush.DealRedemption
import com.pelvatia.mobile.alpush.MessageCenterNewMessage
import com.pelvatia.mobile.alpush.NewReviews
import com.pelvatia.mobile.alpush.RequestAQuote
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.MainActivity
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsScreen
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarItemSelected
import com.pelvatia.sp.ui.reviews.ReviewsScreen
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator
import com.pelvatia.sp.util.delayedAction

import javax.inject.Inject

class NotificationOwner @Inject constructor(
    private val unreadCountsActionCreator: UnreadCountsActionCreator,
    private val leadsScreenActionCreator: LeadsScreenActionCreator,
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val reviewsScreenActionCreator: ReviewsScreenActionCreator,
    private val homeScreenActionCreator: HomeScreenActionCreator,
    internal val messageHaDetailsScreenActionCreator: MessageHaDetailsScreenActionCreator,
    private val analytics: ALAnalytics,
    private val store: Store<AppState, Any>
) : ALPushNotificationHandler {

    /**
     * Nothing is shown while logged out; when logged in, only a MessageCenterNewMessage can be
     * suppressed, and every other type is shown.
     */
    override fun shouldDisplayNotification(context: Context, alPushNotification: ALPushNotification): Boolean =
        store.currentState().session.isLoggedIn &&
            when (alPushNotification) {
                is MessageCenterNewMessage -> shouldDisplayMessageCenterNewMessageNotification(alPushNotification)
                else -> true
            }

    /**
     * Suppresses the message only when all four checks hold: the app activity is active, the
     * conversation screen is on top, that screen's open conversation matches this sender and
     * receiver, and the receiver is one of the user's service providers. For example, if the user
     * is reading the chat with sender 42 under service provider 7, a message from 42 to 7 is
     * hidden, while one from 43 is shown.
     */
    private fun shouldDisplayMessageCenterNewMessageNotification(
        alPushNotification: MessageCenterNewMessage
    ): Boolean =
        !(
            store.currentState().coreAppState.coreActivityStatus.isActive &&
                store.currentState().rootNavigation.top.key == MessageHaDetailsScreen &&
                isCurrentConversationForNotification(alPushNotification) &&
                currentUserAssociatedWithSpId(alPushNotification.receiverId)
            )

    override fun onALPushNotificationDisplayed(context: Context, alPushNotification: ALPushNotification) {
        // Analytics is sent before any branching, so every displayed notification is logged
        // whatever its type.
        analytics.sendPushNotificationActivityEvent(store.currentState(), alPushNotification, "Push Received")

        // NewReviews and any other type do nothing on display.
        when (alPushNotification) {
            is MessageCenterNewMessage -> {
                // Do nothing
            }

            is DealRedemption,

            is RequestAQuote -> handleLeadNotificationDisplayed()

            else -> {}
        }
    }

    /**
     * The destination screen is chosen by onALPushNotificationTapped, not by this intent, which
     * opens MainActivity for every type.
     */
    override fun tapIntent(context: Context, alPushNotification: ALPushNotification): Intent =
        Intent(context, MainActivity::class.java)

    override fun onALPushNotificationTapped(context: Context, alPushNotification: ALPushNotification) {
        analytics.sendPushNotificationActivityEvent(store.currentState(), alPushNotification, "Push Tapped")

        // DealRedemption and RequestAQuote take the same lead path, each passing its own service
        // provider and lead ids.
        when (alPushNotification) {
            is MessageCenterNewMessage -> handleNewMessageNotificationTapped(alPushNotification)

            is DealRedemption ->
                handleLeadNotificationTapped(alPushNotification.serviceProviderId, alPushNotification.leadId)

            is RequestAQuote ->
                handleLeadNotificationTapped(alPushNotification.serviceProviderId, alPushNotification.leadId)

            is NewReviews -> handleNewReviewsTapped(alPushNotification.serviceProviderId)
        }
    }

    /**
     * The block passed to authedAsyncAction supplies currentState and dispatch; the message's
     * receiver id is the service provider that must be selected before the thread is opened.
     */
    private fun handleNewMessageNotificationTapped(messageCenterNewMessage: MessageCenterNewMessage) {
        store.dispatch(
            authedAsyncAction {
                val correctSpLoaded = findCorrectSpOrGoToHomeScreen(
                    messageCenterNewMessage.receiverId,
                    currentState,
                    dispatch
                )
                if (!correctSpLoaded) return@authedAsyncAction

                dispatch(
                    messageHaDetailsScreenActionCreator.getMsgThreadAndGoToScreen(
                        messageCenterNewMessage.senderId,
                        null,
                        null
                    )
                )
                // The backstack is reset to LeadsScreen through delayedAction with 500L,
                // dispatched after the thread is opened, so going back from the conversation leads
                // to the leads list.
                dispatch(delayedAction(ResetBackstack(listOf(LeadsScreen)), 500L))
            }
        )
    }

    /**
     * Follows the same order as the message tap: select the right service provider, open the
     * lead's details, then reset the backstack beneath it to LeadsScreen.
     */
    private fun handleLeadNotificationTapped(serviceProviderId: Long, leadId: Long) {
        store.dispatch(
            authedAsyncAction {
                val correctSpLoaded = findCorrectSpOrGoToHomeScreen(serviceProviderId, currentState, dispatch)
                if (!correctSpLoaded) return@authedAsyncAction

                dispatch(leadDetailsScreenActionCreator.toLeadDetailsScreen(leadId))
                dispatch(delayedAction(ResetBackstack(listOf(LeadsScreen)), 500L))
            }
        )
    }

    private fun handleNewReviewsTapped(serviceProviderId: Long) {
        store.dispatch(
            authedAsyncAction {
                val correctSpLoaded = findCorrectSpOrGoToHomeScreen(serviceProviderId, currentState, dispatch)
                if (!correctSpLoaded) return@authedAsyncAction

                dispatch(reviewsScreenActionCreator.toReviewsScreen())
                // Unlike the lead paths, the backstack is reset to ReviewsScreen itself.
                dispatch(delayedAction(ResetBackstack(listOf(ReviewsScreen)), 500L))
            }
        )
    }

    /**
     * Tries to find and issue an SP refresh.
     * If that fails, issue a
     * reset back stack to the Home Screen.
     *
     * @return true if the correct sp was loaded
     */
    internal fun findCorrectSpOrGoToHomeScreen(
        serviceProviderId: Long,
        currentState: AppState,
        dispatch: (action: Any) -> Unit
    ): Boolean {
        val sp = currentState.session.sp
        // A null sp counts as a mismatch. Nothing is dispatched when the session already has this
        // provider selected. Otherwise, with sp 7 selected and a notification for 9, the user's
        // providers are searched for 9. If 9 is found, SpToolbarItemSelected switches to it and
        // true is returned. If it is not found, the home screen is opened, the backstack is reset
        // to its default, and false makes the caller stop.
        val correctSpLoaded = sp != null && serviceProviderId == sp.id
        if (!correctSpLoaded) {
            val sps = currentState.session.serviceProviders
            val switchToSp = sps.find { it.id == serviceProviderId }
            if (switchToSp == null) {
                dispatch(homeScreenActionCreator.toHomeScreen())
                dispatch(delayedAction(ResetBackstack(), 500L))
                return false
            }
            dispatch(SpToolbarItemSelected(switchToSp))
        }
        return true
    }

    private fun currentUserAssociatedWithSpId(spId: Long): Boolean =
        store.currentState().session.serviceProviders.any { it.id == spId }

    /**
     * If the user is looking at leads list, issue a Refresh on it.
     */
    private fun handleLeadNotificationDisplayed() {
        // Unread counts are reloaded for every lead notification, before the leads-screen check.
        store.dispatch(unreadCountsActionCreator.loadUnreadCounts())

        // make sure the user is looking at leads list
        if (store.currentState().rootNavigation.top.key != LeadsScreen) {
            return
        }

        store.dispatch(leadsScreenActionCreator.reloadAllLeads())
    }

    private fun isCurrentConversationForNotification(notification: MessageCenterNewMessage): Boolean {
        // With no service provider in the session, no conversation can match, so the message is
        // not suppressed.
        val sp = store.currentState().session.sp ?: return false
        val spId = sp.id
        val recipientId = store.currentState().messageHaDetailsScreenState.recipientId
        val senderId = notification.senderId

        // A null recipientId means no conversation is open.
        return recipientId != null && recipientId == senderId && spId == notification.receiverId
    }
}
