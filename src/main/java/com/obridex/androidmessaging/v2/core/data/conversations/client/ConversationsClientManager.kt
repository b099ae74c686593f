/*
 * Publishes a single ConversationsClient at a time in a StateFlow and keeps its access token
 * refreshed. create fetches a token through ConversationTokenRepository, builds the client with
 * the factory and publishes it; getConversationsClient and clientFlow read the published value,
 * and shutdown clears it. The SDK listener attached in create turns token-expiry callbacks into
 * emissions on a shared flow. A collector started in init debounces those emissions before calling
 * updateToken, and a failed refresh after real expiry falls into a bounded retry loop. Analytics
 * events are sent fire-and-forget on the manager's own coroutine scope.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.client

import androidx.annotation.VisibleForTesting
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.error.toTwilioError
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.twilio.conversations.StatusListener
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class ConversationsClientManager(
    private val conversationsClientFactory: ConversationsClientFactory,
    private val conversationTokenRepository: ConversationTokenRepository,
    private val messagingAnalyticsLogger: MessagingAnalyticsLogger,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * SupervisorJob keeps one failing child, such as a logging launch, from cancelling the scope
     * and with it the collector started in init; nothing here cancels the scope, so that collector
     * keeps running across shutdown and later create calls.
     */
    private val coroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * null means no client is published; create sets it only by compareAndSet from null, and
     * shutdown is the only path back to null.
     */
    private val _clientState = MutableStateFlow<ConversationsClient?>(null)
    val clientFlow: StateFlow<ConversationsClient?> = _clientState.asStateFlow()

    /**
     * true comes from onTokenExpired and allows the retry loop, false from onTokenAboutToExpire
     * and means a single attempt; with no replay or buffer, emit suspends until the collector
     * takes the value, so the listener emits from launched coroutines.
     */
    private val clientTokenExpiredListener = MutableSharedFlow<Boolean>()

    init {
        // debounce passes a value only after 30 seconds with no newer one, so about-to-expire at 0
        // s followed by expired at 10 s yields one updateToken(true) at about 40 s.
        clientTokenExpiredListener
            .debounce(RATE_LIMIT_TIME)
            .onEach { updateToken(it) }
            .launchIn(coroutineScope)
    }

    private fun logEvent(properties: Map<String, Any>) {
        // Launched rather than awaited, so SDK callbacks and suspend callers never wait on
        // analytics; with a multi-threaded dispatcher such as IO, events can reach the logger out
        // of order.
        coroutineScope.launch {
            messagingAnalyticsLogger.logEvent("MESSAGING_STATE", properties)
        }
    }

    /**
     * Runs only after updateToken(true) has already failed once, so an expired token gets up to
     * MAX_RETRIES further attempts, each with a freshly fetched token.
     */
    private suspend fun onUpdateTokenFailed(tokenUpdateError: Throwable) {
        messagingLog.w(tokenUpdateError, "Conversations token update failed, attempting re-init")
        logEvent(
            properties =
                mapOf(
                    "status" to "update token failed",
                    "error" to tokenUpdateError.message.toString(),
                )
        )
        // Trace with every attempt failing: attempt 1 raises retryCount to 2 and waits 5000 ms,
        // attempt 2 raises it to 3 and waits 15000 ms, attempt 3 raises it to 4, which exceeds
        // MAX_RETRIES and ends the loop.
        var retryCount = 1
        var shouldRetry = true

        while (shouldRetry) {
            // getConversationsClient suspends while no client is published, so after shutdown this
            // attempt waits until create publishes a new one.
            val retryResult = conversationTokenRepository.getToken().mapCatching { token ->
                getConversationsClient().updateToken(token)
            }

            val error = retryResult.exceptionOrNull()
            if (error == null) {
                messagingLog.i("Conversations token update retry successful")
                shouldRetry = false
            } else {
                logEvent(
                    mapOf(
                        "status" to "update token retry failed",
                        "error" to error.message.toString()
                    )
                )
                messagingLog.w(error, "Conversations token update retry failed")
            }
            // Also counted after a success, but shouldRetry is already false then, so no delay
            // follows.
            retryCount += 1

            if (retryCount > MAX_RETRIES) {
                shouldRetry = false
            }

            if (shouldRetry) {
                val delayTime = when (retryCount) {
                    1 -> 1000L
                    2 -> 5000L
                    else -> 15000L
                }
                delay(delayTime)
            }
        }
    }

    /**
     * Two concurrent calls can both pass the null check and each fetch a token and build a client;
     * the compareAndSet below decides which client is kept.
     */
    suspend fun create(userId: String): Result<ConversationsClient> {
        if (_clientState.value != null) {
            logEvent(
                properties =
                    mapOf(
                        "status" to "CLIENT_EXIST",
                        "spId" to userId,
                    )
            )
            // Reads through the flow instead of returning the checked value, so if shutdown clears
            // the state in between, this waits for the next create rather than returning null.
            return Result.success(_clientState.filterNotNull().first())
        }

        logEvent(
            properties =
                mapOf(
                    "status" to "GET_TOKEN",
                    "spId" to userId,
                )
        )
        // Any exception from the token fetch or from this block, including the ClientInitFailed
        // thrown for a null factory result, becomes a failed Result that is wrapped again below.
        return conversationTokenRepository.getToken().mapCatching { token ->
            val client = conversationsClientFactory.create(token) ?: throw MessagingError.ClientInitFailed()
            if (!_clientState.compareAndSet(null, client)) {
                // Another caller published a client first, so this one is discarded.
                client.shutdown()
                return@mapCatching _clientState.filterNotNull().first()
            }

            // The client is published before its listener is attached, so callers waiting in
            // getConversationsClient resume right away.
            // Clearing first leaves this listener as the only one attached to the new client.
            client.removeAllListeners()
            logEvent(
                properties =
                    mapOf(
                        "status" to "CLIENT_CREATED",
                        "spId" to userId,
                    )
            )

            // This listener is the only route from SDK callbacks into the manager; its handlers
            // log, and the token handlers hand work to the coroutine scope instead of doing it
            // inside the callback.
            client.addListener(object : ConversationsClientListener {
                override fun onClientSynchronization(
                    status: ConversationsClient.SynchronizationStatus
                ) {
                    logEvent(
                        properties =
                            mapOf(
                                "status" to "onClientSynchronization $status",
                                "spId" to client.myIdentity,
                            )
                    )
                }

                override fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {}

                override fun onError(errorInfo: ErrorInfo) {
                    val error = errorInfo.toTwilioError()
                    logEvent(
                        properties =
                            mapOf(
                                "status" to "TWILIO_CLIENT_ERROR",
                                "twilioErrorMessage" to error.metaData.message,
                                "twilioErrorReasonName" to error.metaData.reason.name,
                                "twilioErrorMessageValue" to error.metaData.reason.value.toString(),
                                "twilioErrorMessageDescription" to error.metaData.reason.value.toString(),
                                "spId" to client.myIdentity,
                            )
                    )
                    messagingLog.e(error)
                }

                // Emits false, so a failed refresh triggered from here is logged without entering
                // the retry loop.
                override fun onTokenAboutToExpire() {
                    logEvent(
                        properties =
                            mapOf(
                                "status" to "ON_TOKEN_ABOUT_TO_EXPIRED",
                                "spId" to userId
                            )
                    )
                    coroutineScope.launch {
                        clientTokenExpiredListener.emit(false)
                    }
                }

                // Emits true, so a failed refresh triggered from here goes on to
                // onUpdateTokenFailed.
                override fun onTokenExpired() {
                    logEvent(
                        properties =
                            mapOf(
                                "status" to "ON_TOKEN_EXPIRED",
                                "spId" to userId
                            )
                    )
                    coroutineScope.launch {
                        clientTokenExpiredListener.emit(true)
                    }
                }

                override fun onNotificationSubscribed() {}

                override fun onNotificationFailed(errorInfo: ErrorInfo) {}

                override fun onNewMessageNotification(
                    conversationSid: String,
                    messageSid: String,
                    messageIndex: Long,
                ) {}

                override fun onAddedToConversationNotification(conversationSid: String) {}

                override fun onRemovedFromConversationNotification(conversationSid: String) {}

                override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {}

                override fun onUserSubscribed(user: User) {}

                override fun onUserUnsubscribed(user: User) {}

                override fun onConversationSynchronizationChange(conversation: Conversation) {}

                override fun onConversationUpdated(
                    conversation: Conversation,
                    updateReason: Conversation.UpdateReason,
                ) {}

                override fun onConversationAdded(conversation: Conversation) {}

                override fun onConversationDeleted(conversation: Conversation) {}
            })
            client
        }
            .let { result ->
                // Every failure is reported as a client init failure
                if (result.isFailure) {
                    // The original failure is kept as the cause; a ClientInitFailed raised inside
                    // mapCatching becomes the cause of this new one.
                    Result.failure(MessagingError.ClientInitFailed(cause = result.exceptionOrNull()))
                } else {
                    result
                }
            }
    }

    /**
     * Has no timeout: it waits until some create call publishes a client, and a caller cancelled
     * while waiting just stops waiting.
     */
    suspend fun getConversationsClient(): ConversationsClient =
        _clientState.filterNotNull().first()

    fun isClientCreated(): Boolean =
        _clientState.value != null

    @VisibleForTesting
    internal suspend fun updateToken(shouldRetryOnFail: Boolean) {
        conversationTokenRepository.getToken().mapCatching { token ->
            getConversationsClient().updateToken(token)
        }
            .onFailure {
                logEvent(
                    mapOf(
                        "status" to "update token failed",
                        "error" to it.message.toString(),
                    )
                )
                if (shouldRetryOnFail) {
                    onUpdateTokenFailed(it)
                }
            }
    }

    /**
     * After this, getConversationsClient suspends and the next create builds a fresh client, while
     * the scope and its debounce collector stay active.
     */
    fun shutdown() {
        if (isClientCreated()) {
            _clientState.value?.shutdown()
        }
        _clientState.value = null
    }

    companion object {
        /**
         * Caps onUpdateTokenFailed at three attempts, on top of the first one made by updateToken.
         */
        const val MAX_RETRIES = 3

        /**
         * Quiet period the expiry signals must keep before a single refresh runs.
         */
        @VisibleForTesting
        val RATE_LIMIT_TIME = 30.seconds
    }
}

/**
 * Turns the SDK's callback-style updateToken into a suspend call: onSuccess resumes with Unit and
 * onError throws a TwilioException built from the ErrorInfo. The inner call resolves to the SDK's
 * two-argument member, not to this extension. No cancellation handler is registered, so cancelling
 * the caller only stops the wait and the SDK request itself is not cancelled.
 */
private suspend fun ConversationsClient.updateToken(token: String) = suspendCancellableCoroutine { c ->
    updateToken(token, object : StatusListener {
        override fun onSuccess() {
            c.resume(Unit)
        }

        override fun onError(errorInfo: ErrorInfo) {
            c.resumeWithException(TwilioException(errorInfo))
        }
    })
}
