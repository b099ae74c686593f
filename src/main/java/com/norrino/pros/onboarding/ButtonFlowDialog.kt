/*
 * Groups a PushPermissionResultCallback, a BUTTON_FLOW value, a View and a nullable Dialog into
 * one holder, which OnboardingView2.showPushPermissionRequest takes as its argument.
 */
package com.norrino.pros.onboarding

import android.app.Dialog
import android.view.View

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.onboarding.pagetypehandlers.BUTTON_FLOW
import com.norrino.pros.onboarding.pagetypehandlers.PushPermissionResultCallback

@Instrumented
class ButtonFlowDialog(
    val callback: PushPermissionResultCallback,
    val buttonFlow: BUTTON_FLOW,
    val view: View,
    val dialog: Dialog?,
)
