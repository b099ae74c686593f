/*
 * Starts calls from a ComponentActivity, directly with ACTION_CALL or through the dialer with
 * ACTION_DIAL. Both paths build a tel: intent, check that some activity resolves it, and launch it
 * through one launcher registered at construction, which passes results to onPhoneCallReturned.
 * AndroidX requires that registration to happen before the activity reaches STARTED, so create a
 * PhoneDialer early. When no app handles the intent, an error dialog is shown.
 */
package com.norrino.sharedcomponents

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class PhoneDialer(
  private val activity: ComponentActivity,
  val onPhoneCallReturned: (ActivityResult) -> Unit = {}
) : PhoneCaller {
  /**
   * Launches the call and dial intents and hands their results to [onPhoneCallReturned].
   */
  private val phoneLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result -> onPhoneCallReturned(result) }

  @CallSuper
  override fun placeCall(phoneNumber: String): Boolean {
    // If an app resolves the call intent but CALL_PHONE is not granted, nothing is launched and no
    // dialog appears; the method returns false.
    if (canCall(phoneNumber)) {
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
        phoneLauncher.launch(buildCallIntent(Intent.ACTION_CALL, phoneNumber))
        return true
      }
    } else {
      showNoPhoneAppError()
    }
    return false
  }

  override fun canDial(phoneNumber: String) =
    buildCallIntent(Intent.ACTION_DIAL, phoneNumber).resolveActivity(activity.packageManager) != null

  @CallSuper
  override fun dialNumber(phoneNumber: String): Boolean {
    return if (canDial(phoneNumber)) {
      phoneLauncher.launch(buildCallIntent(Intent.ACTION_DIAL, phoneNumber))
      true
    } else {
      showNoPhoneAppError()
      false
    }
  }

  override fun canCall(phoneNumber: String) =
    buildCallIntent(Intent.ACTION_CALL, phoneNumber).resolveActivity(activity.packageManager) != null

  override fun callOrDial(phoneNumber: String) {
    // When the permission is granted, a false result from placeCall does not lead to dialing.
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
      placeCall(phoneNumber)
    } else {
      dialNumber(phoneNumber)
    }
  }

  private fun buildCallIntent(action: String, phoneNumber: String): Intent {
    // An extension written as " x " is turned into a pause followed by "#"
    val uri = Uri.parse("$TEL_SCHEME${phoneNumber.replace(" x ", "," + Uri.encode("#"))}")
    return Intent(action).setData(uri)
  }

  private fun showNoPhoneAppError() {
    AlertDialog.Builder(activity)
      .setTitle(R.string.error)
      .setMessage(R.string.no_phone_app_error)
      .create()
      .show()
  }

  companion object {
    const val TEL_SCHEME = "tel:"
  }
}
