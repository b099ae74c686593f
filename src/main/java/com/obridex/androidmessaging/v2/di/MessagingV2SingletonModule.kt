/*
 * Supplies the messaging feature's application-wide singletons to Hilt: a database, a
 * Conversations client manager, repositories, login and logout use cases, image helpers and a
 * preferences DataStore. A factory object turns a client token string into a created and synced
 * ConversationsClient, and ConversationsClientManager receives that factory along with
 * ConversationTokenRepository. The message and participant repositories are built on that manager
 * and are handed the shared database as their cache. MessagingLoginManager and
 * RetryMessagingLoginUseCase sit on top of these pieces. Dagger derives the construction order
 * from each provider's parameters, so no provider calls another directly.
 */
package com.obridex.androidmessaging.v2.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.util.AngiMessagingDefaultDateUtility
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.ImageUtils
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.LogOutUseCase
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientFactory
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.createAndSyncConversationsClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * This name fixes the preferences file on disk, so changing it means the stored preferences are no
 * longer read.
 */
private const val MESSAGING_DATA_STORE_NAME = "messagingPrefs"

@Module
@InstallIn(SingletonComponent::class)
object MessagingV2SingletonModule {
    /**
     * preferencesDataStore allows only one DataStore per file name in a process. Keeping the
     * delegate in this object gives every caller the same instance.
     */
    private val Context.messagingPrefsDataStore by
        preferencesDataStore(name = MESSAGING_DATA_STORE_NAME)

    @Provides
    @Singleton
    fun provideAngiMessagingDatabase(@ApplicationContext context: Context): AngiMessagingDatabase {
        // Best-effort cleanup of the legacy database file.
        val job = SupervisorJob()
        // The delete runs on the IO dispatcher without being awaited, so create below returns at
        // once and the deletion may still be in progress when the database is first used.
        CoroutineScope(Dispatchers.IO + job).launch {
            try {
                // deleteDatabase returns false when no file was removed, for example when the old
                // database is already gone. The log records either outcome.
                val deleted = context.deleteDatabase("hamessaging-db")
                messagingLog.i("legacy hamessaging-db delete success = $deleted")
            } catch (t: Throwable) {
                // Catching Throwable keeps a failed deletion from escaping into the coroutine; it
                // is only logged and does not affect the database that is returned.
                messagingLog.e(t, "legacy hamessaging-db delete failed")
            }
            // The job is cancelled once the work finishes, so the ad hoc scope keeps no active
            // job.
            job.cancel()
        }
        return AngiMessagingDatabase.create(context)
    }

    @Provides
    @Singleton
    fun provideClientConversationRepository(): ClientConversationRepository {
        // There is one shared instance, injected into the token repository, conversations
        // repository, login manager and retry use case.
        return ClientConversationRepository()
    }

    @Provides
    @Singleton
    fun provideConversationTokenRepository(
        clientConversationRepository: ClientConversationRepository
    ): ConversationTokenRepository {
        return ConversationTokenRepository(clientConversationRepository)
    }

    @Provides
    @Singleton
    fun provideConversationsClientManager(
        @ApplicationContext context: Context,
        conversationTokenRepository: ConversationTokenRepository,
        messagingAnalyticsLogger: MessagingAnalyticsLogger,
    ): ConversationsClientManager {
        // The factory is suspendable. Each create call times the whole create-and-sync step under
        // the TWILIO_SYNC_COMPLETE event, and the client built by the lambda is passed back
        // through logTimedEvent.
        val clientFactory = object : ConversationsClientFactory {
            override suspend fun create(clientToken: String): ConversationsClient {
                return messagingAnalyticsLogger.logTimedEvent("TWILIO_SYNC_COMPLETE") {
                    context.createAndSyncConversationsClient(clientToken)
                }
            }
        }
        // The manager never builds clients itself; it gets them from clientFactory, so a test can
        // swap in a different factory here.
        return ConversationsClientManager(
            conversationsClientFactory = clientFactory,
            conversationTokenRepository = conversationTokenRepository,
            messagingAnalyticsLogger = messagingAnalyticsLogger,
        )
    }

