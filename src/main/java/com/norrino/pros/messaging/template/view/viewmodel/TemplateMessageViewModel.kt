/*
 * Drives a send-message screen prefilled from a template and adds analytics for viewing, sending
 * and discarding it. The template is read lazily from saved state under TEMPLATE_MESSAGE_KEY, and
 * its title picks the screen location that every screen event is reported under. Creating the view
 * model launches a screen-view log. sendMessage and discardMessage each record a click event
 * carrying the template title, then a screen action on the IO dispatcher.
 */
package com.norrino.pros.messaging.template.view.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TemplateMessageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : SendMessageViewModel(
    titleRes = R.string.template_message_title,
    subtitleRes = R.string.template_message_subtitle,
    savedStateHandle = savedStateHandle,
    resourceProvider = resourceProvider
) {

    /**
     * Null when nothing is stored under the key; the location then falls back to
     * TEMPLATE_MESSAGE_UNKNOWN and click entities carry a null title.
     */
    val template by lazy {
        savedStateHandle.get<CommTemplate>(TEMPLATE_MESSAGE_KEY)
    }

    /**
     * Resolved once, on the first log call, from the already read template title.
     */
    val analyticsActivityLocation by lazy {
        resolveActivityLocation()
    }

    init {
        viewModelScope.launch {
            logTemplateMessageViewed()
        }
    }

    // Maps the template's title to the analytics screen it is reported under.
    private fun resolveActivityLocation(): AnalyticsScreenLocation {
        // Matching is exact on the whole string, so any other wording, casing or a null title
        // gives UNKNOWN.
        return when (template?.title) {
            "Inform a Customer You Are Running Late" -> AnalyticsScreenLocation.TEMPLATE_MESSAGE_RUNNING_LATE
            "Thank a Customer for Their Consideration" -> AnalyticsScreenLocation.TEMPLATE_MESSAGE_THANKS
            "Ask a Customer if They've Made a Hiring Decision" -> AnalyticsScreenLocation.TEMPLATE_MESSAGE_HIRING_DECISION
            "Contact a Customer You Can't Reach" -> AnalyticsScreenLocation.TEMPLATE_MESSAGE_CANT_REACH
            else -> AnalyticsScreenLocation.TEMPLATE_MESSAGE_UNKNOWN
        }
    }

    override fun discardMessage() {
        viewModelScope.launch {
            analyticsInterface.trackSnowplowEvent(
                event = MobileItemClick(clickDescription = AnalyticsUserAction.MESSAGE_TEMPLATE_CTA_TAPPED.description),
                entities = listOf(
                    ComponentAttributes(
                        AnalyticsUserAction.NO_THANKS.description,
                        template?.title
                    )
                )
            )
            // Runs in the same coroutine, so the cancel action is logged only after the click
            // event call returns.
            cancelMessageLog()
        }
    }

    override fun sendMessage() {
        viewModelScope.launch {
            template?.body?.let {
                // For example, body "Running late" against the current text "Running late by 10
                // min" logs an edit. The edit is logged before the send click; nothing is logged
                // here when the template or its body is null.
                if (messageFlow.value != it) {
                    logEdited()
                }
            }
            analyticsInterface.trackSnowplowEvent(
                event = MobileItemClick(clickDescription = AnalyticsUserAction.MESSAGE_TEMPLATE_CTA_TAPPED.description),
                entities = listOf(
                    ComponentAttributes(
                        AnalyticsUserAction.SEND.description,
                        template?.title
                    )
                )
            )
            logSent()
        }
    }

    private suspend fun logAction(
        action: AnalyticsUserAction
    ) = withContext(dispatcherProvider.io) {
        analyticsInterface.trackScreenEvent(
            analyticsActivityLocation.description,
            action.description
        )
    }

    private suspend fun cancelMessageLog() {
        logAction(AnalyticsUserAction.TEMPLATE_MESSAGE_CANCELED)
    }

    private suspend fun logEdited() {
        logAction(AnalyticsUserAction.TEMPLATE_MESSAGE_EDITED)
    }

    private suspend fun logSent() {
        logAction(AnalyticsUserAction.TEMPLATE_MESSAGE_SENT)
    }

    suspend fun logTemplateMessageViewed() = withContext(dispatcherProvider.io) {
        analyticsInterface.trackScreenView(analyticsActivityLocation.description)
    }

    companion object {
        /**
         * Key the screen's arguments must use in saved state to supply the template.
         */
        const val TEMPLATE_MESSAGE_KEY = "template_message"
    }
}
