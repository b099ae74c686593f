/*
 * Drives the screen for one conversation thread: it resolves the conversation sid, loads
 * participants and messages, and turns them into a title, a message list, send-box state and
 * gallery slides. Construction picks the sid source: a given sid, or a lookup by pro and consumer
 * ids. That sid flow is shared and feeds participants, messages and a lazily built
 * MessageThreadManager, which handles sending, typing signals and media URLs. Calls that need the
 * manager or the sid suspend until a non-null sid has been emitted. User actions run in
 * viewModelScope coroutines and report one-shot outcomes through the events shared flow.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.ImageCompressor
import com.obridex.androidmessaging.util.ImageDownloader
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.util.dayStampInString
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.core.ui.Avatar
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.core.ui.model.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGalleryUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaSource
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.SendMessageInputsUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.toUiState
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One conversation's thread: its messages (with the other side's typing indicator), its title, the
 * text being written, and sending, resending and marking read through [MessageThreadManager].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MessageThreadViewModel(
    conversationQueryParams: ConversationQueryParams,
    private val conversationsRepository: ConversationsRepository,
    internal val authenticationRepository: MessagingAuthenticationRepository,
    internal val retryMessagingLoginUseCase: RetryMessagingLoginUseCase,
    internal val messagesRepository: MessagesRepository,
    private val participantsRepository: ParticipantsRepository,
    private val messageThreadManagerFactory: MessageThreadManager.Factory,
    internal val logger: MessageThreadEventLogger,
    private val clipBoard: ClipBoard,
    private val imageCompressor: ImageCompressor,
    internal val imageDownloader: ImageDownloader,
    internal val mediaIntentFactory: MediaIntentFactory,
    internal val clientConversationRepository: ClientConversationRepository,
    internal val getCannedMessagesUseCase: GetCannedMessagesUseCase?,
    private val activeConversationCache: ActiveConversationCache,
    internal val textMessageArg: TextMessageArg?,
    private val ioDispatcher: CoroutineDispatcher,
    private val dateUtility: AngiMessagingDateUtility,
) : ViewModel(), MessageItemViewModel, MediaGalleryViewModel {

    /** The conversation's sid, or null when the users' conversation could not be found. */
    internal val conversationSidFlow: SharedFlow<String?> = when (conversationQueryParams) {
        is ConversationQueryParams.ConversationSid -> flowOf(conversationQueryParams.sid)
        is ConversationQueryParams.UserIds -> clientConversationRepository
            .getConversationForUsers(conversationQueryParams.proId, conversationQueryParams.consumerId)
            .map { result -> result.onFailure { messagingLog.w(it, "Conversation for users not found") }.getOrNull()?.sid }
    }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Null sids are dropped, so first() on this flow suspends until a conversation has been found
     * and never resumes if none is ever emitted.
     */
    private val conversationSid: Flow<String> = conversationSidFlow.filterNotNull()

    /**
     * Null until the first getMessageThreadManager call completes, then reused for the life of the
     * view model.
     */
    private var messageThreadManager: MessageThreadManager? = null

    /**
     * Returns the cached manager, or builds one from the first non-null sid and stores it. A later
     * change of sid does not rebuild an existing manager.
     */
    internal suspend fun getMessageThreadManager(): MessageThreadManager =
        messageThreadManager ?: messageThreadManagerFactory.create(conversationSid.first(), ioDispatcher)
            .also { messageThreadManager = it }

    /**
     * For each sid, the caller's own identity is fetched once and paired with every participants
     * list the repository emits. flatMapLatest drops the previous sid's stream when a new sid
     * arrives. An error is logged and ends updates, while the replay keeps the last pair for late
     * subscribers.
     */
    private val participants: SharedFlow<Pair<String, List<ParticipantEntity>>> = conversationSid
        .flatMapLatest { sid ->
            val identity = participantsRepository.getIdentity()
            // Only the result's data is kept; its request status is ignored here.
            participantsRepository.getParticipants(sid).map { identity to it.data }
        }.catch { messagingLog.w(it, "Participants not loaded") }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Picks the first participant whose identity differs from the caller's. For example, identity
     * "A" with participants [A, B] gives B; a list holding only A, or an empty one, gives null.
     */
    private val otherParticipant: Flow<ParticipantEntity?> =
        participants.map { (identity, list) -> list.firstOrNull { it.identity != identity } }

    /**
     * The caller's own participant sid, or null when the caller is not yet in the list; the retry
     * analytics read it as participantId.
     */
    internal val currentParticipantSid: Flow<String?> =
        participants.map { (identity, list) -> list.firstOrNull { it.identity == identity }?.sid }

    /**
     * Holds EMPTY as shown; its srOid is read into the retry analytics events in
     * tryResendImageMessage.
     */
    internal val projectDetailsUiState: StateFlow<MessagingProjectDetailsUiState> =
        MutableStateFlow(MessagingProjectDetailsUiState.EMPTY)

    /**
     * A shared flow with no replay and no buffer: emit waits for the current collectors, and an
     * event emitted while nothing collects is lost.
     */
    internal val _events = MutableSharedFlow<MessageThreadEvent>()
    internal val events: SharedFlow<MessageThreadEvent> = _events

    /** The text in the message box; the send inputs' binding writes it both ways. */
    val textMessageFlow = MutableStateFlow(textMessageArg?.text.orEmpty())

    /**
     * Stays Loading until participants first emit. After that it is always Success, with an empty
     * title when there is no other participant or it has no friendly name.
     */
    val conversationTitleUiState: StateFlow<AsyncUiState<ConversationTitleUiState>> = otherParticipant
        .map<ParticipantEntity?, AsyncUiState<ConversationTitleUiState>> {
            AsyncUiState.Success(ConversationTitleUiState(title = it?.friendlyName.orEmpty()))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AsyncUiState.Loading)

    /** The messages, oldest first, followed by a typing indicator while the other side types. */
    internal val messagesUiState: StateFlow<AsyncUiState<List<MessageItemUiState>>> = conversationSidFlow
        .flatMapLatest { sid ->
            if (sid == null) return@flatMapLatest flowOf(AsyncUiState.Error(Exception("conversation not found")))
            // A failed messaging login is retried first; if it still fails, that is the thread's error.
            retryMessagingLoginUseCase().exceptionOrNull()?.let { return@flatMapLatest flowOf(AsyncUiState.Error(it)) }
            // Shared per sid so that the repository flow is collected once for both the list and
            // the canned-reply input. replay = 1 gives the second subscriber the latest result.
            val messages = messagesRepository.getMessages(sid).shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)
            // combine emits only after all three inputs have emitted once. The list therefore
            // stays Loading until participants load, and cannedMessages emits null first so that
            // it never holds the list back.
            combine(
                messages,
                otherParticipant.map { it?.isTyping == true },
                messages.flatMapLatest { cannedMessages(it) },
            ) { result, isTyping, canned ->
                val status = result.requestStatus
                // Cached data wins over status: an Error or Fetching status with messages already
                // present still shows Success with those messages.
                when {
                    // Error only when nothing is cached; for example, a failed first load with
                    // zero messages.
                    status is RepositoryRequestStatus.Error && result.data.isEmpty() -> AsyncUiState.Error(status.error)
                    // Loading only while the first fetch runs with nothing cached; Fetching with
                    // three cached messages yields Success with those three.
                    status is RepositoryRequestStatus.Fetching && result.data.isEmpty() -> AsyncUiState.Loading
                    else -> AsyncUiState.Success(
                        result.data.toUiState() +
                            listOfNotNull(MessageItemUiState.TypingIndicator(Avatar.ImageIcon.Angi).takeIf { isTyping }, canned)
                    )
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AsyncUiState.Loading)

    /**
     * Backing list for the picked attachments; it is written only through attachMedia, removeMedia
     * and onSendClicked.
     */
    private val _pendingMediaAttachments = MutableStateFlow<List<MediaAttachment>>(emptyList())

    /** The pictures picked to send with the next message, shown above the box until then. */
    internal val pendingMediaAttachments: StateFlow<List<MediaAttachment>> = _pendingMediaAttachments

    /**
     * The inputs are hidden while the sid is null. Sending is allowed when the text has a
     * non-blank character or at least one picture is picked: "  " with no pictures gives canSend
     * false, and "  " with one picture gives true.
     */
    internal val sendMessageInputsUiState: StateFlow<SendMessageInputsUiState> =
        combine(conversationSidFlow, textMessageFlow, _pendingMediaAttachments) { sid, text, media ->
            SendMessageInputsUiState(isVisible = sid != null, canSend = text.isNotBlank() || media.isNotEmpty())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SendMessageInputsUiState())

    /** The message index of the picture the gallery opens at. */
    private val selectedGalleryMessageIndex = MutableStateFlow<Long?>(null)

    override var currentMediaGalleryIndex: Int = 0

    /** The conversation's pictures, each a slide, and the one to show first. */
    override val mediaGalleryUiState: Flow<MediaGalleryUiState> = selectedGalleryMessageIndex.filterNotNull()
        .flatMapLatest { selected ->
            flow {
                // Loading goes out first so that the gallery can show progress while the slides
                // are built.
                emit(MediaGalleryUiState(isLoading = true))
                // Reads a one-time snapshot of the list. If it is not Success, there are no
                // slides, and messages arriving later are not added until another slide is
                // selected.
                val media = (messagesUiState.value as? AsyncUiState.Success)?.data.orEmpty()
                    .filterIsInstance<MessageItemUiState.Media>()
                // The per-picture Deferreds are awaited inside coroutineScope, so switching to a
                // new selection cancels them together. Pictures that gave null are dropped.
                val slides = coroutineScope { mediaGallerySlides(media, this@MessageThreadViewModel).awaitAll() }.filterNotNull()
                // indexOfFirst returns -1 when no slide has the selected message index, and the
                // coercion turns that into 0, so the gallery opens at the first slide.
                emit(MediaGalleryUiState(mediaSlides = slides, selectedSlideIndex = slides.indexOfFirst { it.messageIndex == selected }.coerceAtLeast(0)))
            }
        }

    /**
     * These collectors start at construction and live as long as viewModelScope.
     */
    init {
        // Messages shown are messages read; typing in the box tells the other side.
        messagesUiState.onEach { markAllMessagesReadIfSuccess(it) }.launchIn(viewModelScope)
        // drop(1) skips the initial value, so text pre-filled from textMessageArg sends no typing
        // signal. Empty values, such as the clear after a send, are skipped too. Each remaining
        // change calls typing(), which waits for the manager.
        textMessageFlow.drop(1).filter { it.isNotEmpty() }
            .onEach { getMessageThreadManager().typing() }.launchIn(viewModelScope)
    }

    /** Adds picked pictures to the next message. */
    fun attachMedia(attachments: List<MediaAttachment>) {
        // Merges the new attachments and keeps the first entry per uri: pending [a] plus [a, b]
        // becomes [a, b].
        _pendingMediaAttachments.update { pending -> (pending + attachments).distinctBy { it.uri } }
    }

    fun removeMedia(attachment: MediaAttachment) {
        // Removes the first entry equal to the attachment; an absent attachment leaves the list
        // unchanged.
        _pendingMediaAttachments.update { it - attachment }
    }

    /**
     * Sends the picked pictures, each a message, then the box's text, and empties both; a failed
     * send stays in the list to retry.
     */
    fun onSendClicked() {
        // The text is sent trimmed, so whitespace alone counts as no text.
        val text = textMessageFlow.value.trim()
        val media = _pendingMediaAttachments.value
        // Does nothing when there is neither text nor a picture, which matches canSend being
        // false.
        if (text.isEmpty() && media.isEmpty()) return
        // The box and the picked pictures are cleared before the send starts, so the UI empties at
        // once and a second tap finds nothing to resend.
        textMessageFlow.value = ""
        _pendingMediaAttachments.value = emptyList()
        viewModelScope.launch {
            // Pictures go one at a time, in picked order, and all of them are handled before the
            // text.
            media.forEach { sendMediaMessage(it) }
            // A send with pictures only ends here.
            if (text.isEmpty()) return@launch
            // Each send gets a fresh random UUID as its message id.
            val result = getMessageThreadManager().sendTextMessage(
                text = text,
                messageUuid = UUID.randomUUID().toString(),
            )
            // A failed send is only logged here; no event reaches the UI.
            if (result is SendMessageResult.Failed) messagingLog.w(result.cause, "Text message send failed")
        }
    }

    /** Sends a canned reply's text as the pro's message, tracked under the list's source. */
    internal fun sendCannedMessage(text: String, eventName: String, trackingSource: String) {
        viewModelScope.launch {
            // The analytics event is logged before the send and whatever the send's result.
            log(MessageThreadAnalyticsEvent.CannedMessageSent(eventName))
            val result = getMessageThreadManager().sendTextMessage(text = text, messageUuid = UUID.randomUUID().toString(), trackingSource = trackingSource)
            if (result is SendMessageResult.Failed) messagingLog.w(result.cause, "Canned message send failed")
        }
    }

    /** The picture, compressed, as a media message. */
    private suspend fun sendMediaMessage(attachment: MediaAttachment) {
        // Compression comes first. If it fails, the failure is logged with the uri and nothing is
        // sent for that picture.
        imageCompressor.compress(attachment.uri).onSuccess { file ->
            val result = getMessageThreadManager().sendMediaMessage(
                uri = attachment.uri.toString(),
                mediaFile = file,
                filename = file.name,
                mimeType = attachment.mimeType,
                messageUuid = UUID.randomUUID().toString(),
            )
            // Failure is logged only; the other pictures and the text are still sent.
            if (result is SendMessageResult.Failed) messagingLog.w(result.cause, "Image message send failed")
        }.onFailure { messagingLog.w(it, "Image not compressed: ${attachment.uri}") }
    }

    /** The canned replies the use case offers for these messages, as the list's last item, or none. */
    private fun cannedMessages(result: com.obridex.androidmessaging.v2.core.data.model.RepositoryResult<List<com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity>>): Flow<MessageItemUiState.CannedMessagesList?> {
        // Held in a local val so that the null check covers the call below.
        val useCase = getCannedMessagesUseCase
        // With no use case, or messages whose status is not Complete, there are no canned replies,
        // but a single null still lets combine emit.
        if (useCase == null || result.requestStatus !is RepositoryRequestStatus.Complete) return flowOf(null)
        return flow {
            // A null goes out first so that combine is not held up while the use case works, and
            // so that a previous list is cleared when new messages replace the old ones under
            // flatMapLatest.
            emit(null)
            // Each non-null reply set logs a displayed event and becomes the list item, with
            // sendCannedMessage as the action its entries call.
            useCase(result.data).filterNotNull().collect { dto ->
                log(MessageThreadAnalyticsEvent.CannedMessagesDisplayed(dto.eventName))
                emit(dto.toUiState(::sendCannedMessage))
            }
        }
    }

    /** The picture as a local file: the picked one, or the message's media downloaded. */
    private suspend fun localImage(media: MessageItemUiState.Media): Uri? = media.uploadUri
        ?: runCatching { getMessageThreadManager().getMediaContentTemporaryUrl(media.index) }.getOrNull()
            ?.let { url -> imageDownloader.download(url, media.sid, media.filename ?: "image_${media.timestamp}.jpg").getOrNull() }

    /**
     * The state flow ignores a value equal to its current one, so tapping the same picture again
     * does not rebuild the slides.
     */
    override fun selectMediaGallerySlide(selectedMessageIndex: Long) {
        selectedGalleryMessageIndex.value = selectedMessageIndex
    }

    /**
     * Each share runs in its own coroutine so that the download can suspend.
     */
    override fun shareMedia(gallerySlideUiState: MediaGallerySlideUiState) {
        viewModelScope.launch {
            // Cached slides share their content uri directly. Other slides are downloaded first
            // under the name "image_<messageSid>.jpg", and a failed download is logged and ends
            // the share with no event.
            val uri = if (gallerySlideUiState.source == MediaSource.Cache) gallerySlideUiState.contentUri
            else imageDownloader.download(gallerySlideUiState.contentUri.toString(), gallerySlideUiState.messageSid, "image_${gallerySlideUiState.messageSid}.jpg")
                .onFailure { messagingLog.w(it, "Gallery image not downloaded") }.getOrNull() ?: return@launch
            // The UI receives the ready share intent as a one-shot event.
            _events.emit(MessageThreadEvent.SharedMedia(mediaIntentFactory.createShareIntent(uri)))
        }
    }

    /**
     * Logging suspends, so it runs in viewModelScope.
     */
    override fun logMediaGalleryDisplayed(items: Int) {
        viewModelScope.launch { log(MessageThreadAnalyticsEvent.MediaPreviewGalleryDisplayed(items)) }
    }

    /** While the thread is on screen its conversation is the active one (no push for it). */
    fun onThreadVisible(isVisible: Boolean) {
        // Setting waits for a non-null sid, and clearing runs at once; each call starts its own
        // coroutine.
        viewModelScope.launch {
            if (isVisible) activeConversationCache.set(conversationSid.first()) else activeConversationCache.clear()
        }
    }

    /**
     * Every action runs in its own viewModelScope coroutine, so several actions can be in flight
     * together.
     */
    override fun processAction(action: MessageItemAction) {
        viewModelScope.launch {
            when (action) {
                is MessageItemAction.TextMessageAction.CopyTapped -> {
                    // The copied event is emitted only after the clipboard call returns.
                    clipBoard.copy(action.bodyText)
                    _events.emit(MessageThreadEvent.CopiedMessage)
                }
                is MessageItemAction.TextMessageAction.TryResendTapped -> resendTextMessage(action.unsentMessage)
                is MessageItemAction.TextMessageAction.LinkTapped -> ProcessLinkAction(action.link, this@MessageThreadViewModel)(this)
                is MessageItemAction.ImageMessageAction.CopyTapped -> localImage(action.message)?.let {
                    // Runs only when localImage produced a uri; when both the upload uri and the
                    // download are missing, the tap does nothing.
                    clipBoard.copy(it)
                    _events.emit(MessageThreadEvent.CopiedMessage)
                }
                is MessageItemAction.ImageMessageAction.ImageTapped ->
                    _events.emit(MessageThreadEvent.NavigateToMediaGallery(action.messageIndex))
                is MessageItemAction.ImageMessageAction.TryResendTapped -> tryResendImageMessage(action.unsentMessage)
                is MessageItemAction.ImageMessageAction.SaveTapped -> localImage(action.message)?.let {
                    // Without a stored filename, the save name falls back to
                    // "image_<timestamp>.jpg" from the message's timestamp.
                    _events.emit(MessageThreadEvent.SavedMedia(it, action.message.filename ?: "image_${action.message.timestamp}.jpg"))
                }
                is MessageItemAction.ImageMessageAction.ShareTapped -> localImage(action.message)?.let {
                    // Shares the same local image as copy and save, so a remote picture is
                    // downloaded before the intent is made.
                    _events.emit(MessageThreadEvent.SharedMedia(mediaIntentFactory.createShareIntent(it)))
                }
            }
        }
    }

    /**
     * A cold flow: each collector gets Loading, then one Success with the temporary URL or one
     * Error with the thrown exception.
     */
    override fun fetchMediaUrl(messageIndex: Long): Flow<AsyncUiState<String?>> = flow {
        emit(AsyncUiState.Loading)
        // Fetching the URL first waits for the manager, and so for a non-null sid.
        emit(
            runCatching { getMessageThreadManager().getMediaContentTemporaryUrl(messageIndex) }
                .fold({ AsyncUiState.Success(it) }, { AsyncUiState.Error(it) })
        )
    }

    /**
     * Formatting is passed to the date utility with the caller's format string.
     */
    override fun formatStatusText(date: Date, format: String): String = dateUtility.formatDate(date, format)

    /**
     * The day stamp comes from the dayStampInString extension using the same date utility.
     */
    override fun dayStampInString(date: Date): String = date.dayStampInString(dateUtility)

    /**
     * Suspends until the logger has taken the event.
     */
    internal suspend fun log(event: MessageThreadAnalyticsEvent) = logger.log(event)

    /**
     * A retry failure is only logged with the message uuid; no event reaches the UI.
     */
    private fun onRetrySendImageMessageFailed(messageItemUiState: MessageItemUiState.Media, error: Throwable) {
        messagingLog.w(error, "Image message retry send failed: ${messageItemUiState.uuid}")
    }

// region private

    /**
     * Tries re-send image message.
     *
     * Logs a "Sending" analytics event.
     * Compresses image and retries sending it.
     * If sent, logs a "SendSuccessful" analytics event.
     * Else, reports the failure.
     *
     * @param message the media message to re-send
     */
    private suspend fun tryResendImageMessage(message: MessageItemUiState.Media) {
        // The message under retry, read by every step below.
        val retryingThisMessage = message

        // The analytics event is skipped when required data is missing.
        run sending@{
            // The Sending event sits in a labelled block: a missing sid, author or tracking source
            // returns from the block only, which skips the event but lets the resend continue.
            log(
                event = MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                    messageUuid = retryingThisMessage.uuid,
                    conversationSid = conversationSidFlow.first() ?: run {
                        messagingLog.i(
                            message = "Conversation sid not found " +
                                    "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}",
                        )
                        // Leaves only the sending block, not tryResendImageMessage.
                        return@sending
                    },
                    author = authenticationRepository.getCurrentUser()?.id ?: run {
                        messagingLog.i(
                            message = "Author not found " +
                                    "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}"
                        )
                        return@sending
                    },
                    trackingSource = clientConversationRepository.clientName.ifEmpty { null }
                        ?: run {
                            messagingLog.i(
                                message = "Tracking source not found " +
                                        "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}",
                            )
                            return@sending
                        },
                    srOid = projectDetailsUiState.value.srOid,
                    participantId = currentParticipantSid.first() ?: run {
                        messagingLog.i(
                            message = "Participant id not found " +
                                    "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}",
                        )
                        ""
                    },
                    hasMedia = true,
                    isRetry = true,
                    textMessageMetadata = textMessageArg?.metadata,
                ),
            )
        }

        // Without the picked picture's uri there is nothing to recompress, so the failure is
        // reported and no send is tried. The Sending event may already have been logged.
        val retryingThisUploadUri = retryingThisMessage.uploadUri ?: run {
            this@MessageThreadViewModel.onRetrySendImageMessageFailed(
                messageItemUiState = retryingThisMessage,
                error = Exception("attachment not found"),
            )
            return
        }

        // The picture is compressed again from its local uri before each retry.
        val compressedImage = imageCompressor.compress(retryingThisUploadUri)
        if (compressedImage.isSuccess) {
            // The retry passes the message's own uuid, whereas first sends always make a new one.
            val result = getMessageThreadManager().retrySendMediaMessage(
                mediaFile = compressedImage.getOrNull()!!,
                messageUuid = retryingThisMessage.uuid,
            )

            // SendSuccessful is logged only for a Sent result, and it follows the same skip rules
            // as the Sending event.
            if (result is SendMessageResult.Sent) {
                run sendSuccessful@{
                    log(
                        event = MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                            messageUuid = retryingThisMessage.uuid,
                            conversationSid = conversationSidFlow.first() ?: run {
                                messagingLog.i(
                                    message = "Conversation sid not found " +
                                            "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}",
                                )
                                return@sendSuccessful
                            },
                            author = authenticationRepository.getCurrentUser()?.id ?: run {
                                messagingLog.i(
                                    message = "Author not found " +
                                            "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}"
                                )
                                return@sendSuccessful
                            },
                            trackingSource = clientConversationRepository.clientName.ifEmpty { null }
                                ?: run {
                                    messagingLog.i(
                                        message = "Tracking source not found " +
                                                "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}",
                                    )
                                    return@sendSuccessful
                                },
                            srOid = projectDetailsUiState.value.srOid,
                            participantId = currentParticipantSid.first() ?: run {
                                messagingLog.i(
                                    message = "Participant id not found " +
                                            "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}",
                                )
                                ""
                            },
                            hasMedia = true,
                            isRetry = true,
                            textMessageMetadata = textMessageArg?.metadata,
                        ),
                    )
                }
            }

            // A Failed result is reported; other result types are neither logged as success nor
            // reported.
            if (result is SendMessageResult.Failed) {
                this@MessageThreadViewModel.onRetrySendImageMessageFailed(
                    messageItemUiState = retryingThisMessage,
                    error = result.cause,
                )
            }
        } else {
            // A failed compression is reported with its exception, and nothing is sent.
            this@MessageThreadViewModel.onRetrySendImageMessageFailed(
                messageItemUiState = retryingThisMessage,
                error = compressedImage.exceptionOrNull() ?: return,
            )
        }
    }
}
