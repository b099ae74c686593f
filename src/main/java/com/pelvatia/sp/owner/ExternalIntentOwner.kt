package com.pelvatia.sp.owner

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.pelvatia.mobile.core.Owner
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/**
 * Opens other apps (browser, dialer, email, SMS, share sheet, maps, store) through the activity it
 * is loaded with; with no activity loaded nothing opens.
 */
@ApplicationScope
class ExternalIntentOwner @Inject constructor() : Owner<ExternalIntentOwner.Activity>() {

    interface Activity {
        fun startActivityFromIntent(intent: Intent)

        fun packageManager(): PackageManager
    }

    fun viewURL(url: String) = open(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun openDialer(phoneNumber: String) = open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    /** With a [chooserTitle] the user picks the email app from a chooser with that title. */
    fun openEmailClient(email: String, subject: String? = null, body: String? = null, chooserTitle: String? = null) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
        open(if (chooserTitle != null) Intent.createChooser(intent, chooserTitle) else intent)
    }

    fun openSmsClient(phoneNumber: String, message: String) =
        open(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).putExtra("sms_body", message))

    fun openShareClient(text: String) =
        open(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))

    fun openMapsForLead(address: String) = open(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))

    /** Opens the installed app, else its page in the store. */
    fun openExternalAppOrPlayStore(packageName: String) {
        val launch = view?.packageManager()?.getLaunchIntentForPackage(packageName)
        open(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    private fun open(intent: Intent) {
        view?.startActivityFromIntent(intent)
    }
}
