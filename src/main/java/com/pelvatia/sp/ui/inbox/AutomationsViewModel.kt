/*
 * Backs the inbox automations screen for a given spId: it reads and toggles the opt-in to
 * automated messages, loads and saves the chosen message template, and forwards UI actions to the
 * logger. Each repo call returns a flow of Result values that is mapped into updates of uiState,
 * events or the selected index. addLoading wraps every such flow so events reads Loading while it
 * runs. Template labels and texts come from context strings in enum order, and the selected index
 * is shared by the dropdown lists, the enum values and setAutomatedMessage.
 */
package com.pelvatia.sp.ui.inbox

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageLogger
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageRepo
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AutomationsViewModel(
    private val automatedMessageRepo: AutomatedMessageRepo,
    private val context: Context,
    private val automatedMessageLogger: AutomatedMessageLogger
) : ViewModel() {

    /**
     * Result and loading signals for the screen; they travel through one StateFlow, so only the
     * latest one is held, not a queue.
     */
    sealed class AutomationsEvent {
        object ErrorOptingIn : AutomationsEvent()
        object Loading : AutomationsEvent()
        object NotLoading : AutomationsEvent()

        data class OptInSuccess(val on: Boolean) : AutomationsEvent()

        object ErrorGettingMessage : AutomationsEvent()
        object ErrorSettingMessage : AutomationsEvent()
        object MessageSet : AutomationsEvent()
    }

    /**
     * Starts as Loading, so a collector sees a loading state before any repo call has begun.
     */
    private val _events = MutableStateFlow<AutomationsEvent>(AutomationsEvent.Loading)
    val events: StateFlow<AutomationsEvent> = _events

    /**
     * One index used for templateDropDowns, templateTexts and AutomatedMessageTemplate.values()
     * alike; it starts at the first template.
     */
    private val _selectedTemplateFlow = MutableStateFlow<Int>(0)
    val selectedTemplateFlow: StateFlow<Int> = _selectedTemplateFlow

    // Dropdown label and message text for each template, in enum order
    private val templates: Map<AutomatedMessageTemplate, Pair<String, String>> by lazy {
        buildMap {
            AutomatedMessageTemplate.values().forEach {
                this.put(
                    it, Pair(
                        context.getString(it.dropdownStringId),
                        context.getString(it.textStringId)
                    )
                )
            }
        }
    }

    /**
     * Reading templates here builds the lazy map during construction; buildMap keeps insertion
     * order, so position i in both lists matches values()[i].
     */
    val templateDropDowns: List<String> = templates.values.map { it.first }

    val templateTexts: List<String> = templates.values.map { it.second }

    /**
     * Set on the first result of getOptInStatus, whether it succeeded or failed.
     */
    var hasFetchedOptInStatus = false

    /**
     * Although the fields are var, updates go through copy so the StateFlow receives a new,
     * unequal value and notifies collectors.
     */
    data class AutomatedMessageUiState(
        var optedIn: Boolean = false,
        var automatedMessage: AutomatedMessageTemplate = AutomatedMessageTemplate.ASK_LEAD_QUESTIONS
    )

    private val _uiState = MutableStateFlow(AutomatedMessageUiState())
    val uiState: StateFlow<AutomatedMessageUiState> = _uiState

    fun onViewCreated() {
        automatedMessageLogger.onAutomatedMessageTabShown()
    }

    fun getOptInStatus(spId: Long) {
        viewModelScope.launch {
            automatedMessageRepo.getOptInStatus(spId).map {
                hasFetchedOptInStatus = true
                // A success carrying null counts as not opted in.
                if (it.isSuccess) {
                    _uiState.emit(
                        _uiState.value.copy(
                            optedIn = it.getOrNull() ?: false
                        )
                    )
                } else {
                    _uiState.emit(
                        _uiState.value.copy(
                            optedIn = false
                        )
                    )
                }
            }.addLoading().launchIn(this)
        }
    }

    fun setOptInStatus(spId: Long, enabled: Boolean) {
        viewModelScope.launch {
            // On failure optedIn is set to !enabled, the state before the toggle; for example, a
            // failed request to turn on leaves optedIn false and sends ErrorOptingIn.
            automatedMessageRepo.optIn(spId, enabled).map {
                if (it.isSuccess) {
                    automatedMessageLogger.onAutomatedMessageToggled(enabled)
                    _uiState.emit(
                        _uiState.value.copy(
                            optedIn = enabled
                        )
                    )
                    _events.emit(AutomationsEvent.OptInSuccess(enabled))
                } else {
                    _uiState.emit(
                        _uiState.value.copy(
                            optedIn = !enabled
                        )
                    )
                    _events.emit(AutomationsEvent.ErrorOptingIn)
                }
            }.addLoading().launchIn(this)
        }
    }

    fun setSelectedTemplate(position: Int) {
        // Emitting a position equal to the current value does not notify collectors, because a
        // StateFlow skips equal values.
        viewModelScope.launch {
            _selectedTemplateFlow.emit(position)
        }
    }

    fun getAutomatedMessage(spId: Long) {
        viewModelScope.launch {
            automatedMessageRepo.getAutomatedMessage(spId).map {
                if (it.isSuccess) {
                    val result = it.getOrNull()
                    // The stored message is matched against the localized template texts; a
                    // message equal to none of them makes the map step yield null, leaving uiState
                    // and the selection unchanged and sending no error event.
                    val filteredTemplate =
                        templates.filter { it.value.second == result }
                    val template = filteredTemplate.keys.firstOrNull() ?: return@map null

                    _uiState.emit(
                        _uiState.value.copy(
                            automatedMessage = template
                        )
                    )

                    // Key order is enum order, so this index is also the dropdown position.
                    val index = templates.keys.indexOf(template)
                    // Only update the selection when the template was found and differs from the current one
                    if (index != -1 && index != _selectedTemplateFlow.value) {
                        // setSelectedTemplate launches its own coroutine, so the selection changes
                        // after this block rather than inside it.
                        setSelectedTemplate(index)
                    }
                    // Both branches only have side effects, and launchIn discards the mapped
                    // values.
                    Unit
                } else {
                    _events.emit(AutomationsEvent.ErrorGettingMessage)
                }
            }.addLoading().launchIn(this)
        }
    }

    fun setAutomatedMessage(spId: Long) {
        viewModelScope.launch {
            automatedMessageRepo.setAutomatedMessage(
                spId,
                templateTexts[_selectedTemplateFlow.value]
            ).map {
                if (it.isSuccess) {
                    _events.emit(AutomationsEvent.MessageSet)
                    // The selection is read again here, when the result arrives, to pick the
                    // template stored in uiState and logged.
                    val template = AutomatedMessageTemplate.values()[_selectedTemplateFlow.value]
                    _uiState.emit(
                        _uiState.value.copy(
                            automatedMessage = template
                        )
                    )
                    automatedMessageLogger.onTemplateSaved(template)
                } else {
                    _events.emit(AutomationsEvent.ErrorSettingMessage)
                }
            }.addLoading().launchIn(this)
        }
    }

    /**
     * This method and the handlers below only pass UI actions to the logger and change no state.
     */
    fun onDefaultTemplateUsed(automatedMessage: AutomatedMessageTemplate) {
        automatedMessageLogger.onDefaultTemplate(automatedMessage)
    }

    fun onChangeTemplateButtonTapped() {
        automatedMessageLogger.onChangeTemplateTapped()
    }

    fun onTemplateModalCanceled() {
        automatedMessageLogger.onTemplateModalCancelTapped()
    }

    fun onTemplateModalDismissed() {
        automatedMessageLogger.onTemplateModalDismissTapped()
    }

    fun onUseAutomationTapped() {
        automatedMessageLogger.onUseAutomationTapped()
    }

    fun onTemplateModalDropdownTapped(automatedMessage: AutomatedMessageTemplate) {
        automatedMessageLogger.onTemplateModalDropdownTapped(automatedMessage)
    }

    /**
     * Loading is sent before the repo flow starts, and NotLoading replaces Loading when it ends,
     * whether it completes, fails or is cancelled, so a result event sent meanwhile is kept.
     * Because events is a StateFlow, collectors see only the
     * latest value, and an event equal to the current one is not sent again.
     */
    private fun <T> Flow<T>.addLoading(): Flow<T> {
        return this.onStart {
            _events.emit(AutomationsEvent.Loading)
        }.onCompletion {
            _events.compareAndSet(AutomationsEvent.Loading, AutomationsEvent.NotLoading)
        }
    }
}
