/*
 * Stores each non-null Long as receiptTimeStamp, copying the mediator's current state or, while it
 * is still empty, initialState.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obridex.androidmessaging.view.state.MessagingViewState

internal class MediatorStateLongUpdater(
    private val mediator: MediatorLiveData<MessagingViewState>,
    private val initialState: MessagingViewState
) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        // A null Long is ignored, so this updater never clears a stored stamp.
        value?.let {
            mediator.value = mediator.value?.copy(receiptTimeStamp = it)
                ?: initialState.copy(receiptTimeStamp = it)
        }
    }
}
