package com.obridex.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.data.conversation.ConversationRepository
import com.obridex.androidmessaging.domain.Mapper
import com.obridex.androidmessaging.domain.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.domain.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.domain.pros.GetProsUseCase
import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.domain.pros.model.mostRecentOrNull
import com.obridex.androidmessaging.alPrefixedSpIdOrDefault
import com.obridex.androidmessaging.inboxLastMessageDayStamp
import com.obridex.androidmessaging.isHandyPro
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.view.utils.InboxEventLogger
import com.obridex.inbox.compose.data.ComposeMessageDetails
import com.obridex.inbox.compose.data.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.obridex.inbox.compose.ui.ComposeMessageDetailsUiState
import com.obridex.inbox.compose.ui.ComposeMessageUiState
import com.obridex.inbox.ui.mappers.getDefaultAvatar
import com.obridex.utility.MessagingLoadTimeLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

/**
 * This class is the view model in charge of the inbox responsibility
 *
 * @param conversationRepository The repository of conversations in charge of fetching the list of existing ones
 * @param authenticationRepository The repository in charge of interacting with the authentication layer
 * @param composeMessageDetailsRepository The repository in charge of fetching the data needed to start new Conversation
 * @param getProsUseCase The use case to get the information of the pros.
 * @param isEnhancedInboxEnabled the lambda that evaluates whether the enhanced inbox features are enabled
 * @param isComposeNewMessageEnabled the lambda that evaluates whether the compose new message button should be shown
 * @param inboxEventLogger The telemetry events logger
 * @param emptyUiStateFactory A factory for creating the inbox empty state models
 *
 */
