/*
 * Shows an alert dialog where a pro enters or confirms a phone number, prefilled from the given
 * number or, when that is empty, from the device's line number. The text is formatted as it is
 * typed and checked by PhoneNumberValidator on Save, and the cleaned number is passed to
 * onPhoneNumberSaved. Cancel dismisses the dialog and calls onDismissed. show adapts Callbacks
 * onto SaveCallbacks. The soft keyboard is shown on open and hidden on either exit.
 */
package com.norrino.pros.utilities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.TelephonyManager
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.library.utils.StringUtils
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.utilities.kotlinextensions.hideKeyboard
import com.norrino.pros.utilities.kotlinextensions.requestFocusAndShowKeyboard
import com.norrino.pros.utilities.kotlinextensions.showKeyboard
import timber.log.Timber

class SaveProPhoneNumberDialog {
    fun showSaveDialog(
        activity: Activity,
        spPhoneNumber: String,
        callbacks: SaveCallbacks? = null,
        alertText: String? = null
    ) {
        activity.showKeyboard()

        val layoutInflater = activity.layoutInflater
        val saveDialogView =
            layoutInflater.inflate(R.layout.notifications_phone_number_dialog, null)
        val defaultAlertTextView: TextView = saveDialogView.findViewById(R.id.alertText)
        if (alertText != null && alertText.isNotEmpty()) {
            defaultAlertTextView.text = alertText
        }
        val editPhoneNumberView: AngiTextInput = saveDialogView.findViewById(R.id.etPhoneNumber)
        val formattingTextWatcher: TextWatcher = PhoneNumberFormattingTextWatcher()
        editPhoneNumberView.editText.addTextChangedListener(formattingTextWatcher)
        // Reading line1Number can throw SecurityException when the app lacks the needed
        // permission. In that case the error is logged and the empty number is kept.
        var phoneNumber = spPhoneNumber
        if (StringUtils.isEmpty(phoneNumber)) {
            val tManager = activity
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                phoneNumber = tManager.line1Number ?: ""
            } catch (e: SecurityException) {
                Timber.e(e)
            }

        }
        // The formatting watcher is attached before setText, so it also sees the prefilled text.
        editPhoneNumberView.editText.setText(StringUtils.formatPhone(phoneNumber))
        val alertDialog = AlertDialog.Builder(activity)
            .setView(saveDialogView)
            .setTitle(R.string.direct_call_leads_number)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                activity.hideKeyboard()
                if (callbacks != null) {
                    callbacks.onDismissed()
                }
            }
            // The click is handled by the listener set on the button below.
            .setPositiveButton(R.string.save) { _, _ -> }
            .create()
        alertDialog.show()
        // Window and button styling comes after show, because the dialog's window and buttons are
        // set up by then.
        alertDialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                activity,
                com.belnomex.ui.R.drawable.rounded_white_box
            )
        )
        (alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE) as Button).isAllCaps =
            false
        val positiveButton =
            (alertDialog.getButton(DialogInterface.BUTTON_POSITIVE) as Button)
        // Replacing the positive button's listener after show keeps the dialog open on invalid
        // input, since the builder's own handler would dismiss it on every click.
        positiveButton.setOnClickListener {
            val proPhoneNumberText =
                editPhoneNumberView.editText.text.toString().trim { it <= ' ' }
            // An empty error string means the text is valid. The callback then receives the
            // trimmed text after PhoneNumberValidator.stripNonDigits.
            val proPhoneError = PhoneNumberValidator.validatePhoneNumber(proPhoneNumberText)
            if (proPhoneError.isEmpty()) {
                val proPhoneNumber = PhoneNumberValidator.stripNonDigits(proPhoneNumberText)
                if (callbacks != null) {
                    callbacks.onPhoneNumberSaved(proPhoneNumber!!)
                }
                alertDialog.dismiss()
                activity.hideKeyboard()
            } else {
                // On an error the dialog stays open and the field shows the invalid-number
                // message.
                editPhoneNumberView.setError(R.string.invalid_phone_number)
            }
        }
        positiveButton.isAllCaps = false
        editPhoneNumberView.editText.requestFocusAndShowKeyboard()
    }

    /**
     * Shows the dialog with no number given, so it starts from the device's own line number. A
     * non-empty alertText replaces the layout's default message.
     */
    @JvmOverloads
    fun show(activity: Activity, callbacks: Callbacks, alertText: String? = null) {
        showSaveDialog(activity, "", object : SaveCallbacks {
            // Save maps to onSaveClicked, and Cancel maps to onCancelClicked.
            override fun onPhoneNumberSaved(proPhoneNumber: String) = callbacks.onSaveClicked(proPhoneNumber)

            override fun onDismissed() = callbacks.onCancelClicked()
        }, alertText)
    }

    interface Callbacks {
        fun onSaveClicked(proPhoneNumber: String)

        fun onCancelClicked()
    }

    interface SaveCallbacks {
        fun onPhoneNumberSaved(proPhoneNumber: String)

        fun onDismissed()
    }
}
