/*
 * Sets isSpecSheetVisVisible from each non-null Boolean; the rest of the state comes from the
 * mediator's current value, or from initialState before any is set.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obridex.androidmessaging.view.state.MessagingViewState

internal class MediatorStateBooleanUpdater5(
    private val mediator: MediatorLiveData<MessagingViewState>,
    private val initialState: MessagingViewState
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        value?.let {
            // Assigning value notifies the mediator's active observers and must happen on the main
            // thread.
            mediator.value = mediator.value?.copy(isSpecSheetVisVisible = it)
                ?: initialState.copy(isSpecSheetVisVisible = it)
        }
    }
}
