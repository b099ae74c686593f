/*
 * Builds a cold flow that waits 500 ms, then emits Unit once.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

private fun minimumTimer() = flow {
    delay(500)
    emit(Unit)
}
