/*
 * Passes a possibly null conversation sid to the view model's lazyInitMessageThreadManager.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

private class ConversationSidLazyInit(
    private val model: MessageThreadViewModel
) {
    suspend operator fun invoke(conversationSid: String?) {
        model.lazyInitMessageThreadManager(conversationSid)
    }
}
