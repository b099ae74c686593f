/*
 * Logs the project-details tap with the conversation SID, then emits an event to navigate to
 * project details. The same srOid is the logged request ID and the navigation target.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent

private suspend fun MessageThreadViewModel.emitProjectDetails(srOid: String, conversationSid: String) {
    logger.logSeeProjectDetailsTapped(
        alfieRequestId = srOid,
        conversationSid = conversationSid
    )
    _events.emit(MessageThreadEvent.NavigateToProjectDetails(srOid))
}
