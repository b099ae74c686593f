/*
 * Callback for a permission request that reports either a granted-or-denied result or a dismissal.
 */
package com.norrino.sharedcomponents

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface PermissionResultListener {
  fun onPermissionResult(isGranted: Boolean)
  fun onPermissionDismissed()
}
