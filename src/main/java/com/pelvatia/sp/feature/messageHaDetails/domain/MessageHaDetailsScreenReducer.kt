/*
 * Computes the next details screen state from an action; unmatched action types return the state
 * unchanged.
 */
package com.pelvatia.sp.feature.messageHaDetails.domain

fun reduceMessageHaDetailsScreenState(state: MessageHaDetailsScreenState,
                                      action: Any): MessageHaDetailsScreenState {
    // Navigation builds a fresh state, so quickReply resets to null; opening the quick-reply
    // dialog clears it too.
    return when (action) {
        is ToMessageHaDetailsScreen ->
            MessageHaDetailsScreenState(action.recipientId, action.recipientName, action.leadId, action.messageThread, newMessage = action.newMessage)
        is ToMessageHaQuickReplyDialog ->
            state.copy(quickReply = null)
        is QuickReplyOptionSelected ->
            state.copy(quickReply = action.quickReply)
        is UpdateMessageHaHeader ->
            state.copy(recipientName = action.header)
        else -> state
    }
}
