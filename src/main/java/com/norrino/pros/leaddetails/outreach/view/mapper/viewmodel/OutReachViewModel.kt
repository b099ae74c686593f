/*
 * Runs a bottom sheet where the user edits an outreach quick-reply before sending it. Placeholders
 * and the lead are read from SavedStateHandle. The stored template is filled with those
 * placeholders and pushed into messageFlow, and the changed flag, character count and counter text
 * are all derived from that flow. Reset restores the filled default template. Send turns an edited
 * message back into a template, saves it, then logs the tap. Each user action is logged to
 * analytics under the lead id, or -1 when no lead was passed.
 */
package com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.outreach.data.OutReachMessageTemplateRepository
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.messaging.quickmessage.view.mapper.MessageTokenizer
import com.norrino.pros.messaging.quickmessage.view.mapper.PlaceholderFiller
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDismiss
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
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
@Instrumented
class OutReachViewModel @Inject internal constructor(
    private val state: SavedStateHandle,
    private val templateRepository: OutReachMessageTemplateRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val placeHolders: QuickMessagePlaceholders? =
        state.get("outReachMessagePlaceholders")
    private val spLead: SpLead? = state.get("lead")

    /**
     * The non-null assertions make construction throw when the placeholders key is missing from
     * saved state, so both converters always work from the same placeholder set.
     */
    private val templateToMessage = PlaceholderFiller(placeHolders!!)
    private val messageToTemplate = MessageTokenizer(placeHolders!!)

    /**
     * With replay = 1, replayCache keeps the latest filled stored template, which
     * onSendMessageTapped compares against. The upstream stays active for 5 seconds after the last
     * collector leaves.
     */
    private val templateMessageFlow = templateRepository.getMessageTemplate()
        .map { templateToMessage.fill(it) }
        .flowOn(dispatcherProvider.IO)
        .shareIn(viewModelScope, WhileSubscribed(stopTimeoutMillis = 5000), replay = 1)
    /**
     * Reset reads this flow's replayCache. The cache is filled only once something has collected
     * the flow, such as templateChangedFlow; until then it is empty and reset sets messageFlow to
     * null.
     */
    private val defaultTemplateMessageFlow = templateRepository.defaultMessageTemplate()
        .map { templateToMessage.fill(it) }
        .flowOn(dispatcherProvider.IO)
        .shareIn(viewModelScope, WhileSubscribed(stopTimeoutMillis = 5000), replay = 1)

    /**
     * Holds null until the stored template arrives. It is public so the screen can write each edit
     * into it.
     */
    val messageFlow = MutableStateFlow<String?>(null)
    /**
     * Emits only after both sides have produced a value, and stays false until then. For example,
     * a default of "Hi Ann" with current text "Hi Ann!" gives true.
     */
    val templateChangedFlow = combine(
        defaultTemplateMessageFlow,
        messageFlow.filterNotNull()
    ) { initial, current -> current != initial }
        .stateIn(
            viewModelScope,
            WhileSubscribed(stopTimeoutMillis = 5000),
            false
        )
    /**
     * A null message counts as 0. The initial value is read during construction, before any
     * template has arrived, so it starts at 0.
     */
    val messageCharacterCountFlow = messageFlow
        .mapLatest { text -> text.orEmpty().length }
        .stateIn(
            viewModelScope,
            WhileSubscribed(stopTimeoutMillis = 5000),
            messageFlow.value.orEmpty().length
        )
    /**
     * Each count is formatted into the counter string resource, for example 12 becomes that string
     * with 12 inserted.
     */
    val messageCharacterCounterTextFlow = messageCharacterCountFlow
        .mapLatest { length -> resourceProvider.getFormattedString(R.string.quick_message_character_count, length) }
        .stateIn(
            viewModelScope,
            WhileSubscribed(stopTimeoutMillis = 5000),
            resourceProvider.getFormattedString(R.string.quick_message_character_count, messageCharacterCountFlow.value)
        )

    init {
        // Runs for the ViewModel's lifetime. Any new emission from the repository overwrites
        // messageFlow, including text the user has already edited.
        templateMessageFlow.onEach { initialMessage -> messageFlow.value = initialMessage }.launchIn(viewModelScope)
        viewModelScope.launch {
            logOutReachMessageViewed()
        }
    }

    fun onResetMessageTapped() {
        viewModelScope.launch {
            messageFlow.value = defaultTemplateMessageFlow.replayCache.lastOrNull()
            logResetMessageTapped()
        }
    }

    fun focusOnEditText() {
        viewModelScope.launch {
            logEditTapped()
        }
    }

    fun onCancelMessageTapped() {
        viewModelScope.launch {
            logCancelTapped()
        }
    }

    /**
     * Runs on IO. If any of the three required placeholders is blank, it returns before saving and
     * also skips the send analytics.
     */
    fun onSendMessageTapped() {
        viewModelScope.launch(dispatcherProvider.IO) {
            val requireNotNullPlaceHolders = placeHolders!!
            // Nothing is sent while a required placeholder is blank
            if (requireNotNullPlaceHolders.consumerName.isBlank()
                || requireNotNullPlaceHolders.taskName.isBlank()
                || requireNotNullPlaceHolders.companyName.isBlank()) {
                return@launch
            }
            val currentMessage = messageFlow.value.orEmpty()
            // An unedited message leaves the repository untouched but is still logged. Only text
            // that differs from the filled stored template is tokenized and saved.
            val templateMessage = templateMessageFlow.replayCache.firstOrNull().orEmpty()
            if (currentMessage != templateMessage) {
                val updatedTemplate = messageToTemplate.tokenize(currentMessage)
                templateRepository.saveMessageTemplate(updatedTemplate)
            }
            logSendTapped()
        }
    }

    /**
     * A missing lead is reported as leadId -1.
     */
    private suspend fun logOutReachMessageViewed() {
        withContext(dispatcherProvider.IO) {
            analyticsInterface.trackScreenView(
                AnalyticsScreenLocation.LEAD_DETAILS_ENCOURAGE_OUTREACH_QUICK_REPLY.description,
                mapOf("leadId" to (spLead?.leadId ?: -1L))
            )
        }
    }

    private suspend fun logEditTapped() {
        logAction(AnalyticsUserAction.LEAD_DETAILS_ENCOURAGE_OUTREACH_SEND_QUICK_REPLY_EDIT_TAPPED)
    }

    private suspend fun logSendTapped() {
        logAction(AnalyticsUserAction.LEAD_DETAILS_ENCOURAGE_OUTREACH_SEND_QUICK_REPLY_SEND_TAPPED)
        // This call is not wrapped in withContext, so it runs on the caller's dispatcher: IO when
        // called from send.
        analyticsInterface.trackComponent(MobileItemClick(AnalyticsUserAction.QUICK_REPLY_CTA_TAPPED.description), listOf(
            ComponentAttributes(AnalyticsUserAction.SEND.description, AnalyticsUserAction.QUICK_REPLY_BOTTOM_SHEET.description)
        ))
    }

    private suspend fun logCancelTapped() {
        logAction(AnalyticsUserAction.LEAD_DETAILS_ENCOURAGE_OUTREACH_SEND_QUICK_REPLY_NO_THANKS_TAPPED)
        // Called from a viewModelScope launch with no dispatcher given, so this component event
        // runs on that scope's default dispatcher, while logAction switches to IO.
        analyticsInterface.trackComponent(MobileItemClick(AnalyticsUserAction.QUICK_REPLY_CTA_TAPPED.description), listOf(
            ComponentAttributes(AnalyticsUserAction.NO_THANKS.description, AnalyticsUserAction.QUICK_REPLY_BOTTOM_SHEET.description)
        ))
    }

    private suspend fun logResetMessageTapped() {
        logAction(AnalyticsUserAction.LEAD_DETAILS_ENCOURAGE_OUTREACH_SEND_QUICK_REPLY_RESET_MESSAGE)
    }

    /**
     * Shared by every tap logger. It moves the tracking call to IO and tags it with the lead id,
     * falling back to -1.
     */
    private suspend fun logAction(action: AnalyticsUserAction) {
        withContext(dispatcherProvider.IO) {
            analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEAD_DETAILS_ENCOURAGE_OUTREACH_QUICK_REPLY.description,
                action.description,
                mapOf("leadId" to (spLead?.leadId ?: -1L))
            )
        }
    }

    /**
     * Not suspending and with no dispatcher switch, so it tracks on the caller's thread and sends
     * no lead id.
     */
    fun logComponentDismiss() {
        analyticsInterface.trackComponent(ComponentDismiss(), listOf(
            ComponentAttributes(null, AnalyticsUserAction.QUICK_REPLY_BOTTOM_SHEET.description)
        ))
    }
}
