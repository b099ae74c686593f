/*
 * Turns taps and scrolls on the conversation list into store dispatches. Opening a conversation
 * sends analytics for its last activity, if there is one, and navigates by the observer's entity
 * id. A long press flips the read state. The first load and swipe-to-refresh dispatch the same
 * action, while loadMore asks for the next page.
 */
package com.pelvatia.sp.ui.messages

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Interaction
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Observer
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messageAlDetails.domain.MessageAlDetailsScreenActionCreator
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.ui.messages.MessagesScreenAnalytics.messageCardTapped
import javax.inject.Inject

@ApplicationScope
class MessagesViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val messagesScreenActionCreator: MessagesScreenActionCreator,
    private val messageAlDetailsScreenActionCreator: MessageAlDetailsScreenActionCreator,
    private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /**
     * Opens the conversation with the member the interaction is with.
     */
    fun onConversationTapped(interaction: Interaction) {
        // An interaction without an observer is ignored.
        val observer = interaction.observer ?: return
        // Analytics is sent only when there is a last activity, but navigation happens either way.
        interaction.lastActivity?.let { analytics.messageCardTapped(store.currentState(), it.activityId) }
        store.dispatch(messageAlDetailsScreenActionCreator.toMessageAlDetailsScreen(observer.entityId))
    }

    /**
     * A long press marks a read conversation unread and an unread one read.
     */
    fun onConversationLongPressed(interaction: Interaction) {
        val observer = interaction.observer ?: return
        // A missing last activity counts as read, so a long press on that conversation marks it
        // unread.
        val isRead = interaction.lastActivity?.isRead ?: true
        // The entity type falls back to MEMBER when null. For example, a read conversation
        // dispatches updateReadState with false.
        store.dispatch(
            messagesScreenActionCreator.updateReadState(
                Observer(observer.entityType ?: EntityType.MEMBER, observer.entityId),
                !isRead
            )
        )
    }

    fun goToProfileTapped() {
        store.dispatch(myBusinessScreenActionCreator.toMyBusinessScreen())
    }

    fun errorRetryButtonTapped() {
        store.dispatch(messagesScreenActionCreator.retryLoadConversations())
    }

    fun swipedToRefresh() {
        store.dispatch(messagesScreenActionCreator.loadFirstConversations())
    }

    fun loadFirstConversation() {
        store.dispatch(messagesScreenActionCreator.loadFirstConversations())
    }

    fun loadMore() {
        store.dispatch(messagesScreenActionCreator.loadNextConversations())
    }
}
