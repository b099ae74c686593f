/*
 * Runs a quick-message screen. It reads placeholder values from saved state, loads the stored and
 * default message templates from the repository, fills in their placeholders, and exposes the
 * editable text and derived values as flows. The stored template seeds messageFlow. The default
 * template is used to detect changes and to reset the text. On send, an edited message is turned
 * back into a template and saved, and analytics events record view, cancel, edit and send.
 */
package com.norrino.pros.messaging.quickmessage.view.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.messaging.quickmessage.data.QuickMessageTemplateRepository
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.messaging.quickmessage.view.mapper.MessageTokenizer
import com.norrino.pros.messaging.quickmessage.view.mapper.PlaceholderFiller
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class QuickMessageViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val templateRepository: QuickMessageTemplateRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * The `!!` makes construction throw if the "quickMessagePlaceholders" entry is missing; the
     * filler and the tokenizer both use this one placeholder set.
     */
    private val messagePlaceholders =
        savedStateHandle.get<QuickMessagePlaceholders>("quickMessagePlaceholders")!!
    private val templateToMessage = PlaceholderFiller(messagePlaceholders)
    private val messageToTemplate = MessageTokenizer(messagePlaceholders)


    /**
     * Placeholders are filled on the IO dispatcher. replay = 1 keeps the latest filled template in
     * replayCache, which onSendMessageTapped reads as the baseline for detecting edits.
     */
    private val templateMessageFlow = templateRepository.getMessageTemplate()
        .map { message -> templateToMessage.fill(message) }
        .flowOn(dispatcherProvider.IO)
        .shareIn(viewModelScope, WhileSubscribed(5000), replay = 1)

    /**
     * Built the same way, but only templateChangedFlow collects it, so its replayCache, which
     * reset reads, fills only after that flow has a subscriber.
     */
    private val defaultTemplateMessageFlow = templateRepository.getDefaultMessageTemplate()
        .map { message -> templateToMessage.fill(message) }
        .flowOn(dispatcherProvider.IO)
        .shareIn(viewModelScope, WhileSubscribed(5000), replay = 1)


    /**
     * Stays null until the stored template first arrives; the view writes the user's edits here.
     */
    val messageFlow = MutableStateFlow<String?>(null)

    /**
     * combine emits only after both sources have a value, so the flag stays false until then; for
     * example, default "Hi Ann" and message "Hi Ann!" give true.
     */
    val templateChangedFlow: StateFlow<Boolean> = combine(
        defaultTemplateMessageFlow,
        messageFlow.filterNotNull()
    ) { defaultTemplateMessage, message -> message != defaultTemplateMessage }
        .stateIn(viewModelScope, WhileSubscribed(5000), false)

    /**
     * orEmpty makes a null message count as 0 characters.
     */
    val messageCharacterCountFlow = messageFlow
        .mapLatest { message -> message.orEmpty().length }
        .stateIn(viewModelScope, WhileSubscribed(5000), messageFlow.value.orEmpty().length)

    /**
     * The initial value is formatted from the count's current value, so the counter text exists
     * before any collection starts.
     */
    val messageCharacterCounterTextFlow = messageCharacterCountFlow
        .mapLatest { messageCharacterCount ->
            resourceProvider.getFormattedString(
                R.string.quick_message_character_count,
                messageCharacterCount
            )
        }
        .stateIn(
            viewModelScope,
            WhileSubscribed(5000),
            resourceProvider.getFormattedString(
                R.string.quick_message_character_count,
                messageCharacterCountFlow.value
            )
        )

    init {
        // This collector lives as long as viewModelScope and keeps the template flow shared; each
        // emission replaces messageFlow, including any unsent edits.
        templateMessageFlow
            .onEach { message ->
                messageFlow.value = message
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            logQuickMessageViewed()
        }
    }

    fun onCancelMessageTapped() {
        viewModelScope.launch {
            trackQuickMessageCanceled()
        }
    }

    fun onResetMessageTapped() {
        viewModelScope.launch {
            // If the default template has not emitted yet, the cache is empty and messageFlow is
            // set to null.
            messageFlow.value = defaultTemplateMessageFlow.replayCache.lastOrNull()
        }
    }

    fun onSendMessageTapped() {
        // Both the template save and the analytics calls run on the IO dispatcher.
        viewModelScope.launch(dispatcherProvider.IO) {
            // Return without sending if any to fields are blank
            if (
                messagePlaceholders.consumerName.isBlank()
                || messagePlaceholders.taskName.isBlank()
                || messagePlaceholders.companyName.isBlank()
            ) {
                return@launch
            }

            val message = messageFlow.value.orEmpty()
            // With replay = 1, firstOrNull returns the latest filled stored template, or an empty
            // string if none has arrived.
            val previousMessage = templateMessageFlow.replayCache.firstOrNull().orEmpty()

            // For example, baseline "Hi Ann" and message "Hi Ann, on my way" count as an edit,
            // while identical text skips both the edit event and the save.
            val editsMade = (message != previousMessage)
            if (editsMade) {
                trackQuickMessageEdited()
            }

            if (editsMade) {
                // Turns the filled-in values back into placeholder tokens, so the stored template
                // can be reused for other recipients.
                val messageTemplate: String = messageToTemplate.tokenize(message)
                templateRepository.saveMessageTemplate(messageTemplate)
            }

            // Recorded whether or not an edit was made.
            trackQuickMessageSent()
        }
    }

    fun trackQuickMessageCanceled() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.QUICK_MESSAGE.description,
            AnalyticsUserAction.QUICK_MESSAGE_CANCELED.description
        )
    }

    fun trackQuickMessageEdited() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.QUICK_MESSAGE.description,
            AnalyticsUserAction.QUICK_MESSAGE_EDITED.description
        )
    }

    /**
     * Declared suspend so init can run it inside its launched coroutine; the screen view is
     * tracked on IO.
     */
    suspend fun logQuickMessageViewed() {
        withContext(dispatcherProvider.IO) {
            analyticsInterface.trackScreenView(AnalyticsScreenLocation.QUICK_MESSAGE.description)
        }
    }

    fun trackQuickMessageSent() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.QUICK_MESSAGE.description,
            AnalyticsUserAction.QUICK_MESSAGE_SENT.description
        )
    }
}
