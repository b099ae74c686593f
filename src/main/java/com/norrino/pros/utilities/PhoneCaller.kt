/*
 * Starts a phone call or opens the dialer for a number through an activity result launcher, and
 * shows an error dialog when no app can take the intent. callOrDial places a direct call when
 * CALL_PHONE is granted and opens the dialer otherwise. Both paths build a tel: intent with
 * buildDialIntent and check that it resolves before launching.
 */
package com.norrino.pros.utilities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.norrino.sharedcomponents.R

class PhoneCaller(private val context: Context, private val phoneLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {

    fun canPlaceCall(phoneNumber: String): Boolean = buildDialIntent(Intent.ACTION_CALL, phoneNumber).resolveActivity(context.packageManager) != null
    fun canDial(phoneNumber: String): Boolean = buildDialIntent(Intent.ACTION_DIAL, phoneNumber).resolveActivity(context.packageManager) != null

    fun buildDialIntent(action: String, phoneNumber: String): Intent {
        // Only the exact " x " with spaces on both sides is rewritten. For example, "555 1234 x
        // 89" becomes "tel:555 1234,%2389", because Uri.encode turns "#" into "%23"; other
        // extension forms stay as they are.
        val phoneUri = Uri.parse("tel:" + phoneNumber.replace(" x ", "," + Uri.encode("#")))
        return Intent(action).setData(phoneUri)
    }

    fun showNoPhoneAppError() {
        AlertDialog.Builder(context)
            .setTitle(R.string.error)
            .setMessage(R.string.no_phone_app_error)
            .create()
            .show()
    }

    fun callOrDial(phoneNumber: String) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            call(phoneNumber)
        } else {
            dial(phoneNumber)
        }
    }

    fun dial(phoneNumber: String): Boolean {
        return if (canDial(phoneNumber)) {
            phoneLauncher.launch(buildDialIntent(Intent.ACTION_DIAL, phoneNumber))
            true
        } else {
            showNoPhoneAppError()
            false
        }
    }

    fun call(phoneNumber: String): Boolean {
        return if (canPlaceCall(phoneNumber)) {
            // Without CALL_PHONE this returns false and shows no dialog, unlike the case where no
            // app resolves.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                phoneLauncher.launch(buildDialIntent(Intent.ACTION_CALL, phoneNumber))
                true
            } else {
                false
            }
        } else {
            showNoPhoneAppError()
            false
        }
    }
}
