/*
 * Drives a chat screen between the current user and one other party, backed by a lazily resolved
 * MessagingManager. The conversation sid is either supplied or looked up from otherUserId, and
 * then a conversations client is requested with callbacks bound to this view model. Outgoing
 * messages are tracked locally with a temporary sid and a status string, and merged with server
 * messages and the typing flag into messagesUiState. Loading, refresh, error, title, rating and
 * task id LiveData are folded into one uiState. currentClient is shut down and cleared on pause
 * and destroy; the send, typing, read and reload calls do nothing while it is null, so
 * onViewResumed must reconnect first.
 */
package com.obridex.androidmessaging.view.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.domain.AsyncMapper
import com.obridex.androidmessaging.domain.pros.GetProsUseCase
import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.manager.MessagingManager
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.model.SmartReplyMessage
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.util.NetworkConnectivityChecker
import com.obridex.androidmessaging.view.model.ShareableMessageContent
import com.obridex.androidmessaging.view.state.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.view.state.MessagingViewEvent
import com.obridex.androidmessaging.view.state.MessagingViewState
import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import com.obridex.androidmessaging.view.utils.SingleLiveEvent
import com.obridex.androidmessaging.view.utils.emit
import com.obridex.androidmessaging.webservice.HAConversationsClient
import com.obridex.androidmessaging.webservice.HAConversationsClientCallbacks
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * conversationSid is a var because the user lookup replaces it. messagingManagerProvider is only
 * resolved inside runWithMessagingManager, so a failure to build the manager becomes an error
 * state rather than a crash.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MessagingViewModel(
  private val schedulerProvider: SchedulerProvider,
  private val messagingManagerProvider: Lazy<MessagingManager>,
  internal val entityId: String?,
  internal val otherUserId: String?,
  internal val isAlSp: Boolean,
  internal var conversationSid: String?,
  internal val logger: MessagingEventLogger,
  private val networkConnectivityChecker: NetworkConnectivityChecker,
  private val mediaToUriMapper: AsyncMapper<ShareableMessageContent.Media, Result<Uri>>,
  private val mediaIntentFactory: MediaIntentFactory,
  private val clipBoard: ClipBoard,
  internal val getProsUseCase: GetProsUseCase?,
  internal val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : ViewModel() {

  /**
   * Replays the last id (replay 1), so collectors that start later, such as the project details
   * flow, still receive the id emitted in init.
   */
  internal val otherUserIdFlow: MutableSharedFlow<String> = MutableSharedFlow(1)
  /**
   * Holds the messages sent this session, keyed by sid, each with its local status ("pending",
   * "not_sent" or a status passed in later). The map is always replaced as a whole, never mutated
   * in place.
   */
  private val messagesSentThisSessionWithStatusFlow =
    MutableStateFlow<Map<String, ConversationMessage>>(emptyMap())

  /**
   * combine waits until every source has emitted once, and this flow has no initial value, so
   * messagesUiState stays null until the first message list arrives here.
   */
  internal val newMessagesFlow = MutableSharedFlow<List<ConversationMessage>>(1)

  internal val _chatTitle = MutableLiveData<String>()
  /**
   * The lazy delegate returns the same MutableLiveData instance, exposed only as read-only
   * LiveData.
   */
  val chatTitle: LiveData<String> by lazy { _chatTitle }
  internal val _rating = MutableLiveData<Pro.Rating>()
  val rating: LiveData<Pro.Rating> by lazy { _rating }
  internal val _taskId = MutableLiveData<Long>()
  val taskId: LiveData<Long> by lazy { _taskId }

  /**
   * Re-emits each id unchanged, one inner flow at a time.
   */
  private val otherUserMessages = otherUserIdFlow.flatMapConcat {
    flowOf(it)
  }

  init {
    viewModelScope.launch {
      // With replay 1, this emit does not suspend, so the collect below starts right away. That
      // collect never completes, because a shared flow never ends, and it lasts until
      // viewModelScope is cancelled.
      otherUserId?.let { otherUserIdFlow.emit(it) }
      otherUserMessages.collect()
    }
  }

  /**
   * Starts with a null value, which is why readers treat null as false.
   */
  internal val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
  fun isLoading(): LiveData<Boolean> = _isLoading

  internal val isTypingFlow = MutableStateFlow(false)

  internal val _isRefreshing: MutableLiveData<Boolean> by lazy { MutableLiveData() }
  fun isRefreshing(): LiveData<Boolean> = _isRefreshing

  internal val _events = SingleLiveEvent<MessagingViewEvent>()
  val events: LiveData<MessagingViewEvent> by lazy { _events }

  internal val _hasErrors = MutableLiveData<Boolean>()
  val hasErrors: LiveData<Boolean> by lazy { _hasErrors }

  internal var currentClient: HAConversationsClient? = null
  internal var currentConversation: ConversationVO? = null
  internal var queuedMessage: ConversationMessage? = null

  /**
   * WhileSubscribed(5000) keeps the combine running for 5 s after the last collector leaves, so a
   * brief unsubscribe does not restart it. Null means no list has been produced yet, which is
   * different from an empty list.
   */
  val messagesUiState: StateFlow<List<ConversationMessage>?> = combine(
    isTypingFlow,
    newMessagesFlow,
    messagesSentThisSessionWithStatusFlow,
  ) { isTyping, messages, messagesSentThisSessionWithStatus ->
    mapToUiState(messages, isTyping, messagesSentThisSessionWithStatus)
  }.stateIn(
    viewModelScope,
    started = SharingStarted.WhileSubscribed(5000L),
    initialValue = null,
  )

  val uiState: LiveData<MessagingViewState> by lazy {
    MediatorLiveData<MessagingViewState>().apply {
      // Snapshot taken when uiState is first read. Each source below copies onto the latest merged
      // value, or onto this snapshot if nothing has been merged yet. Example: if _taskId was never
      // set, taskId stays -1 until that source emits.
      val outerState = MessagingViewState(
        chatTitle = _chatTitle.value,
        isLoading = _isLoading.value ?: false,
        isRefreshing = _isRefreshing.value ?: false,
        hasErrors = _hasErrors.value ?: false,
        rating = _rating.value,
        taskId = _taskId.value ?: -1L,
      )

      addSource(_chatTitle) { value = (value ?: outerState).copy(chatTitle = it) }
      addSource(_isLoading) { value = (value ?: outerState).copy(isLoading = it) }
      // Bridged to LiveData so the typing flag joins the same merged state as the LiveData
      // sources.
      addSource(
        isTypingFlow.asLiveData(viewModelScope.coroutineContext),
      ) { value = (value ?: outerState).copy(isTyping = it) }
      addSource(_isRefreshing) { value = (value ?: outerState).copy(isRefreshing = it) }
      addSource(_hasErrors) { value = (value ?: outerState).copy(hasErrors = it) }
      addSource(_rating) { value = (value ?: outerState).copy(rating = it) }
      addSource(_taskId) { value = (value ?: outerState).copy(taskId = it) }
    }
  }

  /**
   * Reads the current snapshot only. It keeps messages that have a local mediaUri or server media,
   * and returns an empty list when no list has been produced yet.
   */
  fun getImageMessages() =
    messagesUiState.value
      ?.mapNotNull {
        if ((it.mediaUri != null || it.media != null)) {
          it
        } else {
          null
        }
      } ?: emptyList()

  /**
   * Each call builds a new StateFlow. For an id "42" with isAlSp true, the pros lookup uses
   * "al_42". Without a use case, the initial state is gone rather than loading, and EMPTY follows.
   */
  fun getProjectDetailsUiState(): StateFlow<MessagingProjectDetailsUiState> =
    otherUserIdFlow.flatMapConcat {
      val userId = if (isAlSp) "al_$it" else it

      getProsUseCase?.invoke(listOf(userId))?.let { MessagingProjectDetailsFlow(it, this@MessagingViewModel, userId) }
        ?: flowOf(MessagingProjectDetailsUiState.EMPTY)
    }.stateIn(
      viewModelScope,
      started = SharingStarted.WhileSubscribed(5000L),
      initialValue = MessagingProjectDetailsUiState(
        isLoading = getProsUseCase != null,
        isGone = getProsUseCase == null,
      ),
    )

  private val disposables = CompositeDisposable()

  fun isOnline() = networkConnectivityChecker.isOnline()

  /**
   * Resolving the Lazy can throw. On success it clears a previous error (only if one was set, to
   * avoid an extra emission) and runs block synchronously. On failure it stops loading and sets
   * the error. These calls use setValue, so they must run on the main thread.
   */
  private fun runWithMessagingManager(block: (MessagingManager) -> Unit) {
    runCatching {
      messagingManagerProvider.value
    }.onSuccess { messagingManager ->
      if (_hasErrors.value == true) {
        _hasErrors.value = false
      }
      block(messagingManager)
    }.onFailure { throwable ->
      Timber.e(throwable, "MessagingManager must not be null")
      if (_isLoading.value == true) {
        _isLoading.value = false
      }
      _hasErrors.value = true
    }
  }

  /**
   * Marks loading and resets the manager's client. When there is neither a conversation sid nor an
   * other user id, it only logs and stops loading; the error flag is raised later by
   * onViewResumed.
   */
  @Synchronized
  fun onViewCreated() {
    _isLoading.value = true

    runWithMessagingManager {
      it.resetClient()

      viewModelScope.launch {
        if (conversationSid == null && otherUserId == null) {
          logger.logErrorLoading(ERROR_LOADING_CLIENT)
          if (_isLoading.value == true) {
            _isLoading.value = false
          }
        }
      }
    }
  }

  /**
   * A non-animated resume also shows the refresh indicator. The branch order sets the priority: an
   * existing client ends loading, a known sid connects directly, a user id triggers a lookup
   * first, and with neither the error flag is set.
   */
  fun onViewResumed(animate: Boolean) {
    if (animate.not()) {
      _isRefreshing.value = true
    }
    _isLoading.value = true

    // Closes a pause window that onViewPaused opened while loading. Example: paused at 1000 and
    // resumed at 4000 gives a pauseDuration of 3000.
    if (getPausedState()) {
      resumeTimerState(Date().time)
    }

    if (currentClient == null) {
      if (conversationSid != null) {
        establishClient()
      } else if (otherUserId != null) {
        getConversationForUsers(otherUserId)
      } else {
        _hasErrors.value = true
      }
    } else {
      _isLoading.value = false
    }
  }

  fun onViewDestroyed() {
    destroyClient()
    // Cancels a pending user lookup so its callbacks cannot touch state after the view is gone.
    disposables.clear()
  }

  fun onViewPaused() {
    // The pause window is only recorded when the screen is paused mid-load.
    if (isLoading().value == true) {
      resetPauseTimer()
      initPauseTimerState(Date().time)
    }
    destroyClient()
  }

  private fun getConversationForUsers(otherUserId: String) {
    runWithMessagingManager { manager ->
      // With a known conversation sid but no entity hash, connect directly instead of
      // looking the conversation up first.
      if (conversationSid.isNullOrEmpty().not() && manager.entityHash == null) {
        establishClient()
        return@runWithMessagingManager
      }

      // Results are observed on the UI scheduler, so the callbacks can set LiveData values
      // directly. The sid is stored before establishClient so the connection uses the looked-up
      // conversation.
      val observable =
        manager.lookupConversationForUsersInBackground(otherUserId, isAlSp)
          .observeOn(schedulerProvider.ui())
          .subscribeOn(schedulerProvider.io())
          .subscribe(
            { sid ->
              conversationSid = sid.sid
              establishClient()
            },
            { throwable ->
              Timber.e(throwable, ERROR_GETTING_CONVERSATION_FOR_USER)
              _isLoading.value = false
              _hasErrors.value = true
            },
          )

      disposables.add(observable)
    }
  }

  /**
   * Only exceptions thrown synchronously by getConversationsClient are caught here. Later outcomes
   * arrive through EstablishClientCallbacks.
   */
  fun establishClient() {
    runWithMessagingManager { manager ->
      try {
        manager.getConversationsClient(
          conversationSid,
          otherUserId,
          isAlSp,
          EstablishClientCallbacks(this),
        )
      } catch (exception: Exception) {
        Timber.e(exception)
        _hasErrors.value = true
      }
    }
  }

  /**
   * Clearing the reference makes the next onViewResumed build a new client.
   */
  private fun destroyClient() {
    currentClient?.let {
      it.shutdown()
      currentClient = null
    }
  }

  /**
   * Emits nothing when no conversation has been stored.
   */
  fun saveConversationViaCallbacks() {
    viewModelScope.launch {
      currentConversation?.let { convo ->
        _events.emit(MessagingViewEvent.ConversationSaved(convo))
      }
    }
  }

  /**
   * The message is shown at once as pending under a random UUID sid, which serves as its key until
   * a server sid replaces it through newMessageSid. Sending waits 500 ms after the event is
   * emitted. When offline, the message is marked not_sent so tryMessageAgain can resend it.
   */
  fun sendMessage(message: String?, imageUri: Uri?, timestamp: Date) {
    viewModelScope.launch {
      logger.logMessageSend()

      val conversationMessage = ConversationMessage().apply {
        sender = "entity"
        status = "pending"
        setTimeStamp(timestamp)
      }

      conversationMessage.sid = UUID.randomUUID().toString()
      // When an image is given, its text is dropped and the message body is empty.
      imageUri?.let {
        // If the user selected an image to send make it a media message instead of a regular
        // message
        conversationMessage.mediaUri = it
        conversationMessage.message = ""
      } ?: run {
        conversationMessage.message = message ?: ""
      }
      logger.logMessageSending()

      updateMessagesSentThisSessionWithStatus(conversationMessage, "pending")

      _events.emit(MessagingViewEvent.NewMessageAddedFromUser(conversationMessage))
      delay(500L)

      if (isOnline()) {
        sendMessageCall(conversationMessage, conversationMessage.message)
      } else {
        logger.logErrorSending()
        updateMessagesSentThisSessionWithStatus(conversationMessage, "not_sent")
      }
    }
  }

  /**
   * Logs the reply's event name, then sends it as a plain text message with no image.
   */
  fun sendCannedMessage(message: SmartReplyMessage, timestamp: Date) {
    logger.logCannedMessageSent(message.eventName)

    sendMessage(message.text, null, timestamp)
  }

  /**
   * Only stores the message; nothing here sends it.
   */
  fun queueMessage(message: String) {
    queuedMessage = ConversationMessage(message)
  }

  private fun sendMessageCall(conversationMessage: ConversationMessage, message: String) {
    currentClient?.sendMessage(conversationMessage, message)
  }

  /**
   * Reuses the message's existing sid, so the entry overwrites its not_sent status with pending
   * instead of adding a duplicate. The timestamp is refreshed to the retry time before a 1 s wait.
   */
  fun tryMessageAgain(message: ConversationMessage) {
    viewModelScope.launch {
      logger.logMessageRetry()
      updateMessagesSentThisSessionWithStatus(message, "pending")

      message.setTimeStamp(Date())
      delay(1000L)

      if (isOnline()) {
        sendMessageCall(message, message.message)
      } else {
        logger.logErrorSending()
        updateMessagesSentThisSessionWithStatus(message, "not_sent")
      }
    }
  }

  fun typing() {
    currentClient?.typing()
  }

  internal fun markMessagesRead() {
    currentClient?.let {
      Timber.i("markMessagesRead")
      it.setMessagesRead()
    }
  }

  fun reloadMessages() {
    viewModelScope.launch { _isLoading.value = true }
    currentClient?.getMessages()
  }

  /**
   * Updates messagesSentThisSessionWithStatusFlow with the provided status
   * @param newMessage message to update with new status
   * @param status status to replace the existing message status
   * @param newMessageSid SID for the new message. If a new SID is provided, the map key becomes
   * the new SID and the entry under the current message SID is removed
   */
  internal fun updateMessagesSentThisSessionWithStatus(
    newMessage: ConversationMessage,
    status: String,
    newMessageSid: String? = null,
  ) {
    // Example: a pending message keyed "uuid-1" updated with newMessageSid "SID9" ends up only
    // under "SID9" with the new status. When the sid is null, the copied map equals the old one,
    // so assigning it emits nothing.
    viewModelScope.launch {
      // MutableStateFlow only updates its value if object.equals(newValue) returns false,
      // so we're creating a new map in the memory and replacing it with the previous value
      val newMap: MutableMap<String, ConversationMessage> =
        messagesSentThisSessionWithStatusFlow.value.toMutableMap()
      val messageSid = newMessage.sid

      if (messageSid == null) {
        Timber.e("New message sid must not be null, aborting local message status update")
      } else {
        if (newMessageSid != null) {
          newMap[newMessageSid] = newMessage.copy(status = status)

          // The entry must be removed, otherwise the collection will include two messages:
          // one with message.sid keys and second message with the newMessageSid
          newMap.remove(messageSid)
        } else {
          newMap[messageSid] = newMessage.copy(status = status)
        }
      }

      messagesSentThisSessionWithStatusFlow.value = newMap
    }
  }

  /**
   * Delegates the merge of server messages, typing flag and local statuses to
   * mapToUiStateMessages, passing this view model.
   */
  private suspend fun mapToUiState(
    messages: List<ConversationMessage>,
    isTyping: Boolean,
    messagesSentThisSessionWithStatus: Map<String, ConversationMessage>,
  ): List<ConversationMessage> =
    mapToUiStateMessages(this, messages, messagesSentThisSessionWithStatus, isTyping)

  fun showImageViaCallbacks(conversationMessage: ConversationMessage) {
    viewModelScope.launch {
      ShowImageViaCallbacksAction(this@MessagingViewModel, conversationMessage).run()
    }
  }

  /**
   * Uses the content's own uri when present, and otherwise maps it asynchronously. On mapping
   * failure it stops loading and returns without emitting an event. The share intent always uses
   * the image MIME type.
   */
  internal fun shareMedia(messageContent: ShareableMessageContent.Media) {
    viewModelScope.launch {
      _isLoading.value = true
      val uri = messageContent.uri ?: mediaToUriMapper.map(messageContent)
        .onFailure {
          _isLoading.value = false
          Timber.e(it)
          return@launch
        }
        .getOrThrow()

      val intent = mediaIntentFactory.createShareIntent(
        uri,
        MediaIntentFactory.MimeType.Image,
      )

      _isLoading.value = false
      _events.emit(MessagingViewEvent.MediaMessageLongPressed.Share(intent))
    }
  }

  /**
   * Resolves the uri the same way as shareMedia and passes the content's filename through with it.
   */
  internal fun saveMedia(messageContent: ShareableMessageContent.Media) {
    viewModelScope.launch {
      _isLoading.value = true

      val filename = messageContent.filename
      val uri = messageContent.uri ?: mediaToUriMapper.map(messageContent)
        .onFailure {
          _isLoading.value = false
          Timber.e(it)
          return@launch
        }
        .getOrThrow()

      _isLoading.value = false
      _events.emit(MessagingViewEvent.MediaMessageLongPressed.Save(uri, filename))
    }
  }

  /**
   * Text goes straight to the clipboard. Media is resolved to a uri first, and a failed mapping
   * ends without the Copied event.
   */
  internal fun copyMedia(messageContent: ShareableMessageContent) {
    viewModelScope.launch {
      _isLoading.value = true

      when (messageContent) {
        is ShareableMessageContent.Text -> {
          clipBoard.copy(messageContent.text)

          _isLoading.value = false
          _events.emit(MessagingViewEvent.MediaMessageLongPressed.Copied)
        }
        is ShareableMessageContent.Media -> {
          val uri = if (messageContent.uri != null) {
            messageContent.uri
          } else {
            mediaToUriMapper.map(messageContent)
              .onFailure {
                _isLoading.value = false
                Timber.e(it)
                return@launch
              }
              .getOrThrow()
          }

          clipBoard.copy(uri)

          _isLoading.value = false
          _events.emit(MessagingViewEvent.MediaMessageLongPressed.Copied)
        }
        else -> {
          _isLoading.value = false
          _events.emit(MessagingViewEvent.MediaMessageLongPressed.Copied)
        }
      }
    }
  }

  /**
   * Pause bookkeeping set by onViewPaused and read via pauseDuration.
   */
  private var isPaused = false
  private var pauseStartTime = 0L
  private var pauseEndTime = 0L

  fun initPauseTimerState(pauseTime: Long) {
    isPaused = true
    pauseStartTime = pauseTime
  }

  fun getPausedState(): Boolean = isPaused

  fun resumeTimerState(unpauseTime: Long) {
    isPaused = false
    pauseEndTime = unpauseTime
  }

  fun resetPauseTimer() {
    pauseStartTime = 0L
    pauseEndTime = 0L
  }

  /**
   * Gives the elapsed time only after initPauseTimerState and resumeTimerState have both run since
   * the last reset.
   */
  fun pauseDuration(): Long {
    return pauseEndTime - pauseStartTime
  }

  /**
   * This and the following methods forward unchanged to logger, so callers need not hold the
   * logger themselves.
   */
  fun logMessageSend() {
    logger.logMessageSend()
  }

  fun logMessageSending() {
    logger.logMessageSending()
  }

  fun logMessageSentWithTimestamp() {
    logger.logMessageSentWithTimestamp()
  }

  /**
   * Passes null as the error, unlike onViewCreated, which passes ERROR_LOADING_CLIENT.
   */
  fun logErrorLoading() {
    logger.logErrorLoading(null)
  }

  fun logErrorSending() {
    logger.logErrorSending()
  }

  fun logPhoneTap() {
    logger.logPhoneTap()
  }

  fun logAddressTap() {
    logger.logAddressTap()
  }

  fun logEmailTap() {
    logger.logEmailTap()
  }

  fun logUrlTap() {
    logger.logUrlTap()
  }

  fun logMessageRetry() {
    logger.logMessageRetry()
  }

  fun logPushNotificationEntry() {
    logger.logPushNotificationEntry()
  }

  fun logEmailEntry() {
    logger.logEmailEntry()
  }

  fun logCameraPermissionAllowed() {
    logger.logCameraPermissionAllowed()
  }

  fun logCameraPermissionNotAllowed() {
    logger.logCameraPermissionNotAllowed()
  }

  fun logGalleryPermissionAllowed() {
    logger.logGalleryPermissionAllowed()
  }

  fun logGalleryPermissionNotAllowed() {
    logger.logGalleryPermissionNotAllowed()
  }

  fun logSendPhotoTap() {
    logger.logSendPhotoTap()
  }

  fun logPhotoIconTap() {
    logger.logPhotoIconTap()
  }

  fun logPhotoSent() {
    logger.logPhotoSent()
  }

  fun logGalleryPreviewTap( numberOfGalleryItems: Int) {
    logger.logGalleryPreviewTap(numberOfGalleryItems)
  }

  companion object {
    /**
     * Passed to logger.logErrorLoading, while the constant below is only used as a Timber message.
     */
    const val ERROR_LOADING_CLIENT = "Error loading client"
    const val ERROR_GETTING_CONVERSATION_FOR_USER = "Error getting conversations for user"
  }
}
