/*
 * Copies each non-null Pro.Rating into currentRating of the mediator's state, falling back to
 * initialState for the other fields when the mediator has no value.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.view.state.MessagingViewState

internal class MediatorStateRatingUpdater(
    private val mediator: MediatorLiveData<MessagingViewState>,
    private val initialState: MessagingViewState
) : (Pro.Rating?) -> Unit {
    override fun invoke(value: Pro.Rating?) {
        // Null ratings are skipped.
        value?.let {
            mediator.value = mediator.value?.copy(currentRating = it)
                ?: initialState.copy(currentRating = it)
        }
    }
}
