/*
 * Returns the current Unix time in whole seconds, using java.time on API 26 and up and millisecond
 * division below that.
 */
package com.belnomex.unified.utility

import android.os.Build

import java.time.Instant

import javax.inject.Inject

class TimeUtility @Inject constructor() {

    fun getCurrentTimeInSeconds(): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Instant.now().epochSecond
        } else {
            System.currentTimeMillis() / 1000
        }
    }
}