@Deprecated(
    message = "Replaced by Messaging V2",
    replaceWith = ReplaceWith(
        "InboxViewModel",
        "com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel"
    ),
)
abstract class InboxViewModel constructor(
    protected val conversationRepository: ConversationRepository,
    protected val authenticationRepository: MessagingAuthenticationRepository,
    protected val composeMessageDetailsToAvatarMapper: Mapper<ComposeMessageDetails, Avatar>,
    protected val composeMessageDetailsRepository: ComposeMessageDetailsRepository,
    protected val getProsUseCase: GetProsUseCase? = null,
    protected val isEnhancedInboxEnabled: () -> Boolean = { false },
    protected val isComposeNewMessageEnabled: () -> Boolean = { false },
    inboxEventLogger: InboxEventLogger,
    private val emptyUiStateFactory: InboxUiState.Empty.Factory
) : ViewModel() {

    // Load time is measured from construction until the first refresh, and from the latest refresh
    // after that.
    protected var startTime = Date().time

    /**
     * The wrapper to log events for the load time
     */
    protected val inboxEventLogger = MessagingLoadTimeLogger(inboxEventLogger)

    // Every predicate must return true for a conversation to be listed.
    protected open val conversationFilters: List<(ConversationVO) -> Boolean> = emptyList()

    /**
     * Filters to apply when scanning new conversations
     */
    protected open val userFilters: List<(ComposeMessageDetails) -> Boolean> = emptyList()

    // Shared with replay 1 so the three flows built on it reuse one upstream collection, and so
    // the item mapping can read the latest user from replayCache. The upstream stops 5 seconds
    // after the last collector leaves.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val currentUserFlow: SharedFlow<MessagingUser?> =
        authenticationRepository.currentUserFlow.shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1
        )

    /** A flow to communicate events happening in the view */
    protected val _events = MutableSharedFlow<InboxEvent>()
    // The backing flow has no replay or buffer, so emit suspends until current collectors take the
    // event. An event emitted with no collector is dropped.
    val events: SharedFlow<InboxEvent> = _events.asSharedFlow()

    protected suspend fun isAuthorized(): Boolean {
        return authenticationRepository.isAuthorized()
    }

    /**
     * A flow of user conversations
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val conversationsFlow: Flow<List<ConversationVO>> = currentUserFlow
        .flatMapLatest { currentUser ->
            currentUser?.let { user ->
                if (user is MessagingUser.Consumer) {
                    conversationRepository.getConversationsForConsumer(user.id)
                } else {
                    conversationRepository.getConversationsForPro(user.id)
                }
            } ?: flowOf(emptyList())
        }

    /**
     * A flow that maps the user conversations to the relevant UI state [InboxUiState]
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val inboxUiFlow: Flow<InboxUiState> = currentUserFlow
        .flatMapLatest { currentUser ->
            if (currentUser == null) {
                // A signed-out user gets the empty state without querying the repository.
                return@flatMapLatest flowOf(createEmptySignedOutState())
            }

            val conversationsFlow = if (currentUser is MessagingUser.Consumer) {
                conversationRepository.getConversationsForConsumer(currentUser.id)
            } else {
                conversationRepository.getConversationsForPro(currentUser.id)
            }

            // A conversation is listed only if it has a last or an unread message date and passes
            // every conversation filter. An empty filter list lets everything through.
            conversationsFlow.map { conversations ->
                mapConversationsToInboxUiState(conversations.filter { conversation ->
                    (conversation.lastMessageDate != null || conversation.lastUnreadMessageDate != null) &&
                        conversationFilters
                            .all { it.invoke(conversation) }
                }
                )
            }
        }

    protected val _uiState = MutableStateFlow<InboxUiState>(InboxUiState.Loading)

    // Parent of the subtitle state flows of the items in the current list; replaced for each list.
    private var subtitleScope = newSubtitleScope()

    /** The current UI state in charge of rendering the view */
    val uiState: StateFlow<InboxUiState> = _uiState.asStateFlow()

    /**
     * A flow that emits success along with the pro data or failure
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val prosFlow = conversationsFlow
        .map { conversations: List<ConversationVO> ->
            val handy = conversations.filter { it.isHandyPro() }

            val handySpIds = handy.map { it.spId }

            val nonHandySpIds = conversations
                .filterNot { it.isHandyPro() }
                .map { it.alPrefixedSpIdOrDefault }

            // pros are requested in chunks of 20 ids, the handy pro ids go with the first chunk
            val chunks = nonHandySpIds.chunked(20).toMutableList()

            // There is always at least one chunk, and the handy ids go at the front of the first
            // one. For example, 3 handy and 45 other ids give chunks of 23, 20 and 5. With no
            // other ids, the handy ids form the only chunk, which may be empty.
            if (chunks.isEmpty()) {
                chunks.add(0, handySpIds)
            } else {
                chunks[0] = handySpIds + chunks[0]
            }

            chunks
        }.flatMapLatest { chunks: List<List<String>> ->
            val sharedProsFlow = chunks.map {
                // Without a use case, every chunk reports Disabled, and that error hides the
                // subtitle of each item.
                getProsUseCase?.invoke(it)
                    ?: flowOf(Result.failure(FetchEnhancedInboxDataFailed.Disabled))
            }
            // combine runs the chunk requests concurrently and, once every chunk has a result,
            // emits one Result holding the pros of the chunks that succeeded. It fails only when
            // every chunk failed.
            combine(sharedProsFlow) { results ->
                if (results.all { it.isFailure }) results.first()
                else Result.success(results.flatMap { it.getOrNull().orEmpty() })
            }
        }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1
        )

    /**
     * The current user's query when searching users
     */
    private val userQuery = MutableStateFlow("")

    /**
     * The current UI state describing the new conversation lists [ComposeMessageUiState]
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val startNewConversationUiState: StateFlow<ComposeMessageUiState> = currentUserFlow
        .combine(userQuery) { currentUser, query ->
            if (currentUser == null) {
                // With no signed-in user the list is empty and nothing is fetched.
                return@combine ComposeMessageUiState()
            }
            // The compose details are fetched again on every user or query change, including each
            // keystroke.
            val result = composeMessageDetailsRepository.getComposeMessageDetails()
            result.fold(
                onSuccess = {
                    ComposeMessageUiState(
                        otherUsers = it
                            .filter { msgDetails ->
                                userFilters.all { filter -> filter.invoke(msgDetails) } &&
                                    (
                                        query.isEmpty() || msgDetails.name.contains(
                                            query,
                                            true
                                        ) || msgDetails.taskDescription.contains(query, true)
                                        )
                            }
                            .map { msgDetails ->
                                ComposeMessageDetailsUiState(
                                    name = msgDetails.name,
                                    taskDescription = msgDetails.taskDescription,
                                    avatar = composeMessageDetailsToAvatarMapper.map(msgDetails),
                                    onClick = {
                                        startNewConversation(
                                            currentUser,
                                            msgDetails.otherUserId,
                                            msgDetails.name,
                                            msgDetails.leadType
                                        )
                                    }
                                )
                            }
                    )
                },
                onFailure = { error ->
                    Timber.w(error, "Fetch start new conversation details failed")
                    ComposeMessageUiState()
                }
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ComposeMessageUiState(isLoading = true)
        )

    // This must stay after _uiState and the flows it reaches, because property initializers and
    // init blocks run in declaration order. Its collection lasts as long as viewModelScope, so
    // currentUserFlow keeps a subscriber while the view model is alive.
    init {
        inboxUiFlow.onEach { _uiState.value = it }.launchIn(viewModelScope)
    }

    /**
     * Refreshes the inbox content getting an update from the set repositories
     * */
    fun refreshContent() {
        // The timer restarts before the fetch so the next load time counts from this refresh.
        resetLoadTimerLogger()
        // Loading stays until inboxUiFlow emits the next mapped state.
        _uiState.value = InboxUiState.Loading
        conversationRepository.fetch()
    }

    /**
     * Event triggered when the user clicks on the primary cta in the empty inbox state
     * */
    open fun onEmptyStateCallToActionTapped() {
        // The event is assigned inside the coroutine after the suspending authorization check.
        var event: InboxEvent
        viewModelScope.launch {
            event = if (isAuthorized()) {
                InboxEvent.AuthEmptyStateCallToActionTapped
            } else {
                InboxEvent.NonAuthCallToActionTapped
            }
            _events.emit(event)
        }
    }

    /**
     * Event triggered when the user clicks on the retry button in case of an error in the inbox state
     * */
    open fun onErrorRetryTapped() {
        refreshContent()
    }

    /**
     * Emit the error state for the Inbox Ui
     */
    protected fun emitErrorState() {
        _uiState.value = InboxUiState.Error
    }

    /**
     * Event triggered when the user clicks on the secondary cta in the empty inbox state
     * */
    open fun onEmptyStateCallToActionSecondaryCtaTapped() {
        viewModelScope.launch {
            val event = if (isAuthorized()) {
                InboxEvent.AuthEmptyStateCallToActionSecondaryTapped
            } else {
                InboxEvent.NonAuthCallToActionSecondaryTapped
            }
            _events.emit(event)
        }
    }

    /**
     * Event triggered when the user taps the start a conversation button
     * */
    fun onStartAConversationButtonTapped() {
        viewModelScope.launch {
            _events.emit(InboxEvent.StartNewConversationTapped)
        }
    }

    /**
     * Event triggered when the search input is updated by the user
     * */
    fun onSearchUsersTextChanged(query: String) {
        userQuery.value = query
        // Every change updates the query, but a search is logged only from 3 characters on.
        if (query.length >= 3) {
            viewModelScope.launch {
                inboxEventLogger.logProContactsListSearch()
            }
        }
    }

    private fun newSubtitleScope(): CoroutineScope =
        CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))

    internal suspend fun mapConversationsToInboxUiState(conversations: List<ConversationVO>): InboxUiState {
        subtitleScope.cancel()
        subtitleScope = newSubtitleScope()
        val inboxItems = conversations
            .sortedByDescending { it.lastUnreadMessageDate ?: it.lastMessageDate }
            .map { conversation ->
                if (conversation.otherMemberName.isBlank()) {
                    inboxEventLogger.logBlankProName()
                }
                mapConversationToInboxUiState(conversation)
            }

        // Load time is logged on every mapped list, measured from startTime.
        logInboxLoaded(isAuthorized(), inboxItems.size)

        // The list is shown only to an authorized user with at least one item. Otherwise the empty
        // state is chosen by its own authorization check.
        return if (isAuthorized() && inboxItems.isNotEmpty()) {
            InboxUiState.ConversationsList(
                inboxItems,
                isComposeNewMessageEnabled()
            )
        } else {
            getEmptyState()
        }
    }

    protected open suspend fun mapConversationToInboxUiState(conversation: ConversationVO): InboxItemUiState {
        // The unread text is preferred unless it is empty.
        val message = conversation.unreadMessageText.ifEmpty { conversation.lastMessageText }
        // This becomes an empty string when the conversation has neither date.
        val date = (conversation.lastUnreadMessageDate ?: conversation.lastMessageDate)
            ?.inboxLastMessageDayStamp()
            ?.toString() ?: ""

        // This is true only when the replayed user is a Consumer. An empty replay cache or a null
        // user gives false, so the avatar is then keyed by consumerId.
        val isPro = currentUserFlow.replayCache.firstOrNull() is MessagingUser.Consumer

        return InboxItemUiState(
            sId = conversation.sid,
            title = conversation.otherMemberName,
            subtitle = prosFlow.map { result ->
                result.fold(
                    onSuccess = { pros ->
                        // the subtitle is the task name of the pro's most recent service request or booking
                        val taskName = pros.firstOrNull { it.spId == conversation.alPrefixedSpIdOrDefault }?.let { pro ->
                            when (pro) {
                                is Pro.LeadPro -> pro.serviceRequests.mostRecentOrNull()?.task?.name
                                is Pro.BookNowPro -> pro.bookings.mostRecentOrNull()?.task?.name
                            }
                        }

                        if (taskName != null) {
                            InboxItemUiState.SubtitleUiState(
                                text = taskName,
                                isLoading = false
                            )
                        } else {
                            Timber.w("No task name found for conversation with sid=${conversation.sid}")
                            // A pro missing from the result, or one with no service request or
                            // booking, also ends here.
                            InboxItemUiState.SubtitleUiState()
                        }
                    }
                ) { error ->
                    InboxItemUiState.SubtitleUiState(
                        isGone = error is FetchEnhancedInboxDataFailed.Disabled
                    )
                }
            }.stateIn(
                subtitleScope,
                SharingStarted.WhileSubscribed(5000),
                InboxItemUiState.SubtitleUiState(isLoading = isEnhancedInboxEnabled(), isGone = !isEnhancedInboxEnabled())
            ),
            body = message,
            time = date,
            unreadCount = conversation.unreadMessagesCount.toInt(),
            avatarIcon = getDefaultAvatar(
                title = conversation.otherMemberName,
                id = if (isPro) conversation.spId else conversation.consumerId
            ),
            clickListener = {
                with(conversation) {
                    openExistingConversation(
                        sId = sid,
                        spId = spId,
                        isNew = unreadMessagesCount > 0,
                        isAlSp = isAlSp
                    )
                }
            }
        )
    }

    private suspend fun getEmptyState(): InboxUiState {
        val isAuthorized = isAuthorized()
        return if (isAuthorized) {
            createEmptySignedInState()
        } else {
            createEmptySignedOutState()
        }
    }

    /**
     * Creates empty state for signed out user.
     * */
    protected fun createEmptySignedOutState(): InboxUiState {
        return emptyUiStateFactory.createEmptySignedOutState()
    }

    /**
     * Creates empty state for signed in user.
     * */
    protected fun createEmptySignedInState(): InboxUiState {
        return emptyUiStateFactory.createEmptySignedInState()
    }

    /**
     * Instructs the owner to open an existing conversation given that the item is clicked
     * */
    internal fun openExistingConversation(
        sId: String,
        spId: String,
        isNew: Boolean,
        isAlSp: Boolean
    ) {
        viewModelScope.launch {
            inboxEventLogger.logInboxViewMessage(isNew, sId)
            _events.emit(
                InboxEvent.NavigateToExistingConversation(
                    conversationId = sId,
                    proId = spId,
                    isAlSp
                )
            )
        }
    }

    /**
     * Instructs the owner to open a new conversation between the given users
     * */
    internal fun startNewConversation(
        currentUser: MessagingUser,
        otherUserId: String,
        otherUserName: String,
        leadType: LeadType
    ): Job {
        // The Job is returned so callers can wait for the log call and the navigation event to
        // finish.
        return viewModelScope.launch {
            inboxEventLogger.logProContactsList(
                currentUser = currentUser,
                otherUserId = otherUserId,
            )
            _events.emit(
                InboxEvent.NavigateToNewConversation(
                    currentUserId = currentUser.id,
                    otherUserId = otherUserId,
                    otherUserName = otherUserName,
                    leadType = leadType
                )
            )
        }
    }

    /**
     * Triggers the calculation of the time and logs it to the proper channel
     * */
    private fun logInboxLoaded(isAuthorized: Boolean, conversationsCount: Int) {
        inboxEventLogger.onPageLoaded(
            startTime = startTime,
            pageName = "Inbox",
            mapOf("isAuthed" to isAuthorized, "conversationsCount" to conversationsCount)
        )
    }

    /**
     * Resets a new logger instance for the load timer event
     * */
    private fun resetLoadTimerLogger() {
        inboxEventLogger.resetLogger()
        startTime = Date().time
    }
}
