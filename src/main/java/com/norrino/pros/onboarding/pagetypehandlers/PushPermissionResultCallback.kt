/*
 * Callback contract reporting whether a push permission request made through a ButtonFlowDialog
 * was granted.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.onboarding.ButtonFlowDialog

@Instrumented
interface PushPermissionResultCallback {
    fun onPermissionResult(pushPermissionRequestCallbackObject: ButtonFlowDialog, permissionGranted: Boolean)


}
