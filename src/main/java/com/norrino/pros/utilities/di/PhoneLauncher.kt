/*
 * Opens the phone dialer or places a direct call for a number, and shows an error dialog when
 * nothing on the device can take the intent. ActivityPhoneLauncher implements the interface on top
 * of a ComponentActivity. Each method builds a tel: intent with buildIntent, checks that some
 * activity resolves it, and launches it through one activity-result launcher whose result goes to
 * onPhoneCallReturned. A direct call also needs the CALL_PHONE permission; requestCall asks for it
 * through Dexter, then calls if it is granted or falls back to the dialer if it is denied.
 */
package com.norrino.pros.utilities.di

import android.Manifest
import android.content.Intent
import android.content.Intent.ACTION_CALL
import android.content.Intent.ACTION_DIAL
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.norrino.pros.R

@Deprecated(
    message = "Deprecated in favor of the sharedcomponents version",
    replaceWith = ReplaceWith(
        expression = "PhoneProvider",
        imports = ["com.norrino.sharedcomponents.PhoneProvider"]
    )
)
interface PhoneLauncher {
    /**
     * Opens the dialer with the phone number. Shows an error and returns false
     * if no app can handle it.
     */
    fun dial(phoneNumber: String): Boolean

    /**
     * Calls the phone number directly if an app can handle it and the
     * [android.Manifest.permission.CALL_PHONE] permission is granted.
     * Shows an error if no app can handle the call.
     */
    fun call(phoneNumber: String): Boolean

    /**
     * Returns true if the phone number can be dialed from the current app.
     */
    fun canDial(phoneNumber: String): Boolean

    /**
     * Returns true if an app can handle a direct call to the phone number.
     */
    fun canCall(phoneNumber: String): Boolean

    /**
     * Requests the [android.Manifest.permission.CALL_PHONE] permission, then calls
     * the number if it is granted or opens the dialer if it is denied.
     */
    fun requestCall(phoneNumber: String)

    @Deprecated(
        message = "Deprecated in favor of the sharedcomponents version",
        replaceWith = ReplaceWith(
            expression = "DefaultPhoneProvider",
            imports = ["com.norrino.sharedcomponents.DefaultPhoneProvider"]
        )
    )
    /**
     * Must be built while the activity is being created, because its property initializer
     * registers for an activity result, and AndroidX allows that only before the activity is
     * started.
     */
    open class ActivityPhoneLauncher(
        private val activity: ComponentActivity,
        val onPhoneCallReturned: (ActivityResult) -> Unit = {}
    ) : PhoneLauncher {

        // Both dial and call launch through this single launcher, so onPhoneCallReturned receives
        // the result of either one, and the default callback ignores it.
        val phoneLauncher: ActivityResultLauncher<Intent> =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onPhoneCallReturned(result)
            }

        // Overrides must call super; the result is true only when an intent was actually launched.
        @CallSuper
        override fun call(phoneNumber: String): Boolean {
            return when {
                canCall(phoneNumber) -> {
                    // When the permission is missing, nothing is launched and no dialog is shown;
                    // the caller gets false and can use requestCall instead.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        phoneLauncher.launch(buildIntent(ACTION_CALL, phoneNumber))
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    showNoPhoneAppError()
                    return false
                }
            }
        }

        // Builds the same intent that dial would launch and asks the package manager whether any
        // activity accepts it.
        override fun canDial(phoneNumber: String): Boolean {
            val contactIntent: Intent = buildIntent(ACTION_DIAL, phoneNumber)
            return contactIntent.resolveActivity(activity.packageManager) != null
        }

        // Opening the dialer needs no permission, so this path depends only on canDial.
        @CallSuper
        override fun dial(phoneNumber: String): Boolean {
            return when {
                canDial(phoneNumber) -> {
                    phoneLauncher.launch(buildIntent(ACTION_DIAL, phoneNumber))
                    true
                }
                else -> {
                    showNoPhoneAppError()
                    return false
                }
            }
        }

        override fun canCall(phoneNumber: String): Boolean {
            return buildIntent(ACTION_CALL, phoneNumber)
                .resolveActivity(activity.packageManager) != null
        }

        // On a grant, call runs canCall and the permission check again, so a grant with no app to
        // handle the call still ends in the error dialog.
        override fun requestCall(phoneNumber: String) {
            Dexter.withContext(activity).withPermission(android.Manifest.permission.CALL_PHONE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        call(phoneNumber)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        dial(phoneNumber)
                    }

                    // Continues the request without showing a rationale of its own, so the outcome
                    // still reaches one of the two callbacks above.
                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                })
                .check()
        }

        // An extension written as " x " becomes a dialing pause followed by an encoded '#'.
        fun buildIntent(action: String, phoneNumber: String): Intent =
            Intent(action).setData(Uri.parse("$PHONE_PREFIX${phoneNumber.replace(" x ", "," + Uri.encode("#"))}"))

        // These helpers read a number from string resources and go through dial, so each one
        // either opens the dialer or shows the no-app error.
        fun callCustomerCare() {
            dial(activity.getString(R.string.call_customer_care_phone_number))
        }

        fun callContactUs() {
            dial(activity.getString(R.string.contact_us_phone_number))
        }

        fun callNewCustomerCare() {
            dial(activity.getString(R.string.new_customer_care_number))
        }

        fun callOppLeadsCustomerCare() {
            dial(activity.getString(R.string.opp_leads_customer_care_phone_number))
        }

        // Shown on the activity with only a title and a message, and no buttons.
        fun showNoPhoneAppError() {
            AlertDialog.Builder(activity)
                .setTitle(R.string.error)
                .setMessage(R.string.no_phone_app_error)
                .create()
                .show()
        }

        companion object
    }

    /**
     * Shared by the interface, so every URI from buildIntent has the form tel: followed by the
     * number.
     */
    companion object {
        /**
         * The prefix used for dialing phone numbers.
         */
        const val PHONE_PREFIX = "tel:"
    }
}
