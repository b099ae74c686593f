/*
 * Drives the messaging inbox screen by turning a restartable stream of cached conversations,
 * optional per-conversation subtitles and the signed-in user into one InboxUiState, and by sending
 * one-off navigation and call-to-action events through a shared flow. Conversations come from
 * conversationsFlow, which restartFlow can re-run. subtitlesFlow builds its requests from those
 * same results, and the collector started in init combines both, maps them through uiStateFor and
 * publishes the result to uiState while posting load-time statuses. A separate flow lists people
 * the user can start a conversation with, filtered by search text. Lifecycle callbacks pause the
 * load timer and, on resume, deliver a pending deep link at most once.
 */
package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.v2.core.data.analytics.LoadTimeLogger
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsRequest
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.Avatar
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import com.obridex.androidmessaging.v2.inbox.ui.compose.state.ComposeMessageDetailsUiState
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxEvent
import com.obridex.inbox.compose.data.ComposeMessageDetails
import com.obridex.inbox.compose.data.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxItemUiState
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Also a DefaultLifecycleObserver, so onResume and onPause run only once the host registers it on
 * a lifecycle; without that registration no deep link is ever emitted.
 */
class InboxViewModel(
    private val conversationsRepository: ConversationsRepository,
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    private val participantsRepository: ParticipantsRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val dateUtility: AngiMessagingDateUtility,
    private val inboxEventLogger: InboxEventLogger,
    private val loadTimeLogger: LoadTimeLogger,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val conversationFilters: List<(ConversationEntity) -> Boolean> = listOf(),
    conversationDeepLinkUri: Uri? = null,
    private val getStringResource: (Int) -> String,
    private val emptyUiStateFactory: InboxUiState.Empty.Factory,
    private val composeMessageDetailsRepository: ComposeMessageDetailsRepository? = null,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Current search text; each new value re-runs the fetch in composeMessageUiState, and the
     * initial empty query matches everyone.
     */
    private val userQuery = MutableStateFlow("")

    /** Whom the user can start a conversation with, filtered by the search text. */
    val composeMessageUiState: StateFlow<List<ComposeMessageDetailsUiState>> = userQuery
        .map { query ->
            val details = composeMessageDetailsRepository?.getComposeMessageDetails()
                ?.onFailure { messagingLog.w(it, "Fetch start new conversation details failed") }
                ?.getOrNull().orEmpty()
            // An empty query keeps every entry; otherwise the name or task description must
            // contain the query ignoring case, so "pl" matches "Plumber". A missing repository or
            // a failed fetch yields an empty list.
            details
                .filter { query.isEmpty() || it.name.contains(query, true) || it.taskDescription.contains(query, true) }
                .map { other ->
                    ComposeMessageDetailsUiState(
                        name = other.name,
                        taskDescription = other.taskDescription,
                        avatar = other.profilePhotoUrl?.let { Avatar.ImageIcon.Profile(it) }
                            ?: Avatar.LetterIcon.create(other.name, other.otherUserId),
                        onClick = { startNewConversation(other) },
                    )
                }
        }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** The search text of the start-a-conversation sheet changed. */
    fun onSearchUsersTextChanged(query: String) {
        userQuery.value = query
    }

    /** Finds (or has the host create) the conversation between the user and the other person, then opens it. */
    private fun startNewConversation(other: ComposeMessageDetails) {
        // Without a signed-in user the tap does nothing.
        val user = authenticationRepository.getCurrentUser() ?: return
        // Orders the pair as (pro, consumer) by the user's role: a signed-in pro facing other id
        // "c1" gives (user.id, "c1"), while a signed-in consumer gives ("c1", user.id).
        val (proId, consumerId) = when (user) {
            is MessagingUser.Pro -> user.id to other.otherUserId
            is MessagingUser.Consumer -> other.otherUserId to user.id
        }
        viewModelScope.launch {
            // Only the first result of the lookup is used; on success the conversation opens with
            // isNew true and with isAlSp set when proId starts with "al_".
            clientConversationRepository.getConversationForUsers(proId, consumerId).first()
                .onSuccess { openExistingConversation(it.sid, other.otherUserId, true, proId.startsWith("al_")) }
                .onFailure { messagingLog.w(it, "Start new conversation failed") }
        }
    }

    /**
     * No replay and no buffer, so an event emitted while nothing collects events is lost.
     */
    private val _events = MutableSharedFlow<InboxEvent>()
    val events: SharedFlow<InboxEvent> = _events.asSharedFlow()

    /**
     * Each emission restarts the conversations query; an emission made while conversationsFlow has
     * no active collector is dropped.
     */
    private val restartFlow = MutableSharedFlow<Unit>()

    /**
     * Set by the first deep-link value that reaches any collector, so every later collection stops
     * at its first item.
     */
    private var wasDeepLinkSent = false

    /**
     * onStart supplies the first run, and flatMapLatest cancels the previous getConversations
     * collection on each restart. Replay 1 hands the latest result to both subtitlesFlow and the
     * init collector, and the upstream stays active for 5 s after the last subscriber leaves.
     */
    private val conversationsFlow: SharedFlow<RepositoryResult<List<ConversationEntity>>> = restartFlow
        .onStart { emit(Unit) }
        .flatMapLatest { conversationsRepository.getConversations() }
        .flowOn(ioDispatcher)
        .shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(stopTimeoutMillis = 5.seconds.inWholeMilliseconds),
            replay = 1,
        )

    /**
     * The enhanced-inbox switch is checked for each result; when it is off nothing passes and the
     * initial Error(Disabled) remains. distinctUntilChanged skips refetching when the sid and
     * other-user list is unchanged, and flatMapConcat collects each details flow to completion
     * before it starts the next. A thrown exception is emitted as Error, and the flow then
     * completes.
     */
    private val subtitlesFlow: StateFlow<AsyncUiState<Map<String, InboxItemUiState.SubtitleUiState>>> =
        conversationsFlow
            .filter { clientConversationRepository.isEnhancedInboxEnabled }
            .map { result ->
                result.data
                    .filter { conversation -> conversationFilters.all { filter -> filter(conversation) } }
                    .map { conversation -> EnhancedInboxDetailsRequest(conversation.sid, conversation.otherUserId()) }
            }
            .distinctUntilChanged()
            .flatMapConcat { clientConversationRepository.getAllEnhancedInboxDetails(it) }
            .map { result ->
                result.fold(
                    onSuccess = { details ->
                        AsyncUiState.Success(
                            details.associate { it.id to InboxItemUiState.SubtitleUiState(it.serviceRequest?.task?.name.orEmpty()) },
                        )
                    },
                    onFailure = { AsyncUiState.Error(it) },
                )
            }
            .catch { emit(AsyncUiState.Error(it)) }
            .flowOn(ioDispatcher)
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5.seconds.inWholeMilliseconds),
                initialValue = if (clientConversationRepository.isEnhancedInboxEnabled) {
                    // Loading makes each row show a loading subtitle until details arrive.
                    AsyncUiState.Loading
                } else {
                    // This Error makes each row mark its subtitle as gone.
                    AsyncUiState.Error(FetchEnhancedInboxDataFailed.Disabled)
                },
            )

    private val _uiState = MutableStateFlow<InboxUiState>(InboxUiState.Loading)
    val uiState = _uiState.asStateFlow()
    /**
     * Class of the last state posted to loadTimeLogger, so a status is posted only when the state
     * type changes.
     */
    var lastLoggedStateType: KClass<out InboxUiState>? = null

    // Emits the deep link once, as soon as a signed-in user is available.
    private val conversationDeepLinkEvent = when (conversationDeepLinkUri != null) {
        // Each emitted signed-in user maps to the same URI; null users (signed out) are skipped.
        true -> authenticationRepository.getCurrentUserAsFlow()
            .filterNotNull()
            .map { conversationDeepLinkUri }

        // Without a URI, a single null passes takeWhile, marks the link as sent, and is then
        // removed by filterNotNull.
        false -> flowOf(null)
    }.takeWhile {
        // takeWhile ends a flow at the first false, so across repeated onResume collections at
        // most one deep link is ever emitted.
        val shouldSend = !wasDeepLinkSent
        wasDeepLinkSent = true
        shouldSend
    }
        .filterNotNull()
        .flowOn(ioDispatcher)

    init {
        // The start time is recorded before the first LOADING post so that the elapsed time covers
        // the whole load.
        loadTimeLogger.recordStartTime()
        viewModelScope.launch {
            loadTimeLogger.postStatus("LOADING", getIdentity())
        }

        // subtitlesFlow is a StateFlow, so combine can emit as soon as the first conversations
        // result arrives. This collector lives as long as viewModelScope, which keeps both shared
        // flows subscribed for that whole time.
        conversationsFlow.combine(subtitlesFlow) { result, state ->
            result.uiStateFor(state)
        }
            .flowOn(ioDispatcher)
            .distinctUntilChanged()
            .onEach { state ->
                if (lastLoggedStateType != state::class) {
                    // For example, Loading followed by ConversationsList posts LIST once, while
                    // one ConversationsList followed by a different one posts nothing.
                    lastLoggedStateType = state::class
                    val identity = getIdentity()
                    when (state) {
                        is InboxUiState.Loading ->
                            loadTimeLogger.postStatus("LOADING", identity)

                        is InboxUiState.ConversationsList -> {
                            loadTimeLogger.postStatus("LIST", identity)
                            // Elapsed time is logged only on entering the list type, together with
                            // the number of rows shown.
                            logInboxLoaded(state.conversations.size)
                        }

                        is InboxUiState.Error ->
                            loadTimeLogger.postStatus("ERROR", identity)

                        else -> {}
                    }
                }
                // Published on every distinct state, whether or not its type changed.
                _uiState.emit(state)
            }
            .launchIn(viewModelScope)
    }

    private fun createEmptySignedInState(): InboxUiState =
        emptyUiStateFactory.createEmptySignedInState()

    private fun createEmptySignedOutState(): InboxUiState =
        emptyUiStateFactory.createEmptySignedOutState()

    /**
     * Cancellation is rethrown so that a cancelled coroutine stays cancelled; any other failure is
     * logged and yields an empty identity instead of aborting the state mapping.
     */
    private suspend fun getIdentity(): String = try {
        participantsRepository.getIdentity()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        messagingLog.e(e, "Failed to load identity")
        ""
    }

    /**
     * Maps one repository result and the subtitle state to a screen state. Error and empty cases
     * return early; a null from the first when falls through to building rows.
     */
    private suspend fun RepositoryResult<List<ConversationEntity>>.uiStateFor(
        state: AsyncUiState<Map<String, InboxItemUiState.SubtitleUiState>>,
    ): InboxUiState {
        val error = (requestStatus as? RepositoryRequestStatus.Error)?.error
        return when {
            // Every error posts an ERROR status with its message, even when cached rows are still
            // shown.
            error != null -> {
                loadTimeLogger.postStatus(
                    "ERROR",
                    getIdentity(),
                    mapOf("inboxError" to (error.message ?: "")),
                )
                when {
                    // Unauthorized takes precedence and shows the signed-out empty state whatever
                    // data is cached.
                    error is MessagingError.Unauthorized -> {
                        _uiState.update { createEmptySignedOutState() }
                        createEmptySignedOutState()
                    }

                    // With no cached data, or after a client init failure, the error screen is
                    // shown; other errors that still have cached data fall through, and those rows
                    // are listed.
                    data.isEmpty() || error is MessagingError.ClientInitFailed -> {
                        messagingLog.e(error, "Inbox failed to load")
                        _uiState.update { InboxUiState.Error }
                        InboxUiState.Error
                    }

                    else -> null
                }
            }

            // No error plus an empty, complete result means the user has no conversations.
            data.isEmpty() && requestStatus is RepositoryRequestStatus.Complete -> {
                _uiState.update { createEmptySignedInState() }
                createEmptySignedInState()
            }

            // Empty but not complete means the fetch is still running, so Loading is shown.
            data.isEmpty() -> {
                _uiState.update { InboxUiState.Loading }
                InboxUiState.Loading
            }

            else -> null
        } ?: data
            .filter { conversation ->
                conversation.messagesCount > 0 &&
                    conversation.participantsCount > 1 &&
                    conversationFilters.all { filter -> filter(conversation) }
            }.sortedByDescending { it.lastMessageDate }
            .let { conversations ->
                coroutineScope {
                    // Rows keep only conversations that have messages and at least two
                    // participants and that pass every filter, newest message first. The identity
                    // is read once, and each row then waits up to PARTICIPANTS_TIMEOUT_MS for its
                    // other participant, one conversation after another.
                    val identity = getIdentity()
                    conversations.mapNotNull { conversation ->
                        val otherUserName = conversation.otherUserName(identity)
                        // A row with no usable name is dropped and a lookup is started; if every
                        // row is dropped, the signed-in empty state is returned.
                        if (otherUserName.isNullOrBlank()) {
                            handleMissingFriendlyName(conversation.consumerId, conversation.proId)
                            null
                        } else {
                            // The subtitle is the details entry for this sid when loaded.
                            // Otherwise it is a placeholder that shows loading while Loading, is
                            // hidden on Error, and is plain when Success lacks the sid.
                            InboxItemUiState(
                                sId = conversation.sid,
                                title = otherUserName,
                                subtitle = (if (state is AsyncUiState.Success) state.data[conversation.sid] else null)
                                    ?: InboxItemUiState.SubtitleUiState(
                                        isLoading = state is AsyncUiState.Loading,
                                        isGone = state is AsyncUiState.Error,
                                    ),
                                body = conversation.lastMessageText,
                                time = dateUtility.formatDateTimeAccordingToRecency(Date(conversation.lastMessageDate)),
                                unreadCount = conversation.unreadMessagesCount.toInt(),
                                avatarIcon = Avatar.LetterIcon.create(otherUserName, conversation.otherUserId()),
                                clickListener = {
                                    openExistingConversation(
                                        conversation.sid,
                                        conversation.otherUserId(),
                                        conversation.unreadMessagesCount > 0,
                                        conversation.proId.startsWith("al_"),
                                    )
                                },
                            )
                        }
                    }
                }
            }
            .takeIf { it.isNotEmpty() }
            ?.let { InboxUiState.ConversationsList(it) }
            ?: createEmptySignedInState()
    }

    /**
     * Called when the other user's friendly name is blank. Logs the event and asks
     * clientConversationRepository to resolve the conversation for the two users.
     */
    private fun handleMissingFriendlyName(consumerId: String, proId: String) {
        // Runs without waiting on ioDispatcher; the lookup flow is collected inside this launched
        // coroutine, and its result is not used here.
        viewModelScope.launch(ioDispatcher) {
            inboxEventLogger.logOtherUserNameBlank()
            clientConversationRepository.getConversationForUsers(proId, consumerId).launchIn(this)
        }
    }

    /** The other side of the conversation: its consumer for a signed-in pro, else its pro. */
    private fun ConversationEntity.otherUserId(): String =
        if (authenticationRepository.getCurrentUser() is MessagingUser.Pro) consumerId else proId

    /**
     * The friendly name of the participant who is not [identity]: from the cache, or once the
     * participants' fetch has stored it; null if the fetch fails or finds none.
     */
    private suspend fun ConversationEntity.otherUserName(identity: String): String? =
        withTimeoutOrNull(PARTICIPANTS_TIMEOUT_MS) {
            // Waits for the first result that contains someone other than identity or reports an
            // error; an Error result holding only the user's own entry yields null.
            participantsRepository.getParticipants(sid)
                .first { result -> result.data.any { it.identity != identity } || result.requestStatus is RepositoryRequestStatus.Error }
        }?.data
            ?.firstOrNull { it.identity != identity }
            ?.friendlyName

    /**
     * Counts as signed in when the repository currently returns a user.
     */
    private fun isAuthorized(): Boolean = authenticationRepository.getCurrentUser() != null

    private fun logInboxLoaded(conversationsCount: Int) {
        viewModelScope.launch {
            // Reports elapsed time together with whether a user is signed in and the row count.
            loadTimeLogger.logElapsedTime(
                mapOf("isAuthed" to isAuthorized(), "conversationsCount" to conversationsCount),
            )
        }
    }

    /**
     * Logs the view-message event and emits navigation to an existing conversation.
     */
    private fun openExistingConversation(
        sId: String,
        otherUserId: String,
        isNew: Boolean,
        isAlSp: Boolean,
    ) {
        viewModelScope.launch {
            // The view event is logged before the navigation event is emitted.
            inboxEventLogger.logInboxViewMessage(isNew, otherUserId)
            _events.emit(
                InboxEvent.NavigateToExistingConversation(
                    sId,
                    otherUserId,
                    isAlSp,
                ),
            )
        }
    }

    /**
     * Emits the primary call-to-action event with the current authorization state.
     *
     * @see InboxEvent.CallToAction.Primary
     */
    fun onPrimaryCtaTapped() {
        viewModelScope.launch {
            _events.emit(InboxEvent.CallToAction.Primary(isAuthorized()))
        }
    }

    /**
     * Emits the secondary call-to-action event with the current authorization state.
     *
     * @see InboxEvent.CallToAction.Secondary
     */
    fun onSecondaryCtaTapped() {
        viewModelScope.launch {
            _events.emit(
                InboxEvent.CallToAction.Secondary(isAuthorized()),
            )
        }
    }

    fun onErrorRetryTapped() {
        // Retry goes through the same path as a full refresh.
        refreshContent()
    }

    private fun processDeepLinkIfExists() {
        // Each call starts a new collector; wasDeepLinkSent limits delivery to a single deep link.
        conversationDeepLinkEvent
            .onEach { _events.emit(InboxEvent.DeepLinkToConversation(it)) }
            .launchIn(viewModelScope)
    }

    private fun resetLoadTimeLogger() {
        // Clears the previous measurement before recording a new start time.
        loadTimeLogger.reset()
        loadTimeLogger.recordStartTime()
    }

    fun refreshContent() {
        viewModelScope.launch {
            // Loading is shown at once; the next state computed by the init collector replaces it.
            _uiState.emit(InboxUiState.Loading)
            // The restart happens 400 ms after Loading is shown, and the timer is reset only after
            // that emit returns.
            delay(400)
            restartFlow.emit(Unit)
            resetLoadTimeLogger()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Resuming ends the pause interval begun in onPause and checks for a pending deep link.
        loadTimeLogger.recordPauseStop()
        processDeepLinkIfExists()
    }

    override fun onPause(owner: LifecycleOwner) {
        loadTimeLogger.recordPauseStart()
    }

    private companion object {
        /** How long the inbox waits for a conversation's participants before leaving its name blank. */
        const val PARTICIPANTS_TIMEOUT_MS = 10_000L
    }
}
