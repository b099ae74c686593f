package com.norrino.sharedcomponents

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

/**
 * The default phone provider, used to provide encapsulation of "calling"
 */
open class DefaultPhoneProvider(
    private val activity: ComponentActivity,
    val onPhoneCallReturned: (result: ActivityResult) -> Unit = { }
) : PhoneProvider {

    /**
     * The phone call [ActivityResultLauncher], forwarding its results to [onPhoneCallReturned]
     */
    val phoneLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPhoneCallReturned(result)
        }

    /**
     * Start a phone call to [phoneNumber]
     *
     * If the call permission is already granted we call, otherwise we open the dialer
     */
    override fun startCall(phoneNumber: String) {
        // Dial without permission, because ACTION_DIAL needs none and the user still places the
        // call.
        if (
            ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.CALL_PHONE
            ) == PERMISSION_GRANTED
        ) {
            startPhoneCallActivity(phoneNumber)
        } else {
            startDialerActivity(phoneNumber)
        }
    }

    /**
     * Launches the phone app to call [phoneNumber].
     * Will only result in a phone call
     * if the calling function had permission for that
     *
     * @param phoneNumber the number to call
     */
    override fun startPhoneCallActivity(phoneNumber: String): Boolean {
        // No handler for ACTION_CALL: show the error dialog and report false.
        if (canCall(phoneNumber)) {
            // Rechecked because this method is public and can be called without going through
            // startCall. Without the permission it returns false silently, with no dialer and no
            // dialog.
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CALL_PHONE
                ) == PERMISSION_GRANTED
            ) {
                // The result is delivered to onPhoneCallReturned through phoneLauncher.
                phoneLauncher.launch(createPhoneNumberIntent(Intent.ACTION_CALL, phoneNumber))
                return true
            }
        } else {
            showNoPhoneAppDialog()
        }
        return false
    }

    /**
     * Launches the phone app in "Dialer" mode.
     * This is used in cases where we don't have permission to call that number.
     *
     * It will dial the number from the phone UI
     * for the user to then click to call.
     *
     * @param phoneNumber the number to call
     */
    override fun startDialerActivity(phoneNumber: String): Boolean {
        return if (canDial(phoneNumber)) {
            // This launch also reports back through onPhoneCallReturned.
            phoneLauncher.launch(createPhoneNumberIntent(Intent.ACTION_DIAL, phoneNumber))
            true
        } else {
            showNoPhoneAppDialog()
            false
        }
    }

    /**
     * Whether or not we can call this number *using* an actual phone call
     *
     * @param phoneNumber the number
     * @return Boolean as to whether or not we can use [Intent.ACTION_CALL]
     */
    override fun canCall(phoneNumber: String): Boolean {
        val callPhoneNumberIntent = createPhoneNumberIntent(Intent.ACTION_CALL, phoneNumber)
        // A null result means no installed app can handle this action for this URI.
        return callPhoneNumberIntent.resolveActivity(activity.packageManager) != null
    }

    /**
     * Whether or not we can dial this number
     *
     * @param phoneNumber the number
     * @return Boolean as to whether or not we can use [Intent.ACTION_DIAL]
     */
    override fun canDial(phoneNumber: String): Boolean {
        val dialPhoneNumberIntent = createPhoneNumberIntent(Intent.ACTION_DIAL, phoneNumber)
        return dialPhoneNumberIntent.resolveActivity(activity.packageManager) != null
    }

    /**
     * Creates an Intent that will be used in [startPhoneCallActivity] or [startDialerActivity]
     *
     * @param action The [Intent] action passed in on creation
     * @param phoneNumber The number for the intent to use
     */
    private fun createPhoneNumberIntent(action: String, phoneNumber: String): Intent {
        // Replace the extension separator " x " with a pause ',' plus an encoded '#'
        val extensionPhoneNumber = phoneNumber.replace(" x ", "," + Uri.encode("#"))
        // Create appropriate intent
        val parsedPhoneNumber = Uri.parse(PHONE_PREFIX + extensionPhoneNumber)
        // Only the exact " x " with spaces is rewritten. For example, "555 123 4567 x 89" becomes
        // "tel:555 123 4567,%2389", so the dialer pauses, then sends "#89"; "555x89" is left
        // unchanged.
        return Intent(action).setData(parsedPhoneNumber)
    }

    private fun showNoPhoneAppDialog() {
        // The dialog has no buttons, so the user closes it with back or an outside tap.
        AlertDialog.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(R.string.no_phone_app_error)
            .create()
            .show()
    }

    companion object {
        // The URI scheme prefix for phone numbers
        const val PHONE_PREFIX = "tel:"
    }
}
