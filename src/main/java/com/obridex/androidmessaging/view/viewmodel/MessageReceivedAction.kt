/*
 * When a message arrives, emits a single event that invalidates existing smart replies; no other
 * view model state is touched.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.view.state.MessagingViewEvent
import com.obridex.androidmessaging.view.utils.emit
import kotlinx.coroutines.CoroutineScope

/**
 * Action to handle message received
 */
internal class MessageReceivedAction(private val viewModel: MessagingViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._events.emit(MessagingViewEvent.SmartRepliesInvalidated)
    }

}