    @Provides
    @Singleton
    fun provideConversationsRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
        authenticationRepository: MessagingAuthenticationRepository,
        messagesRepository: MessagesRepository,
        clientConversationRepository: ClientConversationRepository,
    ): ConversationsRepository {
        // This needs MessagesRepository, so Dagger builds that singleton, along with its own
        // manager and database dependencies, before this one.
        return ConversationsRepository(
            conversationsClientManager = conversationsClientManager,
            angiMessagingDatabase = angiMessagingDatabase,
            authenticationRepository = authenticationRepository,
            messagesRepository = messagesRepository,
            clientConversationRepository = clientConversationRepository,
        )
    }

    @Provides
    @Singleton
    fun provideDateUtility(@ApplicationContext context: Context): AngiMessagingDateUtility {
        // Besides returning the instance for injection, this also stores it in a static holder.
        // Code that reads AngiMessagingDateUtility.Util sees it only after Hilt has run this
        // provider.
        return AngiMessagingDefaultDateUtility(context).also {
            AngiMessagingDateUtility.Util.setInstance(it)
        }
    }

    @Provides
    @Singleton
    fun provideImageCompressor(
        @ApplicationContext appContext: Context,
        imageUtils: ImageUtils,
    ): ImageCompressor {
        return ImageCompressor(appContext, imageUtils)
    }

    @Provides
    @Singleton
    fun provideImageDownloader(@ApplicationContext appContext: Context): ImageDownloader {
        return ImageDownloader(appContext)
    }

    @Provides
    fun provideImageUtils(): ImageUtils {
        return ImageUtils
    }

    @Provides
    @Singleton
    fun provideLogOutUseCase(
        angiMessagingDatabase: AngiMessagingDatabase,
        messagingAnalyticsLogger: MessagingAnalyticsLogger,
    ): LogOutUseCase {
        // Logout is given the same singleton database that the repositories cache into, so they
        // all work on one store.
        return LogOutUseCase(
            angiMessagingDatabase = angiMessagingDatabase,
            messagingAnalyticsLogger = messagingAnalyticsLogger,
        )
    }

    @Provides
    fun provideMediaIntentFactory(): MediaIntentFactory {
        // This returns the MediaIntentFactory object itself and needs no scope.
        return MediaIntentFactory
    }

    @Provides
    @Singleton
    fun provideMessagesRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
    ): MessagesRepository {
        // The database is passed under the cache parameter. ParticipantsRepository below is wired
        // the same way.
        return MessagesRepository(
            conversationsClientManager = conversationsClientManager,
            cache = angiMessagingDatabase,
        )
    }

    @Provides
    @Singleton
    fun provideMessagingAuthenticationRepository(): MessagingAuthenticationRepository {
        return MessagingAuthenticationRepository()
    }

    @Provides
    @Singleton
    fun provideMessagingLoginManager(
        conversationsClientManager: ConversationsClientManager,
        authenticationRepository: MessagingAuthenticationRepository,
        conversationsRepository: ConversationsRepository,
        clientConversationRepository: ClientConversationRepository,
        logOutUseCase: LogOutUseCase,
        messagingAnalyticsLogger: MessagingAnalyticsLogger,
    ): MessagingLoginManager {
        // The login manager receives the same singleton manager, auth repository and
        // ClientConversationRepository that the other providers share, so state kept in them is
        // seen by all.
        return MessagingLoginManager(
            conversationsClientManager = conversationsClientManager,
            authenticationRepository = authenticationRepository,
            clientConversationRepository = clientConversationRepository,
            conversationsRepository = conversationsRepository,
            logOutUseCase = logOutUseCase,
            messagingAnalyticsLogger = messagingAnalyticsLogger,
        )
    }

    @Provides
    @Singleton
    @MessagingPrefsDataStoreQualifier
    fun provideMessagingPrefsDataStore(
        @ApplicationContext context: Context,
    ): DataStore<Preferences> {
        // This reads the delegated property, which returns the one DataStore created for the
        // messagingPrefs name.
        return context.messagingPrefsDataStore
    }

    @Provides
    @Singleton
    fun provideParticipantsRepository(
        conversationsClientManager: ConversationsClientManager,
        angiMessagingDatabase: AngiMessagingDatabase,
    ): ParticipantsRepository {
        return ParticipantsRepository(
            conversationsClientManager = conversationsClientManager,
            cache = angiMessagingDatabase,
        )
    }

    @Provides
    @Singleton
    fun provideRetryMessagingLoginUseCase(
        messagingLoginManager: MessagingLoginManager,
        authenticationRepository: MessagingAuthenticationRepository,
        clientConversationRepository: ClientConversationRepository,
        conversationsClientManager: ConversationsClientManager,
    ): RetryMessagingLoginUseCase {
        // The retry use case reuses the login manager together with the same auth,
        // client-conversation and client-manager singletons that it was built from.
        return RetryMessagingLoginUseCase(
            messagingLoginManager = messagingLoginManager,
            authenticationRepository = authenticationRepository,
            clientConversationRepository = clientConversationRepository,
            conversationsClientManager = conversationsClientManager,
        )
    }
}
