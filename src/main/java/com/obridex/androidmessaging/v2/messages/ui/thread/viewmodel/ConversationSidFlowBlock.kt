/*
 * Holds a flow body that emits one Unit and then completes.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private object ConversationSidFlowBlock {

    suspend operator fun FlowCollector<Unit>.invoke() = emit(Unit)
}
