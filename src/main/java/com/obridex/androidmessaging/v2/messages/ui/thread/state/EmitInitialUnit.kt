/*
 * Sends a single Unit value to the receiving flow collector.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.emitInitialUnit() {
    emit(Unit)
}
