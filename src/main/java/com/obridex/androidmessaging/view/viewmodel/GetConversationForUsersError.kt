/*
 * Failure handler for the conversation lookup: logs the error through the view model's logger and
 * Timber, then sets _hasErrors to true.
 */
package com.obridex.androidmessaging.view.viewmodel

import timber.log.Timber

internal class GetConversationForUsersError(private val viewModel: MessagingViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.logErrorLoading("Error getting conversations for user : ${error.message}")
        Timber.e(error, "Error getting conversations for user")
        viewModel._hasErrors.value = true
    }

}
