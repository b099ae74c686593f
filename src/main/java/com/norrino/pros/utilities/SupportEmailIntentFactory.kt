/*
 * Builds a chooser intent for a support email to a single recipient. It has a localized subject
 * and a body of diagnostic lines, covering app name and version, device, OS, carrier and the given
 * id.
 */
package com.norrino.pros.utilities

import android.content.Context
import android.content.Intent
import android.os.Build
import com.norrino.library.env.EnvUtils
import com.norrino.pros.R

object SupportEmailIntentFactory {
    fun createFeedbackEmailIntent(context: Context, emailAddress: String, entityId: Long): Intent {
        // An empty carrier string is replaced by the localized unknown label; any other value is
        // used as is.
        val carrier = EnvUtils.getCarrier(context).let { if (it == "") context.getString(R.string.home_welcome_fragment_email_unknown) else it }
        // Falls back to the unknown label if the platform reports a null release.
        val osVersion = Build.VERSION.RELEASE ?: context.getString(R.string.home_welcome_fragment_email_unknown)
        // Device joins manufacturer and model with a space, and OS is prefixed with Android. For
        // example, manufacturer X, model Y and release 14 give "X Y" and "Android 14".
        val emailBody = buildEmailBody(context, EnvUtils.getVersionName(context), "${Build.MANUFACTURER} ${Build.MODEL}", "Android $osVersion", carrier, entityId)

        val i = Intent(Intent.ACTION_SEND)
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        i.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.home_welcome_fragment_email_title))
        i.putExtra(Intent.EXTRA_TEXT, emailBody)
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        i.type = "message/rfc822"
        return Intent.createChooser(i, context.getString(R.string.home_welcome_fragment_email_chooser_title))
    }

    /**
     * The body starts with three newlines, so blank lines sit above the details. The last line,
     * which holds entityId passed as spId, has no trailing newline.
     */
    private fun buildEmailBody(
        context: Context,
        appVersion: String,
        device: String,
        osVersion: String,
        carrier: String,
        spId: Long
    ) = "\n\n\n" +
        "${context.getString(R.string.home_welcome_fragment_email_appname, "${context.getString(R.string.app_name)} $appVersion")}\n" +
        "${context.getString(R.string.home_welcome_fragment_email_device, device)}\n" +
        "${context.getString(R.string.home_welcome_fragment_email_osversion, osVersion)}\n" +
        "${context.getString(R.string.home_welcome_fragment_email_carrier, carrier)}\n" +
        context.getString(R.string.home_welcome_fragment_email_sp_id, spId.toString())
}
