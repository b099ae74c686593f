/*
 * Waits two seconds after a client shutdown, then calls onViewCreated on the view model.
 */
package com.obridex.androidmessaging.view.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Action to handle client shutdown
 */
internal class ClientShutdownAction(
    private val viewModel: MessagingViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(2000)
        viewModel.onViewCreated()
    }

}
