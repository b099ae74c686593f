/*
 * Exposes the messaging library's v2 components to the app's Dagger graph, plus the flag that says
 * whether v2 messaging is on. Most providers just forward to MessagingV2SingletonModule. Those
 * marked @ApplicationScope give one shared instance per component, so the client manager, database
 * and repositories injected into different providers are the same objects. Dagger builds the
 * dependencies in order: the client conversation repository feeds the token repository, which
 * feeds the client manager, which the repositories and login manager need. The database feeds the
 * DAO, the DAO feeds the message count, and the count feeds the quick message use case.
 */
package com.pelvatia.sp.feature.messaging.v2.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsViewEventHandler
import com.pelvatia.sp.feature.messaging.v2.inbox.data.analytics.AdsInboxEventLogger
import com.pelvatia.sp.feature.messaging.v2.thread.data.analytics.AdsMessagingEventLogger
import com.pelvatia.sp.store.session.SessionStore
import com.pelvatia.sp.ui.leaddetails.MessagesCountRepository
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.obridex.androidmessaging.v2.core.data.auth.LogOutUseCase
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
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.di.MessagingPrefsDataStoreQualifier
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.obridex.androidmessaging.view.utils.ImageUtils
import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.sharedcomponents.IMessagesCount
import com.norrino.sharedcomponents.MessageCountRepository
import com.norrino.sharedcomponents.QuickMessageUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * True only when the given state's mobile feature flags contain the entry inboxV2; it is computed
 * on each read, so it follows whichever AppState it is called on.
 */
@Deprecated("This extension and flag will be removed once v2 is confirmed stable for Ads")
val AppState.isMessagingV2Enabled: Boolean
    get() = featureFlagsState.mobileFlags.contains("inboxV2")

/**
 * Holds no fields, so every provider's result depends only on its arguments; unscoped providers
 * return a fresh object on each injection.
 */
@Module
class AdsMessagingModule {

    // Messaging Repositories
    @ApplicationScope
    @Provides
    fun providerConversationsClientManager(
        @ApplicationContext context: Context,
        conversationTokenRepository: ConversationTokenRepository,
        messagingAnalyticsLogger: MessagingAnalyticsLogger,
    ): ConversationsClientManager = MessagingV2SingletonModule.provideConversationsClientManager(
        context,
        conversationTokenRepository,
        messagingAnalyticsLogger,
    )

    // Takes no arguments and is scoped, so the token repository, login manager, conversations
    // repository and retry use case all share this one instance.
    @ApplicationScope
    @Provides
    fun provideClientConversationRepository(): ClientConversationRepository =
        MessagingV2SingletonModule.provideClientConversationRepository()

    // Built directly rather than through MessagingV2SingletonModule; it wraps the shared client
    // conversation repository and is in turn required by the client manager.
    @ApplicationScope
    @Provides
    fun provideConversationTokenRepository(
        clientConversationRepository: ClientConversationRepository
    ): ConversationTokenRepository = ConversationTokenRepository(clientConversationRepository)

    // None of these inputs depends on the login manager, so the graph has no cycle; because all
    // are scoped, the login manager sees the same instances the repositories use.
    @ApplicationScope
    @Provides
    fun provideMessagingLoginManager(
        conversationsClientManager: ConversationsClientManager,
        authenticationRepository: MessagingAuthenticationRepository,
        conversationsRepository: ConversationsRepository,
        clientConversationRepository: ClientConversationRepository,
        logOutUseCase: LogOutUseCase,
        messagingAnalyticsLogger: MessagingAnalyticsLogger,
    ): MessagingLoginManager = MessagingV2SingletonModule.provideMessagingLoginManager(
        conversationsClientManager,
        authenticationRepository,
        conversationsRepository,
        clientConversationRepository,
        logOutUseCase,
        messagingAnalyticsLogger
    )

