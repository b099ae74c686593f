/*
 * Places a call or opens the dialer from a ComponentActivity for a number given as a string.
 * startCall asks for CALL_PHONE through Dexter and then either places the call with ACTION_CALL or
 * falls back to the dialer with ACTION_DIAL. The dial helpers read a number from string resources
 * and always take the dialer path. Both paths first check that some app can handle the intent and
 * show an error dialog when none can. They launch through one shared result launcher whose result
 * goes to onPhoneCallReturned.
 */
package com.norrino.pros.utilities.di

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.norrino.pros.R
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

@Deprecated(
    message = "Deprecated in favor of the sharedcomponents version",
    replaceWith = ReplaceWith(
        "PhoneProvider",
        "com.norrino.sharedcomponents.PhoneProvider"
    )
)
interface PhoneProvider {

    fun startPhoneCallActivity(phoneNumber: String): Boolean
    fun startDialerActivity(phoneNumber: String): Boolean

    fun canCall(phoneNumber: String): Boolean
    fun canDial(phoneNumber: String): Boolean
    fun startCall(phoneNumber: String)

    companion object {
        // Joined directly to the rewritten number to form the tel: URI of every intent built here.
        const val PHONE_PREFIX = "tel:"
    }

    @Deprecated(
        message = "Deprecated in favor of the sharedcomponents version",
        replaceWith = ReplaceWith(
            "DefaultPhoneProvider",
            "com.norrino.sharedcomponents.DefaultPhoneProvider"
        )
    )
    open class DefaultPhoneProvider(
        private val activity: ComponentActivity,
        val onPhoneCallReturned: (result: ActivityResult) -> Unit = {},
    ) : PhoneProvider {

        // Registered once when the object is constructed, and AndroidX requires this before the
        // activity reaches STARTED, so build the provider during activity setup, such as in a
        // field initializer or onCreate. Call and dial launches share this launcher, so
        // onPhoneCallReturned cannot tell which of them returned.
        val phoneLauncher: ActivityResultLauncher<Intent> = activity
            .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onPhoneCallReturned(result)
            }

        // Any denial, including a permanent one, falls back to the dialer, which needs no
        // permission; the rationale callback only continues, so the system prompt appears without
        // an explanation step.
        override fun startCall(phoneNumber: String) {
            Dexter.withContext(activity)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        startPhoneCallActivity(phoneNumber)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        startDialerActivity(phoneNumber)
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?, token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }

        // Returns true only when a call was launched; if a call app exists but CALL_PHONE is not
        // granted, it returns false and shows nothing.
        override fun startPhoneCallActivity(phoneNumber: String): Boolean {
            if (canCall(phoneNumber)) {
                if (ActivityCompat.checkSelfPermission(
                        activity, Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    phoneLauncher.launch(createPhoneNumberIntent(Intent.ACTION_CALL, phoneNumber))
                    return true
                }
            } else {
                showNoPhoneAppDialog()
            }
            return false
        }

        // Shows the error dialog and returns false when no app handles ACTION_DIAL for this
        // number.
        override fun startDialerActivity(phoneNumber: String): Boolean {
            if (canDial(phoneNumber)) {
                phoneLauncher.launch(createPhoneNumberIntent(Intent.ACTION_DIAL, phoneNumber))
                return true
            } else {
                showNoPhoneAppDialog()
                return false
            }
        }

        // Each dial helper reads its number from a string resource and ignores the Boolean result,
        // so a missing handler shows up only as the error dialog.
        fun dialNeedHelpContactUs() {
            val phoneNumber =
                activity.getString(R.string.contact_us_phone_number)
            startDialerActivity(phoneNumber)
        }

        fun dialAccountCustomerCare() {
            val phoneNumber =
                activity.getString(R.string.call_customer_care_phone_number)
            startDialerActivity(phoneNumber)
        }

        fun dialNewCustomerCare() {
            val phoneNumber = activity.getString(R.string.new_customer_care_number)
            startDialerActivity(phoneNumber)
        }

        fun dialBookingHelp() {
            val phoneNumber = activity.getString(R.string.booking_phone_number)
            startDialerActivity(phoneNumber)
        }

        fun dialOppLeadsHelp() {
            val phoneNumber =
                activity.getString(R.string.opp_leads_customer_care_phone_number)
            startDialerActivity(phoneNumber)
        }


        // True when some installed activity resolves ACTION_CALL for the same rewritten URI that a
        // launch would send.
        override fun canCall(phoneNumber: String) =
            createPhoneNumberIntent(Intent.ACTION_CALL, phoneNumber).resolveActivity(
                activity.packageManager
            ) != null


        override fun canDial(phoneNumber: String) =
            createPhoneNumberIntent(Intent.ACTION_DIAL, phoneNumber).resolveActivity(
                activity.packageManager
            ) != null

        // An extension written as " x " becomes a pause followed by an encoded '#'
        private fun createPhoneNumberIntent(action: String, phoneNumber: String): Intent {
            // Only the exact spaced sequence " x " is rewritten, at every occurrence; for example
            // "555-0100 x 42" becomes "tel:555-0100,%2342", while "555-0100x42" stays unchanged.
            val uri = Uri.parse(
                PHONE_PREFIX + phoneNumber.replace(
                    " x ",
                    "," + Uri.encode("#")
                )
            )
            return Intent(action).setData(uri)
        }

        // No buttons are added, so the user closes the dialog with back or a tap outside it.
        private fun showNoPhoneAppDialog() {
            AlertDialog.Builder(activity)
                .setTitle(R.string.error)
                .setMessage(R.string.no_phone_app_error)
                .create()
                .show()
        }
    }
}
