/*
 * Implements PhoneCaller by turning a phone number into a tel: intent and handing it to a launcher
 * that the fragment registered. canCall and canDial check whether any installed activity resolves
 * the call or dial intent. placeCall and dialNumber use those checks before launching, and show an
 * error dialog when nothing resolves. callOrDial places a call when CALL_PHONE is granted and
 * falls back to the dialer otherwise. The launcher is registered in a property initializer, so the
 * provider must be constructed while the fragment still allows registration, before it is started.
 */
package com.norrino.pros.utilities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norrino.sharedcomponents.PhoneCaller
import com.norrino.sharedcomponents.R

/**
 * Places or dials phone calls through a launcher registered on the given fragment.
 */
class FragmentPhoneProvider(
    private val activity: ComponentActivity,
    fragment: Fragment
) : PhoneCaller {
    // The call result is not used.
    private val phoneLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    /**
     * PHONE_PREFIX is the tel: scheme prefix that every URI from buildIntent starts with.
     */
    companion object {
        const val PHONE_PREFIX = "tel:"
    }

    private fun showNoPhoneAppError() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(R.string.no_phone_app_error)
            .create()
            .show()
    }

    @CallSuper
    override fun placeCall(phoneNumber: String): Boolean {
        // If no app can handle the call, the error dialog is shown. If an app resolves but
        // CALL_PHONE is not granted, the method returns false without any dialog.
        if (canCall(phoneNumber)) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                phoneLauncher.launch(buildIntent(Intent.ACTION_CALL, phoneNumber))
                return true
            }
        } else {
            showNoPhoneAppError()
        }
        return false
    }

    override fun canDial(phoneNumber: String): Boolean {
        val intent = buildIntent(Intent.ACTION_DIAL, phoneNumber)
        return intent.resolveActivity(activity.packageManager) != null
    }

    @CallSuper
    override fun dialNumber(phoneNumber: String): Boolean {
        if (canDial(phoneNumber)) {
            phoneLauncher.launch(buildIntent(Intent.ACTION_DIAL, phoneNumber))
            return true
        }
        showNoPhoneAppError()
        return false
    }

    override fun canCall(phoneNumber: String): Boolean {
        val intent = buildIntent(Intent.ACTION_CALL, phoneNumber)
        return intent.resolveActivity(activity.packageManager) != null
    }

    /**
     * When permission is granted and no app can place the call, placeCall shows the error and this
     * method does not fall back to dialing.
     */
    override fun callOrDial(phoneNumber: String) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            placeCall(phoneNumber)
        } else {
            dialNumber(phoneNumber)
        }
    }

    /**
     * Builds a tel: intent, turning the short extension separator into a pause followed by an
     * encoded '#'.
     */
    fun buildIntent(type: String, phoneNumber: String): Intent {
        // For example, "555-123-4567 x 89" becomes tel:555-123-4567,%2389, because Uri.encode
        // turns '#' into %23.
        val phoneNumberUri =
            Uri.parse(PHONE_PREFIX + phoneNumber.replace(
                " x ",
                "," + Uri.encode("#")
            ))
        return Intent(type).setData(phoneNumberUri)
    }

}