    // Needs the messages repository, so Dagger provides that first; both share the same client
    // manager and database.
    @ApplicationScope
    @Provides
    fun provideConversationsRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
        authenticationRepository: MessagingAuthenticationRepository,
        messagesRepository: MessagesRepository,
        clientConversationRepository: ClientConversationRepository,
    ): ConversationsRepository = MessagingV2SingletonModule.provideConversationsRepository(
        conversationsClientManager,
        angiMessagingDatabase,
        authenticationRepository,
        messagesRepository,
        clientConversationRepository,
    )

    // Uses the same client manager and database pair as the participants repository below.
    @ApplicationScope
    @Provides
    fun provideMessagesRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
    ): MessagesRepository = MessagingV2SingletonModule.provideMessagesRepository(
        conversationsClientManager,
        angiMessagingDatabase,
    )

    // Same inputs as the messages repository, so participants and messages read from one database
    // instance.
    @ApplicationScope
    @Provides
    fun provideParticipantsRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
    ): ParticipantsRepository = MessagingV2SingletonModule.provideParticipantsRepository(
        conversationsClientManager,
        angiMessagingDatabase,
    )

    // The login manager receives this use case as one of its inputs.
    @ApplicationScope
    @Provides
    fun provideLogOutUseCase(
        angiMessagingDatabase: AngiMessagingDatabase,
        messagingAnalyticsLogger: MessagingAnalyticsLogger,
    ): LogOutUseCase = MessagingV2SingletonModule.provideLogOutUseCase(angiMessagingDatabase, messagingAnalyticsLogger)

    // Receives the login manager together with the same scoped auth, client repository and client
    // manager instances the login manager was built from.
    @ApplicationScope
    @Provides
    fun provideRetryMessagingLoginUseCase(
        messagingLoginManager: MessagingLoginManager,
        authenticationRepository: MessagingAuthenticationRepository,
        clientConversationRepository: ClientConversationRepository,
        conversationsClientManager: ConversationsClientManager,
    ): RetryMessagingLoginUseCase = MessagingV2SingletonModule.provideRetryMessagingLoginUseCase(
        messagingLoginManager,
        authenticationRepository,
        clientConversationRepository,
        conversationsClientManager,
    )

    // The messaging library's events go to the app's analytics, each with its properties.
    @Provides
    fun provideMessagingAnalyticsLogger(analytics: ALAnalytics): MessagingAnalyticsLogger =
        object : MessagingAnalyticsLogger {
            // SupervisorJob keeps one failed child coroutine from cancelling its siblings; since
            // this provider is unscoped, each injection gets its own scope on the main dispatcher.
            override val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

            // A null map sends the event with no properties; otherwise each entry is copied by
            // key, e.g. mapOf("screen" to "inbox") becomes putValue("screen", "inbox").
            override suspend fun logEvent(eventName: String, eventProperties: Map<String, Any>?) {
                analytics.sendEvent {
                    name { eventName }
                    properties { eventProperties?.forEach { (key, value) -> putValue(key, value) } }
                }
            }
        }

    @ApplicationScope
    @Provides
    fun provideMessagingAuthenticationRepository(): MessagingAuthenticationRepository =
        MessagingV2SingletonModule.provideMessagingAuthenticationRepository()

    // Uses the application context, so the database is not tied to any single activity.
    @ApplicationScope
    @Provides
    fun provideAngiMessagingDatabase(
        @ApplicationContext context: Context
    ): AngiMessagingDatabase = MessagingV2SingletonModule.provideAngiMessagingDatabase(context)

    // Scoped and taken from the scoped database, so every consumer of the DAO shares one instance.
    @ApplicationScope
    @Provides
    fun provideConversationsDao(
        angiMessagingDatabase: AngiMessagingDatabase
    ): ConversationsDao = angiMessagingDatabase.conversationsDao()

    // SECONDS.toSeconds(30) converts seconds to seconds, so callConnectedThresholdInSeconds receives
    // the plain number 30. Its work runs on the io dispatcher; the count comes from IMessagesCount.
    @ApplicationScope
    @Provides
    fun provideQuickMessageUseCase(
        messageCount: IMessagesCount,
        dispatcherProvider: DispatcherProvider,
    ): QuickMessageUseCase =
        QuickMessageUseCase(
            messageCountRepository = object : MessageCountRepository {
                // The Long id is turned into the string key IMessagesCount expects, e.g. 42L
                // becomes "42".
                override fun observeMessageCount(consumerId: Long) = messageCount.getMessageCount(consumerId.toString())
            },
            coroutineContext = dispatcherProvider.io,
            callConnectedThresholdInSeconds = TimeUnit.SECONDS.toSeconds(30),
        )

    // Binds the IMessagesCount interface to the app's MessagesCountRepository. This provider
    // supplies the count that the quick message use case observes.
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
        // The coroutine scope comes from elsewhere in the graph, not from this module.
        return MessagesCountRepository(
            conversationsDao = conversationsDao,
            messagingManagerFactory = messagingManagerFactory,
            sessionStore = sessionStore,
            store = store,
            messageCenterGatewayApi = messagingCenterGatewayApi,
            coroutineScope = coroutineScope,
        )
    }

    // Common
    @ApplicationScope
    @Provides
    fun provideDateUtility(@ApplicationContext context: Context): AngiMessagingDateUtility =
        MessagingV2SingletonModule.provideDateUtility(context)

    // ImageUtils is an object, so the provider returns that single object; the return type is
    // inferred.
    @Provides
    fun provideImageUtils() = ImageUtils

    // The thread's image handling (the messaging library's ImageUtils, not the view one above).
    @Provides
    fun provideImageCompressor(@ApplicationContext context: Context): ImageCompressor =
        MessagingV2SingletonModule.provideImageCompressor(context, MessagingV2SingletonModule.provideImageUtils())

    // Unscoped, so each injection gets a newly built downloader.
    @Provides
    fun provideImageDownloader(@ApplicationContext context: Context): ImageDownloader =
        MessagingV2SingletonModule.provideImageDownloader(context)

    // Returns the MediaIntentFactory object itself rather than a new instance.
    @Provides
    fun provideMediaIntentFactory(): MediaIntentFactory = MediaIntentFactory

    // Wraps the view event handler; because it is unscoped, each injection gets its own wrapper
    // around whatever handler Dagger supplies.
    @Provides
    fun provideMessagingEventLogger(
        eventHandler: MessageHaDetailsViewEventHandler
    ): MessagingEventLogger = AdsMessagingEventLogger(eventHandler)

    // The thread's event logger is the same AdsMessagingEventLogger, unscoped like the one above.
    @Provides
    fun provideMessageThreadEventLogger(
        eventHandler: MessageHaDetailsViewEventHandler
    ): MessageThreadEventLogger = AdsMessagingEventLogger(eventHandler)

    // Has no dependencies and is unscoped, so each consumer gets a fresh logger.
    @Provides
    fun provideInboxEventLogger(): InboxEventLogger = AdsInboxEventLogger()

    // The qualifier keeps this store apart from any other DataStore<Preferences> binding, and the
    // scope keeps one instance per component.
    @ApplicationScope
    @Provides
    @MessagingPrefsDataStoreQualifier
    fun provideMessagingPrefsDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> = MessagingV2SingletonModule.provideMessagingPrefsDataStore(context)

    // Binds the nullable type to null, so anything injecting GetCannedMessagesUseCase? receives
    // null and must cope with its absence.
    @Provides
    fun provideGetCannedMessagesUseCase(): GetCannedMessagesUseCase? = null
}
