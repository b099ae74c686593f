/*
 * Singleton bus: postEvent emits phone call events into a shared flow from a coroutine on the
 * injected scope, so callers never suspend.
 */
package com.norrino.pros.app

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Singleton
class PhoneCallObserverEventEmitter @Inject constructor(
    private val coroutineScope: CoroutineScope
) {
    /**
     * No replay or buffer: events posted while nothing is collecting are dropped.
     */
    private val _phoneCallObserverEvent = MutableSharedFlow<PhoneCallEvent>()
    val phoneCallObserverEvent: SharedFlow<PhoneCallEvent> = _phoneCallObserverEvent.asSharedFlow()

    fun postEvent(event: PhoneCallEvent) {
        coroutineScope.launch {
            _phoneCallObserverEvent.emit(event)
        }
    }
}
