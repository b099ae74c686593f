/*
 * Models an async result as loading, an error with its cause, or success with data.
 */
package com.obridex.androidmessaging.v2.core.ui.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface AsyncUiState<out T> {
    /**
     * Typed as Nothing so that, with the covariant T, this single object fits any AsyncUiState<T>.
     */
    object Loading : AsyncUiState<Nothing>
    data class Error(val cause: Throwable) : AsyncUiState<Nothing>
    data class Success<T>(val data: T) : AsyncUiState<T>
}
