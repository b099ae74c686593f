/*
 * Builds the shared library's InboxViewModel from app-side dependencies that Dagger injects into
 * the constructor. The factory only holds these references, and each create call assembles a new
 * view model from them. Strings are resolved through the injected Resources, and IO work runs on
 * the provider's io dispatcher. The empty inbox uses one fixed set of app string resources,
 * whether the user is signed in or not.
 */
package com.pelvatia.sp.feature.messaging.v2.inbox.ui

import android.content.res.Resources
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.messaging.v2.inbox.data.compose.AdsComposeMessageDetailsRepository
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.TypedViewModelFactory
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject

class AdsInboxViewModelFactory @Inject constructor(
  private val conversationsRepository: ConversationsRepository,
  private val authenticationRepository: MessagingAuthenticationRepository,
  private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
  private val participantsRepository: ParticipantsRepository,
  private val clientConversationRepository: ClientConversationRepository,
  private val adsComposeMessageDetailsRepository: AdsComposeMessageDetailsRepository,
  private val logger: InboxEventLogger,
  private val dispatcherProvider: DispatcherProvider,
  private val dateUtility: AngiMessagingDateUtility,
  private val resources: Resources
) : TypedViewModelFactory<InboxViewModel>() {

  /**
   * Each call returns a new InboxViewModel, but every instance shares the same injected
   * repositories and logger.
   */
  override fun create() = InboxViewModel(
      conversationsRepository = conversationsRepository,
      authenticationRepository = authenticationRepository,
      retryMessagingLoginUseCase = retryMessagingLoginUseCase,
      participantsRepository = participantsRepository,
      clientConversationRepository = clientConversationRepository,
      dateUtility = dateUtility,
      inboxEventLogger = logger,
      loadTimeLogger = LoadTimeLogger(logger),
      ioDispatcher = dispatcherProvider.io,
      getStringResource = resources::getString,
      composeMessageDetailsRepository = adsComposeMessageDetailsRepository,
      emptyUiStateFactory = object : InboxUiState.Empty.Factory {
        // This anonymous factory is created once per create call, so emptyState is built once per
        // view model and shared by both methods below.
        private val emptyState = InboxUiState.Empty(
            R.string.inbox_empty_title,
            R.string.inbox_empty_message,
            null,
            null,
            true
        )

        // The signed-in and signed-out cases return the same instance, so the empty inbox shows
        // the same title and message in either case.
        override fun createEmptySignedInState() = emptyState
        override fun createEmptySignedOutState() = emptyState
      }
  )
}
