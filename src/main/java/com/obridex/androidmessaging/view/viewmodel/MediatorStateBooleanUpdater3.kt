/*
 * Applies each non-null Boolean to isScheduleVisVisible in the mediator's state, copying the
 * current value or, when it holds none yet, initialState.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obridex.androidmessaging.view.state.MessagingViewState

internal class MediatorStateBooleanUpdater3(
    private val mediator: MediatorLiveData<MessagingViewState>,
    private val initialState: MessagingViewState
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Null is dropped without notifying observers.
        value?.let {
            mediator.value = mediator.value?.copy(isScheduleVisVisible = it)
                ?: initialState.copy(isScheduleVisVisible = it)
        }
    }
}
