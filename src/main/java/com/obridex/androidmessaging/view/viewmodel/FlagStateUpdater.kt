/*
 * Ignores null flags and writes each non-null flag into the mediator's state as digestDelete,
 * copying initialState instead when the mediator holds no value yet.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obridex.androidmessaging.view.state.MessagingViewState

internal class FlagStateUpdater(
    private val mediator: MediatorLiveData<MessagingViewState>,
    private val initialState: MessagingViewState
) : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        flag?.let {
            mediator.value = mediator.value?.copy(digestDelete = it)
                ?: initialState.copy(digestDelete = it)
        }
    }
}
