/*
 * Flags an error by setting the view model's errors state to true; this action never clears it.
 */
package com.obridex.androidmessaging.view.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Action to handle error loading
 */
internal class ErrorLoadingAction(private val viewModel: MessagingViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._hasErrors.value = true
    }
}
