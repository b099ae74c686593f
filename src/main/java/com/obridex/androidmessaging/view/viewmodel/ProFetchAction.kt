/*
 * Wraps the pro lookup for one event ID in a ProRatingFlow, so each result updates rating and task
 * ID.
 */
package com.obridex.androidmessaging.view.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Action to handle pro fetch
 */
internal class ProFetchAction(
    private val viewModel: MessagingViewModel,
    private val scope: CoroutineScope
) {
    /**
     * When isAlSp is true the ID is prefixed, so "42" becomes "al_42"; a null getProsUseCase
     * yields an empty flow.
     */
    suspend operator fun invoke(event: String): Flow<Unit> =
        ((if (!viewModel.isAlSp) event else null) ?: "al_$event").let { id ->
            viewModel
                .getProsUseCase
                ?.invoke(listOf(id))
                ?.let { ProRatingFlow(it, viewModel, scope, id) }
                ?: flowOf()
        }
}
