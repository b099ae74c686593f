/*
 * Logs a see-project-details tap with the service request, conversation and current participant
 * ids, then emits navigation to that request's project details.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Logs the tap on the project details of a given service request and
 * navigates to them.
 */
private class ProjectDetailsNavigation(
    private val model: MessageThreadViewModel,
    private val srOid: String,
    private val conversationSid: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until the participant flow emits, and a null participant is logged as
        // an empty string.
        model.currentParticipantSid.first().orEmpty().let {
            model.log(MessageThreadAnalyticsEvent.SeeProjectDetailsTapped(srOid, conversationSid, it))
        }
        model._events.emit(MessageThreadEvent.NavigateToProjectDetails(srOid))
    }
}
