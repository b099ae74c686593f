/*
 * Picks PendingIntent flags by API level. On Android 12 (S) and above it adds FLAG_MUTABLE or
 * FLAG_IMMUTABLE, which apps targeting S must specify. Mutable intents pair with UPDATE_CURRENT
 * and immutable ones with CANCEL_CURRENT.
 */
package com.norrino.pros.notification

import android.app.PendingIntent
import android.os.Build
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object PendingIntentFlags {

  fun pendingIntentFlags(isMutable: Boolean = false): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      if (isMutable) {
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      } else {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
      }

    } else {
      if (isMutable) {
        PendingIntent.FLAG_UPDATE_CURRENT
      } else {
        PendingIntent.FLAG_CANCEL_CURRENT
      }
    }
  }
}
