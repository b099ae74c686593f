/*
 * Builds inbox view models from injected messaging repositories, authentication, analytics and
 * local pro data. Each create call wires a fresh view model with a new event logger, empty-state
 * factory, load time logger and compose message details repository, while the injected
 * dependencies are reused across calls. String lookups are passed as a method reference to the
 * resource provider, and I/O work runs on the default I/O dispatcher.
 */
package com.norrino.pros.messaging.v2.inbox.viewmodel

import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.messaging.v2.inbox.data.ProComposeMessageDetailsRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.TypedViewModelFactory
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.pros.messaging.v2.inbox.data.ProInboxEventLogger
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Marked as a singleton for injection, so one factory instance holds its constructor dependencies
 * for the life of the injector. Per-view-model objects are therefore built inside create rather
 * than stored as fields here.
 */
@Singleton
class ProInboxViewModelFactory @Inject constructor(
    private val analytics: AnalyticsInterface,
    private val conversationsRepository: ConversationsRepository,
    private val messagingAuthenticationRepository: MessagingAuthenticationRepository,
    private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    private val participantsRepository: ParticipantsRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val resourceProvider: ResourceProvider,
    private val angiMessagingDateUtility: AngiMessagingDateUtility,
    private val messagingAnalyticsLogger: MessagingAnalyticsLogger,
    private val spInfoManager: SpInfoManager,
    private val spLeadDao: SpLeadDAO,
) : TypedViewModelFactory<InboxViewModel>() {
    /**
     * Returns a new InboxViewModel on every call with nothing cached, so two calls give
     * independent view models that share only the injected repositories and analytics.
     */
    override fun create(): InboxViewModel {
        // One event logger is shared by the view model and its load time logger
        val inboxEventLogger = ProInboxEventLogger(analytics)
        return InboxViewModel(
            inboxEventLogger = inboxEventLogger,
            conversationsRepository = conversationsRepository,
            authenticationRepository = messagingAuthenticationRepository,
            retryMessagingLoginUseCase = retryMessagingLoginUseCase,
            participantsRepository = participantsRepository,
            clientConversationRepository = clientConversationRepository,
            getStringResource = resourceProvider::getString,
            dateUtility = angiMessagingDateUtility,
            emptyUiStateFactory = EmptyStateFactory(),
            loadTimeLogger = LoadTimeLogger(
                logger = inboxEventLogger,
                messagingAnalyticsLogger = messagingAnalyticsLogger,
            ),
            ioDispatcher = DefaultDispatcherProvider.io,
            composeMessageDetailsRepository = ProComposeMessageDetailsRepository(spInfoManager, spLeadDao),
        )
    }
}
