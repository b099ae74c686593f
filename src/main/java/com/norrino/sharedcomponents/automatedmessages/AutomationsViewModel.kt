/*
 * Drives the automated welcome-message screen: it loads the opt-in status and the message
 * templates, keeps screen data in a StateFlow, and sends one-off outcomes through a SharedFlow of
 * Event values. setup combines the cached opt-in status with the template fetch and then flat-maps
 * into the stored automated message; job holds that collection so a later setup or cancelJob can
 * stop it. The write methods setCustomMessage, setOptInStatus and setTemplateMessage each launch a
 * repository flow in viewModelScope and either update state or emit Failure. The track methods
 * forward to automatedMessageLogger, and leadType is null here, so subclasses are expected to
 * supply it.
 */
package com.norrino.sharedcomponents.automatedmessages

import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageDto
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplate
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingRequestDto
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageLeadType
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

@SuppressWarnings("TooManyFunctions")
open class AutomationsViewModel(
    savedStateHandle: SavedStateHandle,
    private val automatedMessageRepo: AutomatedMessageRepository,
    internal val automatedMessageLogger: AutomatedMessageLogger,
    private val automatedMessageTagStyleUtil: PlaceholderHighlighter,

) : ViewModel() {
    /**
     * The ARG keys are read from SavedStateHandle when the object is built; MESSAGE_TYPE_WELCOME
     * is the message type id used for both the template fetch and the opt-in request.
     */
    companion object {
        const val ARG_SP_ID = "argSpId"
        const val ARG_SP_TIMEZONE = "argSpTimezone"
        const val MESSAGE_TYPE_WELCOME = 1L
    }

    /**
     * The events flow has no replay, so an Event emitted while nothing is collecting is dropped
     * rather than queued.
     */
    sealed class Event {
        object Idle : Event()
        object Reset : Event()
        object Refreshing : Event()
        object Success : Event()
        object Failure : Event()
        class ToastStyleChanged(val toastStyle: AngiToastStyle) : Event()
        class ToastStyleSelected(val toastStyle: AngiToastStyle) : Event()
        data class OptInSuccess(val on: Boolean, val toastType: AngiToastType, val toastStyle: AngiToastStyle) : Event()
    }

    /**
     * Although the fields are var, every update in this class replaces the whole state through
     * copy inside the StateFlow.
     */
    data class AutomatedMessageUiState(
        var isLoading: Boolean = true,
        var optedIn: Boolean = false,
        var template: AutomatedMessageTemplate? = null,
        var optInStatusExists: Boolean = false,
        var customText: String? = null,
        var isCustomizedEnabled: Boolean = false,
    ) {
        /**
         * Prefers the saved custom text, then the selected template's text; for example, with
         * customText null and a template text of "Hi" the result is "Hi", and with both null it is
         * "".
         */
        val displayCustomText: String
            get() = customText ?: template?.text ?: ""
    }

    var templates: List<AutomatedMessageTemplate>? = null
    var templateDropDowns: List<String>? = null
    var templateTexts: List<String>? = null
    /**
     * Falls back to 0L when the argument is missing, and that id is then sent in every repository
     * call.
     */
    var spId: Long = savedStateHandle[ARG_SP_ID] ?: 0L
    var spTimezone: String = savedStateHandle[ARG_SP_TIMEZONE] ?: ""

    /**
     * When a subclass returns false, toToastType gives SUCCESS for both on and off.
     */
    open val isDiffToastTypeEnabled: Boolean = true

    /**
     * While this is null, setCustomMessage does nothing and the opt-in request sends an empty lead
     * type.
     */
    open val leadType: AutomatedMessageLeadType? = null

    internal val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events

    internal val _uiState = MutableStateFlow(AutomatedMessageUiState())
    val uiState: StateFlow<AutomatedMessageUiState> = _uiState

    open val toastStyle: AngiToastStyle = AngiToastStyle.LIGHT

    open val customText: String
        get() = _uiState.value.displayCustomText

    /**
     * Holds the collection started by setup, so only the newest load stays active once the old one
     * is cancelled.
     */
    var job: Job? = null

    /**
     * onCompletion runs on normal end, error and cancellation alike, so isLoading is always
     * cleared whatever stops the flow.
     */
    private fun <T> Flow<T>.addLoading(showShimmer: Boolean = true) = onStart {
        _uiState.update { it.copy(isLoading = showShimmer) }
    }.onCompletion { _uiState.update { it.copy(isLoading = false) } }

    fun styleTagText(string: String): SpannableStringBuilder =
        automatedMessageTagStyleUtil.highlightPlaceholders(string)

    private fun fetchTemplates() =
        automatedMessageRepo.getAutomatedMessageTemplates(leadType, MESSAGE_TYPE_WELCOME)

    /**
     * Example: with the flag on, enabling gives SUCCESS and disabling gives ERROR; with the flag
     * off, both give SUCCESS.
     */
    internal fun toToastType(enabled: Boolean): AngiToastType = when {
        isDiffToastTypeEnabled -> if (enabled) {
            AngiToastType.SUCCESS
        } else {
            AngiToastType.ERROR
        }
        else -> AngiToastType.SUCCESS
    }

    fun setOptInEnabled(isEnabled: Boolean) {
        automatedMessageLogger.trackAutomationToggled(isEnabled)
    }

    fun trackScreenView() {
        automatedMessageLogger.trackScreenShown()
    }

    fun trackTemplateSelected(automatedMessage: AutomatedMessageTemplate) {
        automatedMessageLogger.trackDefaultTemplateSelected(automatedMessage)
    }

    fun trackTemplateSent() {
        automatedMessageLogger.trackTurnOnTapped()
    }

    fun trackTemplateChooser(isTempletChooser: Boolean) {
        automatedMessageLogger.trackTemplateChooserClosed(isTempletChooser)
    }

    fun trackTemplateCancelled() {
        automatedMessageLogger.trackTemplateChooserCancelled()
    }

    fun trackTemplateViewed(automatedMessage: AutomatedMessageTemplate) {
        automatedMessageLogger.trackTemplateDropdownTapped(automatedMessage)
    }

    fun trackPreviewShown() {
        automatedMessageLogger.trackChangeTemplateScreenShown()
    }

    fun trackCustomize() {
        automatedMessageLogger.trackCustomizeTapped()
    }

    fun trackEdit() {
        automatedMessageLogger.trackChangeTemplateTapped()
    }

    /**
     * Runs a full reload through setup, so the saved message and the opt-in state are fetched
     * again.
     */
    fun onSaveClicked() {
        automatedMessageLogger.trackCustomMessageSaved()
        setup()
    }

    fun cancelJob() {
        job?.cancel()
    }

    fun trackSave() = automatedMessageLogger.trackTemplateSaved()

    /**
     * Stores the text locally only after the repository reports success; on failure the earlier
     * customText stays and Failure is emitted.
     */
    fun setCustomMessage(text: String) {
        viewModelScope.launch {
            leadType?.let { automatedMessageLeadType ->
                automatedMessageRepo.sendLeadMessage(spId, text, automatedMessageLeadType)
                    .map { result ->
                        if (result.isSuccess) {
                            _uiState.update { it.copy(customText = text) }
                        } else {
                            _events.emit(Event.Failure)
                        }
                    }
                    .addLoading()
                    .launchIn(this)
            }
        }
    }

    /**
     * Unlike the other writes, this flow is not wrapped in addLoading, so the loading flag does
     * not change while it runs.
     */
    fun setOptInStatus(enabled: Boolean) {
        val optInResponse = AutomatedMessageSettingRequestDto(
            optedIn = enabled,
            messageTypeId = MESSAGE_TYPE_WELCOME,
            leadType = leadType?.type ?: "",
            serviceProviderId = spId
        )

        viewModelScope.launch {
            automatedMessageRepo.createAutomatedMessage(
                spId,
                optInResponse,
                true
            ).map { result ->
                if (result.isSuccess) {
                    // The event carries the new state, a toast type taken from toToastType, and
                    // the current toastStyle, so the screen can word and colour its toast.
                    _events.emit(Event.OptInSuccess(enabled, toToastType(enabled), toastStyle))
                } else {
                    _events.emit(Event.Failure)
                }
            }
                .launchIn(this)
        }
    }

    fun setSelectedTemplate(position: Int) {
        viewModelScope.launch {
            // Position must be a valid index into templates; if templates has not loaded yet, the
            // selection becomes null.
            _uiState.emit(_uiState.value.copy(template = templates?.get(position)))
        }
    }

    fun setTemplateMessage() {
        // Does nothing when no template is selected. Otherwise it sends the template's text,
        // falling back to the first template text and then to "".
        viewModelScope.launch {
            val selectedTemplate = _uiState.value.template
            if (selectedTemplate != null) {
                automatedMessageRepo.updateLeadMessage(
                    spId,
                    selectedTemplate.text ?: templateTexts?.get(0) ?: "",
                    leadType,
                    selectedTemplate.id
                ).map { result ->
                    if (result.isSuccess) {
                        // Clearing customText makes displayCustomText show the template text
                        // again.
                        _uiState.update { it.copy(template = selectedTemplate, customText = null) }
                    } else {
                        _events.emit(Event.Failure)
                    }
                }
                    .launchIn(this)
            }
        }
    }

    fun setup() {
        job?.cancel()
        // combine runs the lambda each time either source emits, using the latest value of each,
        // and the Flow it returns is passed on to flatMapMerge.
        job = automatedMessageRepo.getCachedOptInStatusV1(spId, leadType?.type).combine(
            fetchTemplates()
        ) { optInStatus, templateResult ->
            _uiState.update {
                it.copy(isLoading = true)
            }
            if (templateResult.isSuccess) {
                // templateDropDowns and templateTexts are built by index from the same list, so
                // position n in each refers to templates[n]; a null title or text becomes "".
                templates = templateResult.getOrNull()?.templates
                templateDropDowns = templates?.map { it.title ?: "" }
                templateTexts = templates?.map { it.text ?: "" }
                _events.emit(Event.Success)
            } else {
                _events.emit(Event.Failure)
            }
            // Get opt in status
            if (optInStatus.isSuccess) {
                // Only the newLeads setting is read; when it is absent, optedIn comes out from
                // isOn with a null status and optInStatusExists becomes false.
                val newLeadAutomatedMessageSetting =
                    optInStatus.getOrNull()?.newLeads
                val isOptedIn =
                    AutomatedMessageStatus.isOn(newLeadAutomatedMessageSetting?.status)
                _uiState.update {
                    it.copy(
                        optedIn = isOptedIn,
                        optInStatusExists = newLeadAutomatedMessageSetting != null,
                        isCustomizedEnabled = true,
                    )
                }
                // The stored message is fetched only after a successful status call; this Flow
                // becomes the input for the next stage.
                automatedMessageRepo.getAutomatedMessage(spId, leadType)
            } else {
                // A 404 means no setting is stored yet, so optInStatusExists is cleared; other
                // failures leave that flag as it was.
                if ((optInStatus.exceptionOrNull() as? HttpException)?.code() == 404) {
                    _uiState.emit(_uiState.value.copy(optInStatusExists = false))
                }
                // When opt-in call fails defaults to not optedIn
                _uiState.update { it.copy(optedIn = false) }
                // An empty Flow makes the stage below emit nothing for this combination.
                emptyFlow<Result<AutomatedMessageDto>>()
            }
        }.flatMapMerge { result ->
            _uiState.update {
                // Loading ends as soon as each combined result arrives, before the message fetch
                // completes.
                it.copy(isLoading = false)
            }
            // Only failed message results produce an event; successful results are discarded here.
            result.map { messageResult ->
                if (messageResult.isFailure) {
                    _events.emit(Event.Failure)
                }
            }
        }
            // Swallow errors so they don't reach viewModelScope
            .catch { }
            .addLoading()
            .launchIn(viewModelScope)
    }
}
