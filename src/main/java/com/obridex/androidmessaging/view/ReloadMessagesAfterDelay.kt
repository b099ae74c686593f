/*
 * Waits 800 ms, then asks the view model to reload messages.
 */
package com.obridex.androidmessaging.view

import kotlinx.coroutines.delay

internal suspend fun MessagingFragment.reloadMessagesAfterDelay() {
    delay(800L)
    viewModel.reloadMessages()
}
