/*
 * Builds MessageThreadViewModel instances for a ViewModelProvider by holding every dependency and
 * forwarding them in one fixed order. Dagger assisted injection supplies the repositories and
 * helpers, while the per-conversation query params, optional text message argument and dispatcher
 * arrive through the nested Factory. A secondary constructor lets code without Dagger build the
 * same factory from a Context, creating the clipboard, image, media and cache helpers on the
 * application context. The create override ignores which class is requested and always returns a
 * thread view model.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.ImageUtils
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.newrelic.agent.android.instrumentation.Instrumented

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Instrumented
class MessageThreadViewModelFactory @AssistedInject constructor(
    private val conversationsRepository: ConversationsRepository,
    private val messagesRepository: MessagesRepository,
    private val participantsRepository: ParticipantsRepository,
    private val messageThreadManagerFactory: MessageThreadManager.Factory,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    private val logger: MessageThreadEventLogger,
    private val clipBoard: ClipBoard,
    private val imageCompressor: ImageCompressor,
    private val imageDownloader: ImageDownloader,
    private val mediaIntentFactory: MediaIntentFactory,
    private val clientConversationRepository: ClientConversationRepository,
    private val getCannedMessagesUseCase: GetCannedMessagesUseCase? = null,
    private val activeConversationCache: ActiveConversationCache,
    @Assisted private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val dateUtility: AngiMessagingDateUtility,
    @Assisted(CONVERSATION_QUERY_PARAMS) private val conversationQueryParams: ConversationQueryParams,
    @Assisted(TEXT_MESSAGE_ARG) private val textMessageArg: TextMessageArg?
) : ViewModelProvider.Factory {

    /**
     * Dagger generates this interface's implementation; each call yields a new factory bound to
     * one conversation's query params and text argument, with the injected dependencies filled in.
     */
    @AssistedFactory
    interface Factory {
        /**
         * A caller that omits ioDispatcher gets Dispatchers.IO through Kotlin's default argument,
         * so a dispatcher is passed only to replace the IO pool.
         */
        fun create(
            @Assisted(CONVERSATION_QUERY_PARAMS)
            conversationQueryParams: ConversationQueryParams,
            @Assisted(TEXT_MESSAGE_ARG)
            textMessageArg: TextMessageArg?,
            @Assisted
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): MessageThreadViewModelFactory
    }

    /**
     * Every call builds a new MessageThreadViewModel whatever modelClass says. Because of type
     * erasure the cast to T is unchecked here, so a request for an unrelated class fails only
     * where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional and must follow MessageThreadViewModel's constructor order:
        // query params first, then dispatcher and date utility last, unlike this class's own
        // parameter order.
        @Suppress("UNCHECKED_CAST")
        return MessageThreadViewModel(
            conversationQueryParams,
            conversationsRepository,
            authenticationRepository,
            retryMessagingLoginUseCase,
            messagesRepository,
            participantsRepository,
            messageThreadManagerFactory,
            logger,
            clipBoard,
            imageCompressor,
            imageDownloader,
            mediaIntentFactory,
            clientConversationRepository,
            getCannedMessagesUseCase,
            activeConversationCache,
            textMessageArg,
            ioDispatcher,
            dateUtility,
        ) as T
    }

    //region Non-Assisted Injection
    constructor(
        // Manually gather the non-assisted injected parameters.
        context: Context,
        conversationsRepository: ConversationsRepository,
        messagesRepository: MessagesRepository,
        participantsRepository: ParticipantsRepository,
        messageThreadManagerFactory: MessageThreadManager.Factory,
        authenticationRepository: MessagingAuthenticationRepository,
        retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
        clientConversationRepository: ClientConversationRepository,
        logger: MessageThreadEventLogger,
        conversationQueryParams: ConversationQueryParams,
        getCannedMessagesUseCase: GetCannedMessagesUseCase? = null,
        textMessageArg: TextMessageArg? = null,
        dateUtility: AngiMessagingDateUtility,
    ) : this(
        conversationsRepository,
        messagesRepository,
        participantsRepository,
        messageThreadManagerFactory,
        authenticationRepository,
        retryMessagingLoginUseCase,
        logger,
        ClipBoard(context.applicationContext),
        ImageCompressor(context.applicationContext, ImageUtils),
        ImageDownloader(context.applicationContext),
        MediaIntentFactory,
        clientConversationRepository,
        getCannedMessagesUseCase,
        ActiveConversationCache(
            MessagingV2SingletonModule.provideMessagingPrefsDataStore(
                context.applicationContext,
            ),
        ),
        dateUtility = dateUtility,
        conversationQueryParams = conversationQueryParams,
        textMessageArg = textMessageArg
    )
    //endregion Non-Assisted Injection

    private companion object {
        // Shared by the constructor and Factory.create to identify the text message argument, so
        // both sides stay matched.
        const val TEXT_MESSAGE_ARG = "textMessageArg"
        // Identifies the conversation query params in the same way.
        const val CONVERSATION_QUERY_PARAMS = "conversationQueryParams"
    }
}
