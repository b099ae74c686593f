package com.pelvatia.sp.feature.messaging.v2.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsViewEventHandler
import com.pelvatia.sp.feature.messaging.v2.inbox.data.analytics.AdsInboxEventLogger
import com.pelvatia.sp.feature.messaging.v2.thread.data.analytics.AdsMessagingEventLogger
import com.pelvatia.sp.store.session.SessionStore
import com.pelvatia.sp.ui.leaddetails.MessagesCountRepository
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.obridex.androidmessaging.view.utils.ImageUtils
import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.sharedcomponents.IMessagesCount
import com.norrino.sharedcomponents.QuickMessageUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

/**
 * True only when the mobile flags contain the exact string "inboxV2"; any other spelling or case
 * leaves messaging v2 off.
 */
@Deprecated("This extension and flag will be removed once v2 is confirmed stable for Ads")
val AppState.isMessagingV2Enabled: Boolean
    get() = featureFlagsState.mobileFlags.contains("inboxV2")

@Module
class AdsMessagingModule {

    // Messaging Repositories
    @ApplicationScope
    @Provides
    fun providerConversationsClientManager(
        @ApplicationContext context: Context,
        conversationTokenRepository: ConversationTokenRepository,
        dispatcherProvider: DispatcherProvider,
    ): ConversationsClientManager = MessagingV2SingletonModule.providerConversationsClientManager(
        context,
        conversationTokenRepository,
        dispatcherProvider,
    )

    @ApplicationScope
    @Provides
    fun provideClientConversationRepository(): ClientConversationRepository =
        MessagingV2SingletonModule.provideClientConversationRepository()

    // Built here rather than forwarded, but it takes the scoped ClientConversationRepository, so
    // it shares that instance with the login manager and conversations repository.
    @ApplicationScope
    @Provides
    fun provideConversationTokenRepository(
        clientConversationRepository: ClientConversationRepository
    ): ConversationTokenRepository = ConversationTokenRepository(clientConversationRepository)

    @ApplicationScope
    @Provides
    fun provideMessagingLoginManager(
        conversationsClientManager: ConversationsClientManager,
        authenticationRepository: MessagingAuthenticationRepository,
        conversationsRepository: ConversationsRepository,
        clientConversationRepository: ClientConversationRepository,
        dispatcherProvider: DispatcherProvider,
    ): MessagingLoginManager = MessagingV2SingletonModule.provideMessagingLoginManager(
        conversationsClientManager,
        authenticationRepository,
        conversationsRepository,
        clientConversationRepository,
        dispatcherProvider
    )

    @ApplicationScope
    @Provides
    fun provideConversationsRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
        authenticationRepository: MessagingAuthenticationRepository,
        messagesRepository: MessagesRepository,
        clientConversationRepository: ClientConversationRepository,
        dispatcherProvider: DispatcherProvider,
    ): ConversationsRepository = MessagingV2SingletonModule.provideConversationsRepository(
        conversationsClientManager,
        angiMessagingDatabase,
        authenticationRepository,
        messagesRepository,
        clientConversationRepository,
        dispatcherProvider
    )

    @ApplicationScope
    @Provides
    fun provideMessagesRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
        dispatcherProvider: DispatcherProvider,
    ): MessagesRepository = MessagingV2SingletonModule.provideMessagesRepository(
        conversationsClientManager,
        angiMessagingDatabase,
        dispatcherProvider,
    )

    @ApplicationScope
    @Provides
    fun provideParticipantsRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
        dispatcherProvider: DispatcherProvider
    ): ParticipantsRepository = MessagingV2SingletonModule.provideParticipantsRepository(
        conversationsClientManager,
        angiMessagingDatabase,
        dispatcherProvider,
    )

    @ApplicationScope
    @Provides
    fun provideMessagingAuthenticationRepository(): MessagingAuthenticationRepository =
        MessagingV2SingletonModule.provideMessagingAuthenticationRepository()

    // One database per application scope; the DAO and all repositories here read through this same
    // instance.
    @ApplicationScope
    @Provides
    fun provideAngiMessagingDatabase(
        @ApplicationContext context: Context
    ): AngiMessagingDatabase = MessagingV2SingletonModule.provideAngiMessagingDatabase(context)

    // Scoped like the database, so the DAO is fetched once and reused by MessagesCountRepository.
    @ApplicationScope
    @Provides
    fun provideConversationsDao(
        angiMessagingDatabase: AngiMessagingDatabase
    ): ConversationsDao = angiMessagingDatabase.conversationsDao()

    // SECONDS.toSeconds(30) converts seconds to seconds, so defaultMessageDelay receives the plain
    // number 30. Its work runs on the io dispatcher.
    @ApplicationScope
    @Provides
    fun provideQuickMessageUseCase(
        messageCount: IMessagesCount,
        dispatcherProvider: DispatcherProvider,
    ): QuickMessageUseCase =
        QuickMessageUseCase(
            messageRepository = messageCount,
            dispatcher = dispatcherProvider.io,
            defaultMessageDelay = TimeUnit.SECONDS.toSeconds(30),
        )

    // IMessagesCount is backed by MessagesCountRepository and scoped, so QuickMessageUseCase and
    // any other consumer share one count source.
    @ApplicationScope
    @Provides
    fun provideMessageCount(
        conversationsDao: ConversationsDao,
        messagingManagerFactory: DefaultMessagingManagerFactory,
        sessionStore: SessionStore,
        store: Store<AppState, Any>,
        messagingCenterGatewayApi: MessageCenterGatewayApi,
        coroutineScope: CoroutineScope,
    ): IMessagesCount {
        return MessagesCountRepository(
            conversationsDao = conversationsDao,
            messagingManagerFactory = messagingManagerFactory,
            sessionStore = sessionStore,
            store = store,
            messagingCenterGatewayApi = messagingCenterGatewayApi,
            coroutineScope = coroutineScope,
        )
    }

    // Common
    @Provides
    fun provideImageUtils() = ImageUtils

    // Same here: the MediaIntentFactory object is handed out as is.
    @Provides
    fun provideMediaIntentFactory(): MediaIntentFactory = MediaIntentFactory

    // Unscoped: each injection gets a new AdsMessagingEventLogger wrapping the injected event
    // handler.
    @Provides
    fun provideMessagingEventLogger(
        eventHandler: MessageHaDetailsViewEventHandler
    ): MessagingEventLogger = AdsMessagingEventLogger(eventHandler)

    // Unscoped: a new AdsInboxEventLogger per injection.
    @Provides
    fun provideInboxEventLogger(): InboxEventLogger = AdsInboxEventLogger()

    // Must stay @ApplicationScope: DataStore allows only one active instance per file in a
    // process, and a second one on the same file fails when used.
    @ApplicationScope
    @Provides
    fun provideMessagingPrefsDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> = MessagingV2SingletonModule.provideMessagingPrefsDataStore(context)

    // Ads supplies no canned-message use case; anything injecting it receives null and must handle
    // that.
    @Provides
    fun provideGetCannedMessagesUseCase(): GetCannedMessagesUseCase? = null
}
