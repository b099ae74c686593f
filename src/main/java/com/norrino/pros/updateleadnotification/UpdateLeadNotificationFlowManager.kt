/*
 * Signals lead updates: each notifyUpdate call starts a coroutine on the main dispatcher that
 * waits 500 ms and then emits 1 through event.
 */
package com.norrino.pros.updateleadnotification

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

@Singleton
class UpdateLeadNotificationFlowManager @Inject constructor() {

    /**
     * With no replay or buffer, emit waits for every current collector, and a collector that
     * subscribes later misses earlier signals.
     */
    private val _event = MutableSharedFlow<Int>()

    val event = _event.asSharedFlow()

    fun notifyUpdate() {
        // Each call gets its own new scope, so three quick calls give three separate emissions.
        CoroutineScope(Dispatchers.Main).launch {
            delay(TimeUnit.MILLISECONDS.toMillis(500))
            _event.emit(1)
        }
    }
}
