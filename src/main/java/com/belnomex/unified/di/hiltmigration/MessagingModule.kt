/*
 * Connects the messaging library to the app's Hilt graph. The auth interceptor and authenticator
 * are bound to OkHttp's Interceptor and Authenticator types. The conversations DAO is taken from
 * the messaging database, and ten messaging components are collected into one MessagingInjector. A
 * null MessagingManager is also supplied for callers that still ask for it. The class is abstract
 * so it can hold @Binds methods, and the @Provides methods sit in its companion object, which
 * Dagger treats as static.
 */
package com.belnomex.unified.di.hiltmigration

import com.belnomex.unified.network.authenticator.AlAuthenticator
import com.belnomex.unified.network.inteceptors.AlAuthInterceptor
import com.obridex.androidmessaging.manager.MessagingManager
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.norrino.sharedcomponents.MessagingInjector
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor

@Module
abstract class MessagingModule {
    /**
     * Any unqualified Interceptor injected in this component gets AlAuthInterceptor. A second
     * unqualified Interceptor binding in the same component would be a duplicate-binding error.
     */
    @Binds
    abstract fun bindMessagingInterceptor(interceptor: AlAuthInterceptor): Interceptor

    @Binds
    abstract fun bindMessagingAuthenticator(authenticator: AlAuthenticator): Authenticator

    companion object {
        @Provides
        @Singleton
        fun provideConversationsDao(angiMessagingDatabase: AngiMessagingDatabase): ConversationsDao {
            return angiMessagingDatabase.conversationsDao()
        }

        @Provides
        @Singleton
        fun provideMessagingInjector(
            messagingLoginManager: MessagingLoginManager,
            messagingAuthenticationRepository: MessagingAuthenticationRepository,
            conversationsRepository: ConversationsRepository,
            conversationsDao: ConversationsDao,
            messagesRepository: MessagesRepository,
            participantsRepository: ParticipantsRepository,
            messageThreadManagerFactory: MessageThreadManager.Factory,
            activeConversationCache: ActiveConversationCache,
            clientConversationRepository: ClientConversationRepository,
            conversationsClientManager: ConversationsClientManager
        ): MessagingInjector {
            // Arguments are passed by position, so they must follow the MessagingInjector
            // constructor's parameter order. Each has a distinct type, so a swap fails to compile.
            return MessagingInjector(
                messagingLoginManager,
                messagingAuthenticationRepository,
                conversationsRepository,
                conversationsDao,
                messagesRepository,
                participantsRepository,
                messageThreadManagerFactory,
                activeConversationCache,
                clientConversationRepository,
                conversationsClientManager
            )
        }

        @Deprecated(
            message = "null MessagingManager is provided to satisfy v1 dependencies until removed from lib",
            replaceWith = ReplaceWith("MessagingLoginManager")
        )
        /**
         * Unscoped, and it returns null on every call. Injection sites must therefore declare
         * MessagingManager? and handle the null value.
         */
        @Provides
        fun provideMessagingManager(): MessagingManager? = null
    }
}
