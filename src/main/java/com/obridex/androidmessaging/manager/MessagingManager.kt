/*
 * Coordinates a chat conversations client for one entity: it loads, refreshes and stores
 * conversations through a local DAO, opens per-conversation client proxies, and checks messaging
 * eligibility. The client comes from a shared factory, reached through an Rx Single, a coroutine
 * Result or a callback, and logout or reset clears the stored token before resetting that client.
 * Opening a conversation runs on a background pool: get the client, resolve a sid directly or from
 * the other user's id, convert and save the conversation, then wrap it in an HAConversationsClient
 * registered with the factory. A listener attached by registerForMessageUpdates refetches and
 * saves each updated conversation, cancelling any earlier refresh for the same sid. Eligibility
 * checks merge cached entries with a network call for the ids not cached.
 */
package com.obridex.androidmessaging.manager

import android.content.Context
import com.obridex.androidmessaging.data.error.RegisterForMessageUpdatesFailed
import com.obridex.androidmessaging.getConversationsList
import com.obridex.androidmessaging.hasUnreadMessages
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.model.EligibilityDTO
import com.obridex.androidmessaging.model.EligibilityMap
import com.obridex.androidmessaging.model.WebserviceConversationDto
import com.obridex.androidmessaging.persistence.dao.ConversationDao
import com.obridex.androidmessaging.service.LoadConversationService
import com.obridex.androidmessaging.webservice.ConversationHandlerWebservice
import com.obridex.androidmessaging.webservice.ConversationParticipantType
import com.obridex.androidmessaging.webservice.DefaultConversationsClientListener
import com.obridex.androidmessaging.webservice.HAConversationsClient
import com.obridex.androidmessaging.webservice.HAConversationsClientCallbacks
import com.obridex.androidmessaging.webservice.SaveConversationsUseCase
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.webservice.NetworkCall
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.util.ErrorInfo
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit.RetrofitError
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

@Deprecated(
    message = "Replaced by Messaging V2",
    replaceWith = ReplaceWith("MessagingLoginManager", "com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager")
)
/**
 * Bound to one entity id and participant type, which decide how the other user's id is placed into
 * the pair sent to the webservice and the DAO. When showAppMessaging is false, the calls that
 * check it report an error or do nothing.
 */
