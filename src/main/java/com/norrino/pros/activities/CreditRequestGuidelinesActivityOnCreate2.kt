/*
 * Error handler for the credit request guidelines screen: any Throwable shows a generic error
 * dialog that closes the activity.
 */
package com.norrino.pros.activities

import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R

internal class CreditRequestGuidelinesActivityOnCreate2(private val activity: CreditRequestGuidelinesActivity) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // The Throwable is not inspected, and both the OK button and any dismissal finish the
        // activity.
        AlertDialog.Builder(activity)
                .setTitle(R.string.unknown_internal_error_message_title)
                .setMessage(R.string.unknown_internal_error_message_body)
                .setPositiveButton(R.string.ok)
                { _, _ -> activity.finish() }
                .setOnDismissListener { activity.finish() }
                .create().show()
    }
}
