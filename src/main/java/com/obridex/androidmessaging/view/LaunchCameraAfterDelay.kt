/*
 * Waits 300 ms, then calls launchCamera on the fragment.
 */
package com.obridex.androidmessaging.view

import kotlinx.coroutines.delay

internal suspend fun MessagingFragment.launchCameraAfterDelay() {
    delay(300L)
    launchCamera()
}
