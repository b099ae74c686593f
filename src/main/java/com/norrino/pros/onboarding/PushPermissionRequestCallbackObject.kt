/*
 * Holds what a push-permission request needs to report back: the callback, the button flow that
 * started it, and the related view and optional dialog.
 */
package com.norrino.pros.onboarding

import android.app.Dialog
import android.view.View
import com.norrino.pros.onboarding.pagetypehandlers.BUTTON_FLOW
import com.norrino.pros.onboarding.pagetypehandlers.PushPermissionRequestCallback

class PushPermissionRequestCallbackObject(val callback: PushPermissionRequestCallback,
                                          val buttonFlow: BUTTON_FLOW,
                                          val view: View,
                                          val dialog: Dialog?) {

}
