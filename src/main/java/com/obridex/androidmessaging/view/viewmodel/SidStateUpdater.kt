/*
 * Writes each sid into the mediator's state, copying initialState when the mediator has no value
 * yet, so the first sid still yields a full state.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obridex.androidmessaging.view.state.MessagingViewState

internal class SidStateUpdater(
    private val mediator: MediatorLiveData<MessagingViewState>,
    private val initialState: MessagingViewState
) : (String) -> Unit {
    override fun invoke(sid: String) {
        mediator.value = mediator.value?.copy(sid = sid) ?: initialState.copy(sid = sid)
    }
}
