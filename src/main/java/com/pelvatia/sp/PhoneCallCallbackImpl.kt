package com.pelvatia.sp

import android.app.Activity
import android.widget.Toast
import com.norrino.sharedcomponents.PhoneCallCallback

/** Tells the user, on [activity], when a call cannot be placed for want of the phone permission. */
class PhoneCallCallbackImpl(private val activity: Activity) : PhoneCallCallback {

    override fun phonePermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            Toast.makeText(activity, R.string.spa_phone_permission_denied, Toast.LENGTH_LONG).show()
        }
    }

    override fun phonePermissionRequested() {}
}
