/*
 * Sends a one-shot close signal: onClose launches in viewModelScope and emits TooSlowEvent.Close
 * into a shared flow that the screen collects through event.
 */
package com.norrino.pros.opportunityleads.too_slow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
@Instrumented
class OpportunityLeadTooSlowViewModel @Inject constructor() : ViewModel() {

    /**
     * A default MutableSharedFlow has no replay and no buffer, so a Close emitted while nothing is
     * collecting is dropped.
     */
    private val _event = MutableSharedFlow<TooSlowEvent>()
    val event: SharedFlow<TooSlowEvent> = _event.asSharedFlow()

    fun onClose() {
        viewModelScope.launch {
            _event.emit(TooSlowEvent.Close)
        }
    }
}
