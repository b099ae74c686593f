/*
 * Returns a coroutine dispatcher bound to the calling thread's Android looper, or Unconfined when
 * that thread has no looper.
 */
package com.twilio.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher

internal actual fun currentThreadDispatcher(): CoroutineDispatcher {
    val looper = Looper.myLooper()
    return if (looper == null) {
        Dispatchers.Unconfined
    } else {
        Handler(looper).asCoroutineDispatcher()
    }
}