open class MessagingManager(
    private val context: Context,
    private val entityId: String,
    val entityHash: String?,
    private val participantType: ConversationParticipantType,
    private val conversationDao: ConversationDao,
    private val conversationTokenManager: ConversationTokenManager,
    private val chWebserviceFactory: ConversationHandlerWebservice.Factory,
    private val showAppMessaging: Boolean,
    private val scheduler: Scheduler,
    private val eligibilityCache: EligibilityCache,
    val closeUnusedConversationDelayMinutes: Long,
    val conversationTokenAl: String?,
    private val clientFactory: MessagingConversationsClientFactory = MessagingConversationsClientFactory.getInstance(MsgConversationsClient(closeUnusedConversationDelayMinutes, conversationTokenAl)),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null
) : MessagingManagerInterface {
    private var tokenCleared = false
    /**
     * Holds the coroutine of the latest registerForMessageUpdates call so a repeated call can
     * cancel it first.
     */
    private var registerForUpdatesJob: Job? = null

    private val messagingBackgroundThreadPool by lazy { MessagingBackgroundThreadPool.getInstance() }
    /**
     * Keyed by conversation sid; holds the refresh still in flight for that conversation so a
     * newer update can cancel it.
     */
    private val conversationUpdates = ConcurrentHashMap<String, Disposable>()

    private val conversationChangedListener = object : DefaultConversationsClientListener {
        override fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason) {
            conversation?.sid?.let { conversationSid ->
                Timber.d("Conversation $conversationSid changed by $updateReason")
                // Disposing the earlier refresh first means that, for a burst of updates on one
                // sid, the fetch started last decides what gets saved.
                conversationUpdates[conversationSid]?.dispose()
                // The fetch, conversion and DAO write run on the injected scheduler, so the
                // client's callback thread only starts the work; errors are logged and then
                // swallowed by the empty subscriber.
                val updateConversationDisposable = fetchConversation(conversationSid)
                    .subscribeOn(scheduler)
                    .map { conversationVO ->
                        conversationDao.save(conversationVO)
                        Timber.d("Saved conversation $conversationSid by $updateReason to DB: unread count=${conversationVO.unreadMessagesCount}")
                        conversationVO
                    }
                    .doOnDispose { Timber.d("Cancelling old cache operation for $conversationSid by $updateReason") }
                    .doOnSuccess { Timber.d("Successfully saved conversation $conversationSid by $updateReason") }
                    .doOnError { Timber.d("Failed saving conversation $conversationSid by $updateReason") }
                    .subscribe({ }, { })
                conversationUpdates[conversationSid] = updateConversationDisposable
            }
        }
    }

    fun updateToken(token: String, resetClientFlag: Boolean = true) {
        // resetClientFlag defaults to true; the factory decides what a reset means for an existing
        // client.
        clientFactory.updateToken(token, resetClientFlag)
    }

    @Throws(ConversationNotAvailableException::class)
    private fun lookupConversationToken(): String {
        return conversationTokenManager.lookupConversationToken()
    }

    /**
     * Same two steps as resetClient below, plus a crash-log entry; the stored token is cleared
     * before the client is reset.
     */
    fun userLoggedOut() {
        MessagingManagerFactory.getInstance()?.crashlytics?.log("userLoggedOut, shutting client down")
        conversationTokenManager.clearUserConversationToken()
        clientFactory.resetClient()
    }

    @JvmOverloads
    fun loadConversations(shouldLoadLastMessage: Boolean = false, isAlSp: Boolean = false) {
        // With messaging off this is a no-op; otherwise loading runs in LoadConversationService,
        // which gets this manager's configuration, with the unused-conversation delay passed under
        // its channel name.
        if (showAppMessaging) {
            LoadConversationService.loadConversations(
                context = context,
                entityId = entityId,
                entityHash = entityHash,
                participantType = participantType,
                closeUnusedChannelDelayMinutes = closeUnusedConversationDelayMinutes,
                shouldLoadLastMessage = shouldLoadLastMessage,
                isAlSp = isAlSp,
                conversationTokenAl = conversationTokenAl,
            )
        }
    }

    fun registerForMessageUpdates() {
        // Cancelling the previous job keeps two registrations from racing to add the listener.
        registerForUpdatesJob?.cancel()
        registerForUpdatesJob = CoroutineScope(dispatcherProvider.io + Job())
            .launch {
                ensureActive()
                val getClientResult = clientFactory.getClientAsync(context.applicationContext, conversationTokenManager)
                val client = getClientResult.getOrNull()
                if (getClientResult.isSuccess) {
                    Timber.d("Get client for message updates success")
                    // Removing before adding keeps the same listener from being attached twice
                    // when this is called again on a client that already has it.
                    client?.removeListener(conversationChangedListener)
                    client?.addListener(conversationChangedListener)
                }
                // A failed Result is logged wrapped in RegisterForMessageUpdatesFailed; nothing is
                // rethrown, so callers never see the failure.
                getClientResult.exceptionOrNull()?.run {
                    Timber.e(RegisterForMessageUpdatesFailed(this))
                }
            }.also { job -> job.invokeOnCompletion { cause -> Timber.d(cause, "Register for message updates complete"); registerForUpdatesJob = null } }
    }

    /**
     * Builds the VO only; the caller in the update listener saves it. If no conversation in the
     * client's list has the sid, first throws NoSuchElementException inside fromCallable, so the
     * Single fails rather than the caller.
     */
    private fun fetchConversation(conversationSid: String): Single<ConversationVO> {
        if (showAppMessaging) {
            clientFactory.getClient(context.applicationContext, conversationTokenManager)
                .flatMap { client -> client.getConversationsList() }
                .flatMap { conversations ->
                    return@flatMap Single.fromCallable { conversations.first { it.sid == conversationSid } }
                }
                .flatMap { conversation ->
                    return@flatMap SaveConversationsUseCase.convertConversationToVO(conversation, entityId, null, participantType, clientFactory)
                }
                .also { return it }
        } else {
            return Single.error(Throwable("Messaging is disabled"))
        }
    }

    /**
     * Same chain as fetchConversation, but saves the converted VO to the DAO before emitting it;
     * an unknown sid ends in a NoSuchElementException error.
     */
    fun loadSingleConversation(conversationSid: String): Single<ConversationVO>{
        if (showAppMessaging) {
            clientFactory.getClient(context.applicationContext, conversationTokenManager)
                .flatMap { client -> client.getConversationsList() }
                .flatMap { conversations ->
                    return@flatMap Single.fromCallable { conversations.first { it.sid == conversationSid } }
                }
                .flatMap { conversation ->
                    return@flatMap SaveConversationsUseCase.convertConversationToVO(conversation, entityId, null, participantType, clientFactory)
                        .map { conversationVO ->
                            conversationDao.save(conversationVO)
                            conversationVO
                        }
                }
                .also { return it }
        } else {
            return Single.error(Throwable("Messaging is disabled"))
        }
    }

    /**
     * Counts conversations whose hasUnreadMessages is true, not messages; for example five
     * conversations with two unread give 2, and an empty list gives 0.
     */
    fun getUnreadConversationsCount(): Single<Int> {
        return clientFactory
            .getClient(context.applicationContext, conversationTokenManager)
            .flatMap { client -> client.getConversationsList() }
            .flatMap { conversations ->
                val unreadConversations = conversations.filter {
                    it.hasUnreadMessages
                }.count()
                return@flatMap Single.just(unreadConversations)
            }
    }

    @Throws(ConversationNotAvailableException::class)
    fun getConversationsClient(
        conversationSid: String?,
        otherUserId: String?,
        isAlSp: Boolean,
        conversationsClientCallbacks: HAConversationsClientCallbacks
    ) {
        // With messaging off, the callback gets its error on the calling thread and no background
        // work starts.
        if (!showAppMessaging) {
            conversationsClientCallbacks.errorLoadingClient(Exception("messaging is disabled"))
        } else {
            Timber.v("Calling get conversations client in background")
            getConversationsClientInBackground(conversationSid, otherUserId, isAlSp, conversationsClientCallbacks)
        }
    }

    /**
     * Each stage hops back onto the background pool, so SDK callbacks never run the blocking
     * lookups, DAO writes or proxy construction on their own thread. Every failure ends in
     * errorLoadingClient; success ends with a registered HAConversationsClient.
     */
    private fun getConversationsClientInBackground(
        conversationSid: String?,
        otherUserId: String?,
        isAlSp: Boolean,
        conversationsClientCallbacks: HAConversationsClientCallbacks
    ) {
        messagingBackgroundThreadPool.runBackgroundJob {
            Timber.v("Calling factory get client")
            clientFactory.getClient(context.applicationContext, conversationTokenManager, object : CallbackListener<ConversationsClient> {
                override fun onSuccess(conversationsClient: ConversationsClient) {
                    Timber.v("Get Client Success!")
                    messagingBackgroundThreadPool.runBackgroundJob {
                        val lookupListener = object : MMCallbackListener<Pair<ConversationVO, Conversation>> {
                            override fun onSuccess(result: Pair<ConversationVO, Conversation>) {
                                messagingBackgroundThreadPool.runBackgroundJob {
                                    Timber.v("Lookup conversation OnSuccess$result\t${Thread.currentThread()}")
                                    val conversationsClientProxy = HAConversationsClient(
                                        entityId,
                                        result.first,
                                        result.second,
                                        conversationsClient,
                                        conversationsClientCallbacks,
                                        this@MessagingManager,
                                        schedulerProvider = DefaultSchedulerProvider(),
                                        contentResolver = context.applicationContext.contentResolver
                                    )
                                    // Registers the proxy with the factory;
                                    // haConversationsClientShutdown is the matching unregister
                                    // call.
                                    clientFactory.registerClientUser(conversationsClientProxy)
                                    conversationsClientProxy
                                }
                            }

                            override fun onError(errorInfo: ErrorInfo) {
                                messagingBackgroundThreadPool.runBackgroundJob {
                                    // Lookup failures, including the code-0 ones built in
                                    // lookupConversationInfo, reach the callbacks as
                                    // ConversationNotAvailableException carrying the ErrorInfo
                                    // text.
                                    ConversationNotAvailableException(errorInfo.toString()).let { error ->
                                        Timber.e(error)
                                        MessagingManagerFactory.getInstance()?.crashlytics?.recordException(error)
                                        conversationsClientCallbacks.errorLoadingClient(error)
                                    }
                                }
                            }
                        }

                        lookupConversationInfo(conversationsClient, conversationSid, otherUserId, isAlSp, lookupListener)
                    }
                }

                override fun onError(errorInfo: ErrorInfo) {
                    val exception = ConversationNotAvailableException(errorInfo.toString())
                    Timber.e(exception)
                    MessagingManagerFactory.getInstance()?.crashlytics?.recordException(exception)
                    // Only a client error with code 99 and a known other user goes to the
                    // webservice fallback; all other errors go straight to the callbacks.
                    if (otherUserId != null && errorInfo.code == 99) {
                        onErrorConversationForUsersTokenFailed(isAlSp, exception, otherUserId, conversationsClientCallbacks)
                    } else {
                        conversationsClientCallbacks.errorLoadingClient(exception)
                    }
                }
            })
        }
    }

    /**
     * Asks the webservice for the conversation between this entity and otherUserId and, if one
     * comes back, reopens the client with its sid. A missing result or a RetrofitError reports the
     * original client exception rather than the webservice failure.
     */
    private fun onErrorConversationForUsersTokenFailed(
        isAlSp: Boolean,
        exception: ConversationNotAvailableException,
        otherUserId: String,
        conversationsClientCallbacks: HAConversationsClientCallbacks
    ) {
        NetworkCall<Unit> {
            val conversationHandlerWebservice: ConversationHandlerWebservice =
                chWebserviceFactory.createWebService(context, interceptor, authenticator)

            // Orders the two ids by participant type, and the first one gets the "al_" prefix when
            // isAlSp is set.
            val participants = getIdsForParticipantType(otherUserId)
            var conversationDto: WebserviceConversationDto? = null
            try {
                conversationDto = conversationHandlerWebservice.getConversationForUsers(
                    entityId,
                    entityHash,
                    getPrefixedSpId(participants.spId, isAlSp),
                    participants.second
                ).blockingGet()

                if (conversationDto == null) {
                    conversationsClientCallbacks.errorLoadingClient(exception)
                } else {
                    // Retries the whole client lookup with the returned sid and no otherUserId, so
                    // a repeated client error goes to the callbacks instead of this fallback.
                    getConversationsClientInBackground(conversationDto.sid, null, isAlSp, conversationsClientCallbacks)
                }
            } catch (rf: RetrofitError) {
                conversationsClientCallbacks.errorLoadingClient(exception)
            }
        }.doNetworkCall()
    }

    /**
     * A non-empty sid wins over otherUserId. Without a sid, the conversation is found through a
     * blocking webservice call on the current background thread. Having neither is reported
     * through the listener, not thrown.
     */
    private fun lookupConversationInfo(
        conversationsClient: ConversationsClient,
        conversationSid: String?,
        otherUserId: String?,
        isAlSp: Boolean,
        lookupListener: MMCallbackListener<Pair<ConversationVO, Conversation>>
    ) {
        if (!conversationSid.isNullOrEmpty()) {
            lookupConversationBySid(conversationsClient, conversationSid, lookupListener)
        } else if (otherUserId != null) {
            try {
                val webserviceConversationDto = lookupConversationForUsers(otherUserId, isAlSp)
                lookupConversationBySid(conversationsClient, webserviceConversationDto.sid, lookupListener)
            } catch (error: Throwable) {
                // Any failure, including network or Retrofit errors, becomes an ErrorInfo with
                // code 0, so it never matches the code-99 fallback.
                val errorMessage = error.message ?: error.toString()
                lookupListener.onError(ErrorInfo(0, errorMessage))
            }
        } else {
            lookupListener.onError(ErrorInfo(0, "Missing information needed to get the conversation"))
        }
    }

    @Throws(IOException::class)
    internal fun lookupConversationForUsers(otherUserId: String, isAlSp: Boolean): WebserviceConversationDto {
        return NetworkCall {
            fetchConversationForUsers(otherUserId, isAlSp)
        }.doNetworkCall()
    }

    fun lookupConversationForUsersInBackground(otherUserId: String, isAlSp: Boolean): Observable<WebserviceConversationDto> {
        return Observable.fromCallable {
            NetworkCall.Util.performNetworkCall {
                fetchConversationForUsers(otherUserId, isAlSp)
            }
        }.subscribeOn(scheduler)
    }

    @Throws(RetrofitError::class, IOException::class)
    private fun fetchConversationForUsers(otherUserId: String, isAlSp: Boolean): WebserviceConversationDto {
        val webservice: ConversationHandlerWebservice = chWebserviceFactory.createWebService(context, interceptor, authenticator)
        val userIds = getIdsForParticipantType(otherUserId)

        val vo: ConversationVO? = conversationDao.get(userIds.spId, userIds.consumerId)
        return if (vo != null) {
            WebserviceConversationDto(vo.sid, attributes = "", friendlyName = vo.friendlyName, uniqueName = vo.uniqueName, messagesCount = vo.messagesCount, participantsCount = 0)
        } else {
            webservice.getConversationForUsers(
                entityId,
                entityHash,
                getPrefixedSpId(userIds.spId, isAlSp),
                userIds.consumerId
            ).blockingGet()
        }
    }

    /**
     * Forwards SDK errors unchanged; a found conversation goes on to conversion and saving before
     * the listener hears of it.
     */
    private fun lookupConversationBySid(
        conversationsClient: ConversationsClient,
        conversationSid: String,
        lookupListener: MMCallbackListener<Pair<ConversationVO, Conversation>>
    ) {
        conversationsClient.getConversation(conversationSid, object : CallbackListener<Conversation> {
            override fun onError(errorInfo: ErrorInfo) {
                lookupListener.onError(errorInfo)
            }

            override fun onSuccess(conversation: Conversation) {
                getConversationVO(conversation, lookupListener)
            }
        })
    }

    private fun getConversationVO(conversation: Conversation, lookupListener: MMCallbackListener<Pair<ConversationVO, Conversation>>) {
        SaveConversationsUseCase.convertConversationToVO(conversation, entityId, null, participantType, object : MMCallbackListener<ConversationVO> {
            override fun onSuccess(result: ConversationVO) {
                // The DAO write happens before onSuccess, so the row exists by the time the proxy
                // is built from it.
                messagingBackgroundThreadPool.runBackgroundJob {
                    conversationDao.save(result)
                    lookupListener.onSuccess(Pair(result, conversation))
                }
            }

            override fun onError(errorInfo: ErrorInfo) {
                lookupListener.onError(errorInfo)
            }
        }, clientFactory)
    }

    fun updateConversationVO(conversationVO: ConversationVO) {
        conversationDao.update(conversationVO)
    }

    /**
     * Single-id form of the batch check; the result map may also hold other entries returned by
     * the cache or webservice.
     */
    override fun checkEligibility(spId: String, consumerId: String): Observable<EligibilityMap> {
        return checkBatchEligibility(listOf(spId), consumerId)
    }

    override fun checkBatchEligibility(spIds: List<String>, consumerId: String): Observable<EligibilityMap> {
        // The cache splits the request into ids still needing a lookup and entries it already
        // holds. For example, with spIds [A, B] and only A cached, the webservice is asked for [B]
        // and the result merges A and B. With nothing remaining and nothing cached, the result is
        // an empty map.
        return Observable.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val webservice = chWebserviceFactory.createWebService(context, interceptor, authenticator)
                val cachedCheck = eligibilityCache.checkEligibilityCache(spIds)
                val remainingSpIds: List<String> = cachedCheck.first
                val cachedResponse: Map<String, EligibilityDTO>? = cachedCheck.second

                if (remainingSpIds.isNotEmpty()) {
                    val eligibilityMap = webservice.getBatchEligibility(consumerId, remainingSpIds, entityId, entityHash).blockingGet()

                    return@performNetworkCall if (!cachedResponse.isNullOrEmpty()) {
                        createMapForResponse(cachedResponse, eligibilityMap)
                    } else {
                        createMapForResponse(null, eligibilityMap)
                    }
                } else {
                    // No new eligibilities to process
                    return@performNetworkCall if (!cachedResponse.isNullOrEmpty()) {
                        // From cache
                        createMapForResponse(cachedResponse, null)
                    } else {
                        createMapForResponse(null, null)
                    }
                }
            }
        }.subscribeOn(scheduler)
    }

    /**
     * Network entries are added first and cached ones after, so on a duplicate key the cached
     * entry wins. Every merged entry is then written back to the cache, including entries just
     * read from it.
     */
    private fun createMapForResponse(
        cachedResponse: Map<String, EligibilityDTO>?,
        dynamicResponse: EligibilityMap?
    ): EligibilityMap {
        val eligibilityMap = HashMap<String, EligibilityDTO>()

        dynamicResponse?.eligibilityMap?.let { eligibilityMap.putAll(it) }
        cachedResponse?.let { eligibilityMap.putAll(it) }

        return EligibilityMap(eligibilityMap).also { addEligibilityToCache(it) }
    }

    private fun addEligibilityToCache(it: EligibilityMap) {
        it.eligibilityMap.forEach { eligibility ->
            eligibilityCache.addToCache(eligibility.key, eligibility.value)
        }
    }

    fun haConversationsClientShutdown(haConversationsClient: HAConversationsClient) {
        clientFactory.unregisterConversationsClientUser(haConversationsClient)
    }

    /**
     * Returns a pair with the service-side id first and the consumer-side id second. For example,
     * a PRO manager with entityId "e1" and other user "u2" gives ("e1", "u2"), and a CONSUMER
     * manager gives ("u2", "e1").
     */
    private fun getIdsForParticipantType(otherUserId: String): Pair<String, String> {
        return when (participantType) {
            ConversationParticipantType.PRO -> Pair(entityId, otherUserId)
            ConversationParticipantType.CONSUMER -> Pair(otherUserId, entityId)
        }
    }

    fun resetClient() {
        conversationTokenManager.clearUserConversationToken()
        clientFactory.resetClient()
    }

    /**
     * For example, spId "123" with isAlSp true becomes "al_123"; with false it stays "123".
     */
    private fun getPrefixedSpId(spId: String, isAlSp: Boolean): String {
        return if (isAlSp) "al_$spId" else spId
    }
}
