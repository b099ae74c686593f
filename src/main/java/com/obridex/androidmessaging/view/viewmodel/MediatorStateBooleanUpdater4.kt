/*
 * Writes each non-null Boolean into isFunnelVisVisible of the mediator's state, keeping the other
 * fields from its current value, or from initialState if it is empty.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obridex.androidmessaging.view.state.MessagingViewState

internal class MediatorStateBooleanUpdater4(
    private val mediator: MediatorLiveData<MessagingViewState>,
    private val initialState: MessagingViewState
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Null leaves the state unchanged.
        value?.let {
            mediator.value = mediator.value?.copy(isFunnelVisVisible = it)
                ?: initialState.copy(isFunnelVisVisible = it)
        }
    }
}
