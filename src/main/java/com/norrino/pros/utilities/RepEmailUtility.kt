package com.norrino.pros.utilities

import android.content.Context
import android.content.Intent
import android.os.Build
import com.norrino.library.env.EnvUtils
import com.norrino.pros.R

/**
 * Utility object to support pulling meta data from device and building a REP intent.
 */
object RepEmailUtility {

    /**
     * Generates an Intent so that a user may generate an email in an external mail app (such as
     * Gmail).
     *
     * @param emailAddress Email address to send the email to.
     * @param entityId Service provider id.
     * @return A possible [Intent] to use for starting an email activity. The intent will launch
     * a chooser dialog for the user to select their mail app.
     */
    fun createIntentForExternalMailApp(context: Context,
                                       emailAddress: String,
                                       entityId: Long) : Intent
    {
        // Make sure these pieces of information are non-null.
        var carrier = EnvUtils.getCarrier(context)
        // An empty carrier name is replaced by the "unknown" label so the report never shows a
        // blank value.
        if (carrier == "") {
            carrier = context.getString(R.string.home_welcome_fragment_email_unknown)
        }

        // Checked for null because the email body should always show a value for the OS version.
        var deviceOs = Build.VERSION.RELEASE
        if (deviceOs == null) {
            deviceOs = context.getString(R.string.home_welcome_fragment_email_unknown)
        }

        val emailBody = generateEmailText(
                context,
                EnvUtils.getVersionName(context),
                Build.MANUFACTURER + " " + Build.MODEL,
                "Android $deviceOs",
                carrier,
                entityId)

        val emailIntent = Intent(Intent.ACTION_SEND)
        // EXTRA_EMAIL expects an array of addresses, even for a single recipient.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.home_welcome_fragment_email_title))
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        // The message/rfc822 type keeps the offered apps to those that handle email.
        emailIntent.type = "message/rfc822"

        // Wrapped in a chooser, so the user picks a mail app each time.
        return Intent.createChooser(emailIntent, context.getString(R.string.home_welcome_fragment_email_chooser_title))
    }

    private fun generateEmailText(context: Context,
                                  appVersion: String,
                                  deviceModel: String,
                                  deviceOsVersion: String,
                                  cellProvider: String,
                                  ProId: Long) : String
    {
        // The two leading blank lines leave room for the user's message above the device details.
        // The lines are left unindented because the string is not trimmed.
        return """


${context.getString(R.string.home_welcome_fragment_email_appname, (context.getString(R.string.app_name) + " " + appVersion))}
${context.getString(R.string.home_welcome_fragment_email_device, deviceModel)}
${context.getString(R.string.home_welcome_fragment_email_osversion, deviceOsVersion)}
${context.getString(R.string.home_welcome_fragment_email_carrier, cellProvider)}
${context.getString(R.string.home_welcome_fragment_email_sp_id, ProId.toString())}"""
    }
}
