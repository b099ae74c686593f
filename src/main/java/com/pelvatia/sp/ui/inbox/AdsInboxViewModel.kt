/*
 * Specializes the shared inbox view model for this app. It passes its repositories and mapper
 * through to the base class, fixes two base arguments to null and a lambda returning false, and
 * supplies its own empty-state factory. One empty state, built from the app's inbox empty title
 * and message with the no-message icon shown, serves both signed-in and signed-out cases. It also
 * forwards the start-a-conversation tap to the event logger.
 */
package com.pelvatia.sp.ui.inbox

import com.pelvatia.sp.R
import com.pelvatia.sp.ui.inbox.data.AdsInboxEventLogger
import com.obridex.androidmessaging.data.conversation.ConversationRepository
import com.obridex.androidmessaging.domain.Mapper
import com.obridex.androidmessaging.domain.auth.MessagingAuthenticationRepository
import com.obridex.inbox.Avatar
import com.obridex.inbox.InboxUiState
import com.obridex.inbox.InboxViewModel
import com.obridex.inbox.compose.data.ComposeMessageDetails
import com.obridex.inbox.compose.data.ComposeMessageDetailsRepository

class AdsInboxViewModel(conversationRepository: ConversationRepository,
                        messagingAuthenticationRepository: MessagingAuthenticationRepository,
                        composeMessageDetailsToAvatar: Mapper<ComposeMessageDetails, Avatar>,
                        composeMessageDetailsRepository: ComposeMessageDetailsRepository,
                        private val proInboxEventLogger: AdsInboxEventLogger,
                        isComposeNewMessageEnabled: () -> Boolean) : InboxViewModel(conversationRepository,
            messagingAuthenticationRepository,
            composeMessageDetailsToAvatar,
            composeMessageDetailsRepository,
            null,
            {false},
            isComposeNewMessageEnabled,
            proInboxEventLogger,
            object : InboxUiState.Empty.Factory {
                // Built once when the factory object is created, so `isComposeNewMessageEnabled`
                // is read only at that moment; later changes to that flag do not change the empty
                // state.
                private val emptyState: InboxUiState.Empty = InboxUiState.Empty(
                        R.string.inbox_empty_title,
                        R.string.inbox_empty_message,
                        null,
                        null,
                        isComposeNewMessageEnabled.invoke(),
                        showNoMessageIcon = true)

                override fun createEmptySignedInState(): InboxUiState.Empty = emptyState

                override fun createEmptySignedOutState(): InboxUiState.Empty = emptyState
            }) {

	fun logStartAConversationTapped() {
		proInboxEventLogger.logStartAConversationTapped()
	}
}
