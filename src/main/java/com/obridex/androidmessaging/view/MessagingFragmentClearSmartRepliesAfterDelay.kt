/*
 * Waits 250 ms, then calls clearSmartReplies on the fragment.
 */
package com.obridex.androidmessaging.view

import kotlinx.coroutines.delay

internal suspend fun MessagingFragment.clearSmartRepliesAfterDelay() {
    delay(250L)
    clearSmartReplies()
}
