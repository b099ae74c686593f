/*
 * Validates a typed phone number, assigns it as an SMS contact and reports each outcome to the
 * screen as one-off events. On creation it starts caching the SMS contact list, which
 * addPhoneNumber reads to reject numbers already present. addPhoneNumber runs validation, then the
 * duplicate check, then the assignment. Every result goes out through sendEvent.
 */
package com.norrino.pros.settings.notifications.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.model.ContactMethodType
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ContactAddNumberViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val spInfoManager: SpInfoManager,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event>
        get() = _events

    /**
     * Holds the latest SMS contacts. It starts empty, so a duplicate check made before the first
     * emission finds no match.
     */
    private val _contactInfoList = MutableStateFlow<List<SpContactInfoDTO>>(emptyList())

    init {
        // map is used only to store each emitted list. launchIn keeps collecting until
        // viewModelScope is cancelled.
        spInfoManager.getContactInfoFlow(ContactMethodType.SMS)
            .map {
                _contactInfoList.value = it
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun addPhoneNumber(text: String) {
        val phone = text.trim()
        // An empty validation result means the trimmed text passed. Any other result sends the
        // invalid-number error instead.
        if (PhoneNumberValidator.validatePhoneNumber(phone).isEmpty()) {
            val cleaned = PhoneNumberValidator.stripNonDigits(phone)

            // Prevent duplicates
            val alreadyExists = _contactInfoList.value.any { it.contactAddress == cleaned }
            // The check uses the digits-only form, so a stored contactAddress matches only if it
            // is kept in that same form.
            if (alreadyExists) {
                sendEvent(Event.ShowInlineError(resourceProvider.getString(R.string.contact_already_exists)))
                return
            }

            // Each result the flow emits produces one event: a failure shows the generic error,
            // and a success is tracked and then reported.
            spInfoManager.assignSmsFlow(cleaned)
                .map { result ->
                    if (result.isFailure) {
                        sendEvent(Event.ShowInlineError(resourceProvider.getString(R.string.default_error_message)))
                    } else {
                        analyticsInterface.trackClick(screenName, ADD_TEXT_NUMBER_SAVE)
                        sendEvent(Event.ShowSuccess)
                    }
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(Event.ShowInlineError(resourceProvider.getString(R.string.invalid_phone_number)))
        }
    }

    sealed class Event {
        /**
         * The message is private, so readers get it through getErrorMessageText.
         */
        data class ShowInlineError(private val errorMessages: String): Event() {
            fun getErrorMessageText(): String {
                return errorMessages
            }
        }

        data object ShowSuccess : Event()
    }

    /**
     * Each event is emitted in its own coroutine. With no replay or buffer, an event sent while
     * nothing collects events is dropped.
     */
    private fun sendEvent(event: Event) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    companion object {
        private const val ADD_TEXT_NUMBER_SAVE = "add text number save"
        private val screenName = AnalyticsScreenLocation.PUSH_NOTIFICATION.description
    }
}
