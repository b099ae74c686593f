/*
 * Creates, caches and tears down one Twilio ConversationsClient shared by registered users, with
 * two independent ways to obtain it. The callback path (getClient and its Single wrapper) takes a
 * fair one-permit semaphore and returns the cached client when it is valid and CONNECTED.
 * Otherwise it builds a new one through the companion's createNewConversationsClient, which gives
 * the permit back on sync completion, failure or an empty token. The coroutine path
 * (getClientAsync) guards creation with a Mutex instead and returns a Result. Both paths store the
 * client in conversationsClient and set isClientValid, and their listeners call resetClient on
 * denial, fatal error, disconnection, errors or token expiry. Users are held through weak
 * references, and unregistering the last one can schedule a delayed shutdown.
 */
package com.obridex.androidmessaging.manager

import android.content.Context

import com.norrino.library.basemanager.BaseManagerWeakReference
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.User
import com.twilio.conversations.extensions.createAndSyncConversationsClient
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException

import com.obridex.androidmessaging.webservice.DefaultConversationsClientListener

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * msgConversationsClient carries the optional token override and the unused-client delay, and is
 * replaced through copy rather than changed in place; dispatcherProvider supplies the IO
 * dispatcher used by getClientAsync.
 */
class MessagingConversationsClientFactory(
    private var msgConversationsClient: MsgConversationsClient,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) {
    /**
     * The companion's helpers are not instance members, so they take the factory explicitly and
     * write its fields and semaphore directly.
     */
    companion object :
        SingletonHolder<MessagingConversationsClientFactory, MsgConversationsClient>(
            ::MessagingConversationsClientFactory
        ) {
        const val NO_CLIENT_DELAY = 5L
        /**
         * Stored as the value for every registered user; the map is only used for its keys.
         */
        private const val OBSERVER_TAG = "O"
        /**
         * Error code placed in the ErrorInfo (callback path) or TwilioException (coroutine path)
         * when no non-empty token is found.
         */
        const val TOKEN_RETURNED_EMPTY = 99

        /**
         * Calls the onSuccess() method on the provided callback with the provided [client]
         */
        private fun giveClientBackViaCallbacks(
            callbacks: CallbackListener<ConversationsClient>,
            client: ConversationsClient
        ) {
            Timber.d("Existing Client")
            callbacks.onSuccess(client)
        }

        /**
         * Creates a new Twilio ConversationsClient using the provided token
         *
         * @param [conversationTokenManager] The conversation token manager
         * @param [applicationContext] The application context
         * @param [clientCreatedCallbacks] Callbacks tied to the calling observer
         */
        private fun createNewConversationsClient(
            messagingConversationsClient: MessagingConversationsClientFactory,
            conversationTokenManager: ConversationTokenManager,
            applicationContext: Context,
            clientCreatedCallbacks: CallbackListener<ConversationsClient>,
            clientRetryCallbacks: CallbackListener<ConversationsClient>
        ) {
            Timber.e("Creating New Client")

            // The override in msgConversationsClient wins whenever it is non-null, even if empty,
            // and the token manager is asked only when it is null; an empty result falls to the
            // "Can't Get Token" branch below.
            val conversationToken = messagingConversationsClient.msgConversationsClient.conversationTokenAl?.let { it } ?:conversationTokenManager.lookupConversationToken()

            if (conversationToken.isNotEmpty()) {
                // The client created here is not handed out yet: onSuccess only attaches the
                // listener, and the client reaches the factory and the caller when synchronization
                // reports COMPLETED.
                ConversationsClient.create(
                    applicationContext,
                    conversationToken,
                    ConversationsClient.Properties.newBuilder().createProperties(),
                    object : CallbackListener<ConversationsClient> {
                        override fun onSuccess(client: ConversationsClient) {
                            val listener = object : DefaultConversationsClientListener {
                                override fun onConnectionStateChange(
                                    connectionState: ConversationsClient.ConnectionState
                                ) {
                                    Timber.d("ConversationsClientListener.onConnectionStateChange -> ${connectionState?.name}")
                                    // DENIED clears the stored token before resetting, so the next
                                    // creation looks a token up again; FATAL_ERROR and
                                    // DISCONNECTED only reset; any other state, such as CONNECTING
                                    // or CONNECTED, is ignored.
                                    when (connectionState) {
                                        ConversationsClient.ConnectionState.DENIED -> {
                                            conversationTokenManager.clearUserConversationToken()
                                            messagingConversationsClient.resetClient()
                                        }
                                        ConversationsClient.ConnectionState.FATAL_ERROR ->
                                            messagingConversationsClient.resetClient()
                                        ConversationsClient.ConnectionState.DISCONNECTED ->
                                            messagingConversationsClient.resetClient()
                                        else -> { /* do nothing */
                                        }
                                    }
                                }

                                override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {
                                    Timber.d("ConversationsClientListener.onClientSynchronization -> ${status?.name}")
                                    // Sync statuses are handled in a job given to the messaging
                                    // background pool, so the caller's callbacks are invoked from
                                    // that job.
                                    messagingConversationsClient.messagingBackgroundThreadPool.runBackgroundJob {
                                        when (status) {
                                            // Order matters: the client and isClientValid are
                                            // stored before the permit is released, so a getClient
                                            // waiting on the semaphore finds a valid client and
                                            // hands it back instead of building another.
                                            ConversationsClient.SynchronizationStatus.COMPLETED -> {
                                                Timber.i("Client ready to use")
                                                messagingConversationsClient.conversationsClient =
                                                    client
                                                messagingConversationsClient.isClientValid = true
                                                giveClientBackViaCallbacks(
                                                    clientCreatedCallbacks,
                                                    client
                                                )
                                                messagingConversationsClient.clientCreationLock.release()
                                            }
                                            ConversationsClient.SynchronizationStatus.FAILED -> {
                                                Timber.w("client sync status $status")
                                                // A failed sync answers the caller with an error
                                                // and frees the permit, as a failed creation does.
                                                clientRetryCallbacks.onError(
                                                    ErrorInfo(message = "Client synchronization failed")
                                                )
                                                messagingConversationsClient.clientCreationLock.release()
                                            }
                                            else -> Timber.w("client sync status $status")
                                        }
                                    }
                                }

                                // Any client-level error after creation drops the client, notifies
                                // users and frees the permit through resetClient.
                                override fun onError(error: ErrorInfo) {
                                    Timber.e(
                                        "ConversationsClientListener.onError -> ${
                                            error?.toString()
                                                ?: "conversations client error with no errorInfo"
                                        }"
                                    )
                                    messagingConversationsClient.resetClient()
                                }

                                // Only logs; no token refresh happens here, so the client keeps
                                // running until onTokenExpired resets it.
                                override fun onTokenAboutToExpire() {
                                    Timber.w("ConversationsClientListener.onTokenAboutToExpire")
                                }

                                override fun onTokenExpired() {
                                    Timber.w("ConversationsClientListener.onTokenExpired")
                                    Timber.i("Twilio token expired")
                                    messagingConversationsClient.resetClient()
                                }
                            }
                            // This listener is the only place the callback path stores the client
                            // and releases the permit on success, so attaching it is what
                            // completes the creation.
                            client.addListener(listener)
                        }

                        override fun onError(errorInfo: ErrorInfo) {
                            Timber.e("ConversationsClientListener.onError -> ${errorInfo.message}")
                            // On an "FPA token" error both the stored token and the override are
                            // cleared, and creation is retried while still holding the permit;
                            // because the override is now null, the retry takes its token from
                            // lookupConversationToken.
                            if (errorInfo.message.contains("FPA token")) {
                                conversationTokenManager.clearUserConversationToken()
                                messagingConversationsClient.msgConversationsClient =
                                    messagingConversationsClient.msgConversationsClient.copy(conversationTokenAl = null)
                                createNewConversationsClient(
                                    messagingConversationsClient,
                                    conversationTokenManager,
                                    applicationContext,
                                    clientCreatedCallbacks,
                                    clientRetryCallbacks
                                )
                            } else {
                                // Every other creation error is reported to the retry callbacks,
                                // which in getClient are the same object as the created callbacks.
                                clientRetryCallbacks.onError(errorInfo)
                                // The retry above keeps the permit and releases it when it ends.
                                messagingConversationsClient.clientCreationLock.release()
                            }
                        }
                    }
                )
            } else {
                // No client is created; the caller gets error code 99 and the permit is freed, so
                // a later getClient can try again.
                Timber.e("createNewConversationsClient -> Can't Get Token")
                clientRetryCallbacks.onError(
                    ErrorInfo(
                        TOKEN_RETURNED_EMPTY,
                        "Can't Get Token"
                    )
                )
                messagingConversationsClient.clientCreationLock.release()
            }
        }
    }

    /**
     * Acts only when the token differs: calling it twice with the same token leaves the second
     * call a no-op. With resetClientFlag true the current client is shut down and the permit
     * freed, so the next getClient builds with the new token; with false the current client keeps
     * running and the new token is used by the next creation.
     */
    fun updateToken(token: String, resetClientFlag: Boolean = true) {
        if (msgConversationsClient.conversationTokenAl != token) {
            msgConversationsClient = msgConversationsClient.copy(conversationTokenAl = token)
            if (resetClientFlag) {
                resetClient()
            }
    }
    }

    suspend fun getClientAsync(
        applicationContext: Context,
        conversationTokenManager: ConversationTokenManager
    ): Result<ConversationsClient> {

        // Runs on the IO dispatcher. A cached client is reused only when isClientValid is true and
        // it reports CONNECTED. Otherwise shutdownClient notifies and drops all registered users
        // before createClientAsync runs. This path never touches clientCreationLock.
        return withContext(dispatcherProvider.io) {

            val client = conversationsClient
            if (client != null){
                if (!isClientValid || client.connectionState != ConversationsClient.ConnectionState.CONNECTED) {
                    Timber.e("createNewConversationsClient -> Resetting due to not valid or not connected")
                    shutdownClient()
                    return@withContext createClientAsync(
                        applicationContext,
                        conversationTokenManager
                    )
                } else {
                    Result.success(client)
                }
            } else {
                Timber.e("createNewConversationsClient -> Resetting due to null")
                shutdownClient()
                return@withContext createClientAsync(applicationContext, conversationTokenManager)
            }
        }
    }

    /**
     * Guards only the coroutine path; it is a separate lock from clientCreationLock, so the
     * callback and coroutine paths do not exclude each other.
     */
    private val clientCreationMutex = Mutex()

    private suspend fun createClientAsync(
        applicationContext: Context,
        conversationTokenManager: ConversationTokenManager
    ): Result<ConversationsClient> {

        try {
            // locking with this factory as owner makes a second concurrent creation throw IllegalStateException
            clientCreationMutex.withLock(this) {
                // Same token rule as the callback path: a non-null override is used as is,
                // otherwise the token manager is asked.
                val token = msgConversationsClient.conversationTokenAl?.let { it } ?: conversationTokenManager.lookupConversationToken()
                if (token.isNotEmpty()) {

                    // Suspends until the client is created and synchronized, so the client stored
                    // below is ready without a separate sync callback.
                    val client = createAndSyncConversationsClient(applicationContext, token)

                    // Mirrors the callback path's listener: only errors, connection-state changes
                    // and token expiry act, and every other event is ignored.
                    client.addListener(object : ConversationsClientListener {
                        override fun onConversationAdded(conversation: Conversation) {}

                        override fun onConversationUpdated(
                            conversation: Conversation,
                            updateReason: Conversation.UpdateReason
                        ) {
                        }

                        override fun onConversationDeleted(conversation: Conversation) {}
                        override fun onConversationSynchronizationChange(conversation: Conversation) {}
                        override fun onError(errorInfo: ErrorInfo) {
                            Timber.e("ConversationsClientListener.onError -> ${errorInfo.toString()}")
                            resetClient()
                        }

                        override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {}
                        override fun onUserSubscribed(user: User) {}
                        override fun onUserUnsubscribed(user: User) {}
                        override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) {}
                        override fun onNewMessageNotification(
                            conversationSid: String,
                            messageSid: String,
                            messageIndex: Long
                        ) {
                        }

                        override fun onAddedToConversationNotification(conversationSid: String) {}
                        override fun onRemovedFromConversationNotification(conversationSid: String) {}
                        override fun onNotificationSubscribed() {
                        }

                        override fun onNotificationFailed(errorInfo: ErrorInfo) {
                        }

                        override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {
                            Timber.d("ConversationsClientListener.onConnectionStateChange -> ${connectionState.name}")
                            when (connectionState) {
                                ConversationsClient.ConnectionState.DENIED -> {
                                    conversationTokenManager.clearUserConversationToken()
                                    resetClient()
                                }
                                ConversationsClient.ConnectionState.FATAL_ERROR ->
                                    resetClient()
                                ConversationsClient.ConnectionState.DISCONNECTED ->
                                    resetClient()
                                else -> { /* do nothing */
                                }
                            }
                        }

                        override fun onTokenExpired() {
                            Timber.w("ConversationsClientListener.onTokenExpired")
                            resetClient()
                        }

                        override fun onTokenAboutToExpire() {
                            Timber.w("ConversationsClientListener.onTokenAboutToExpire")
                        }
                    })

                    Timber.i("Client ready to use")
                    conversationsClient = client
                    isClientValid = true
                    // Returning from inside the inline withLock leaves createClientAsync directly,
                    // and withLock still unlocks the mutex on the way out.
                    return Result.success(client)
                } else {
                    Timber.e("createNewConversationsClient -> Can't Get Token")
                    return Result.failure(
                        TwilioException(
                            ErrorInfo(
                                TOKEN_RETURNED_EMPTY,
                                "Can't Get Token"
                            )
                        )
                    )
                }
            }
        } catch (e: CancellationException){
            // Caught first because java.util.concurrent.CancellationException is a subclass of
            // IllegalStateException; rethrowing lets coroutine cancellation propagate instead of
            // turning into a failed Result.
            throw e
        } catch (e: TwilioException){
            Timber.e("ConversationsClientListener.onError -> ${e.errorInfo.message}")
            // Unlike the callback path, an "FPA token" error only clears the stored token: the
            // override is left unchanged and no retry is made, so the caller gets the failure.
            if (e.errorInfo.message.contains("FPA token")) {
                conversationTokenManager.clearUserConversationToken()
            }
            return Result.failure(e)
        } catch (e: IllegalStateException){
            // The caller receives a failed Result rather than a second client.
            Timber.w(e,"Cannot create multiple conversation clients at once")
            return Result.failure(e)
        }
    }

    @Throws(Exception::class)
    @Synchronized
    fun getClient(
        applicationContext: Context,
        conversationTokenManager: ConversationTokenManager,
        clientCreatedCallbacks: CallbackListener<ConversationsClient>
    ) {
        // The permit taken here is owned by this call until it is released: right away when a
        // cached client is returned, or otherwise by createNewConversationsClient or by
        // resetClient.
        clientCreationLock.acquire()

        val client = conversationsClient
        if (client != null) {
            if (!isClientValid || client.connectionState != ConversationsClient.ConnectionState.CONNECTED) {
                Timber.e("createNewConversationsClient -> Resetting due to not valid or not connected")
                // shutdownClient is used instead of resetClient so the permit just acquired is not
                // released and stays with this creation.
                shutdownClient()
                createNewConversationsClient(
                    this,
                    conversationTokenManager,
                    applicationContext,
                    clientCreatedCallbacks,
                    clientCreatedCallbacks
                )
            } else {
                // The client is handed back before the permit is released, still inside the
                // synchronized method.
                giveClientBackViaCallbacks(clientCreatedCallbacks, client)
                clientCreationLock.release()
            }
        } else {
            Timber.e("createNewConversationsClient -> Resetting due to null")
            shutdownClient()
            createNewConversationsClient(
                this,
                conversationTokenManager,
                applicationContext,
                clientCreatedCallbacks,
                clientCreatedCallbacks
            )
        }
    }

    fun getClient(
        applicationContext: Context,
        conversationTokenManager: ConversationTokenManager
    ): Single<ConversationsClient> {
        // Single.create runs the blocking getClient again for each subscription on the subscribing
        // thread, which can wait on the permit. An ErrorInfo becomes a Throwable whose message is
        // its toString.
        val subject =
            Single.create<ConversationsClient> { e: SingleEmitter<ConversationsClient> ->
                getClient(applicationContext,
                    conversationTokenManager,
                    object : CallbackListener<ConversationsClient> {
                        override fun onSuccess(client: ConversationsClient) {
                            e.onSuccess(client)
                        }

                        override fun onError(errorInfo: ErrorInfo) {
                            e.onError(Throwable(errorInfo.toString()))
                        }
                    })
            }
        return subject
    }

    // Maintain a reference to each ConversationsClientUser registered.
    // After the last ConversationsClientUser unregisters, drop the client if there's a value in msgConversationsClient.closeUnusedConversationDelayMinutes
    internal var conversationsClient: ConversationsClient? = null

    /**
     * Set true only once a creation completes and cleared by shutdownClient; a cached client is
     * reused only while this is true and it reports CONNECTED.
     */
    internal var isClientValid = false
    /**
     * Held from getClient until that call's creation finishes or resetClient runs.
     */
    internal val clientCreationLock = Semaphore(1, true) //releases oldest waiting thread next
    /**
     * Pending delayed shutdown scheduled by unregisterConversationsClientUser; cancelled and
     * cleared by registerClientUser and shutdownClient.
     */
    private var noClientShutdownJob: ScheduledFuture<*>? = null

    /**
     * Created on first use from the pool's getInstance; used for sync handling and for scheduling
     * the delayed shutdown.
     */
    internal val messagingBackgroundThreadPool: MessagingBackgroundThreadPool by lazy { MessagingBackgroundThreadPool.getInstance() }

    /**
     * Keys are weak references, so a user that never unregisters can still be garbage-collected;
     * cleared references are pruned on the next notifyUsers pass.
     */
    private val conversationsClientUsers: MutableMap<BaseManagerWeakReference<ConversationsClientUser>, String> =
        ConcurrentHashMap()

    /**
     * Registering any user cancels a pending delayed shutdown, since the client is in use again.
     */
    fun registerClientUser(conversationsClientUser: ConversationsClientUser) {
        conversationsClientUsers[BaseManagerWeakReference<ConversationsClientUser>(
            conversationsClientUser
        )] = OBSERVER_TAG
        // if there's a scheduled job to close the client, remove it, as we're using the client again
        noClientShutdownJob?.cancel(false)
        noClientShutdownJob = null
    }

    fun unregisterConversationsClientUser(conversationsClientUser: ConversationsClientUser) {
        conversationsClientUsers.remove(BaseManagerWeakReference<ConversationsClientUser>(
            conversationsClientUser
        ))
        // if there are no users left, schedule a job to close the client, if the delay has a value (don't set the delay, if you don't want this unused client close to happen)
        msgConversationsClient.closeUnusedConversationDelayMinutes.apply {
            // The check runs after the removal. Example: with a delay of 5 and no users left, a
            // task runs in 5 minutes and resets the client if one still exists; a registration
            // before then cancels it. A delay of 0 or less schedules nothing.
            if (conversationsClientUsers.isEmpty() && this > 0) {
                Timber.w("Scheduling no client shutdown job to run in $this minutes")
                noClientShutdownJob =
                    messagingBackgroundThreadPool.scheduleBackgroundTask(this, TimeUnit.MINUTES) {
                        // The client is read when the task runs, so nothing happens if it was
                        // already cleared by then.
                        conversationsClient?.run {
                            Timber.w("No Client Usage for ${this@apply} minutes, shutting client down")
                            resetClient()
                        }
                    }
            }
        }
    }


    /**
     * Runs block once for each registered user whose referent is still alive.
     */
    private inline fun notifyUsers(block: (user: ConversationsClientUser) -> Unit) {
        Timber.v("notifyUsers - before - users list: %s", conversationsClientUsers.keys)

        // References whose users have been collected are gathered during the pass and removed
        // after it, so block only sees live users.
        val usersToBeRemoved = mutableListOf<BaseManagerWeakReference<ConversationsClientUser>>()

        conversationsClientUsers.keys.forEach { user ->
            user.get()?.let {
                block(it)
            } ?: run {
                usersToBeRemoved.add(user)
            }
        }

        usersToBeRemoved.forEach { conversationsClientUsers.remove(it) }

        Timber.v("notifyUsers - after - users list: %s", conversationsClientUsers.keys)
    }

    /**
     * Full reset, used by client listeners, updateToken and the delayed shutdown task: it clears
     * all client state and also frees the creation permit.
     */
    fun resetClient() {
        shutdownClient()

        // Lets the oldest thread waiting in getClient go on and create a new client; the permits
        // never exceed one.
        if (clientCreationLock.availablePermits() == 0) clientCreationLock.release()
    }

    /**
     * Shuts the client down and clears its state without releasing the creation permit.
     */
    private fun shutdownClient() {
        Timber.d("MessagingConversationsClientFactory.resetClient()")

        // Users are told before the client is shut down; the map is then cleared below, so every
        // user has to register again after any shutdown.
        notifyUsers { user ->
            user.onClientShutdown()
        }

        // A failing shutdown is only logged, so the fields below are still cleared.
        runCatching {
            // Listeners are removed before shutdown so this client's own listener cannot call
            // resetClient again while it is being shut down.
            conversationsClient?.removeAllListeners()
            conversationsClient?.shutdown()
        }.onFailure { throwable ->
            Timber.e(throwable, "Error shutting down the conversations client")
        }

        conversationsClientUsers.clear()
        // Cleared together with the client, so both creation paths see no usable client and build
        // a new one on their next call.
        isClientValid = false
        conversationsClient = null

        // if there's a scheduled job to close the client, cancel it
        noClientShutdownJob?.cancel(false)
        noClientShutdownJob = null
    }

}
