package com.pelvatia.sp.feature.messaging.v2.inbox.ui

import com.pelvatia.sp.R
import com.pelvatia.sp.feature.messaging.v2.inbox.data.compose.AdsComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import com.obridex.androidmessaging.view.TypedViewModelFactory
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject

class AdsInboxViewModelFactory @Inject constructor(
  private val conversationsRepository: ConversationsRepository,
  private val authenticationRepository: MessagingAuthenticationRepository,
  private val participantsRepository: ParticipantsRepository,
  private val clientConversationRepository: ClientConversationRepository,
  private val adsComposeMessageDetailsRepository: AdsComposeMessageDetailsRepository,
  private val logger: InboxEventLogger,
  private val dispatcherProvider: DispatcherProvider
) : TypedViewModelFactory<InboxViewModel>() {

  /**
   * Each call builds a new InboxViewModel. These arguments are positional, so keep them in the
   * order InboxViewModel declares them, which differs from this class's constructor order.
   */
  override fun create() = InboxViewModel(
      conversationsRepository,
      authenticationRepository,
      participantsRepository,
      adsComposeMessageDetailsRepository,
      clientConversationRepository,
      logger,
      LoadTimeLogger(logger),
      dispatcherProvider,
      { true },
      emptyStateFactory = object : InboxUiState.Empty.Factory {
        // A single Empty instance is built for each factory object and reused by both methods
        // below.
        private val emptyState = InboxUiState.Empty(
            R.string.inbox_empty_title,
            R.string.inbox_empty_message,
            null,
            null,
            true,
            true
        )

        // Signed-in and signed-out users see the same empty inbox.
        override fun createEmptySignedInState() = emptyState
        override fun createEmptySignedOutState() = emptyState
      }
  )
}
