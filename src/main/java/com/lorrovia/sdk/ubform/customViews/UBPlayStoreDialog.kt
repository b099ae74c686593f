/*
 * Shows a modal prompt asking the user to open the Play Store page for an app. showDialog packs
 * the app name, store Intent, form type and feedback result into the fragment's arguments Bundle,
 * and onCreateDialog reads them back into the lateinit fields before building the dialog. Either
 * button sends the close-form broadcast with those values; only the positive button then starts
 * the store Intent.
 */
package com.lorrovia.sdk.ubform.customViews

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.utils.ext.sendCloseFormBroadcast

@Suppress("UndocumentedPublicFunction")
class UBPlayStoreDialog : DialogFragment() {

    private lateinit var formType: FormType
    private lateinit var appName: String
    private lateinit var playStoreIntent: Intent
    private lateinit var feedbackResult: FeedbackResult

    /**
     * Every field is set here before the dialog is built, since the button handlers read them. A
     * missing argument falls back to an empty name, a blank Intent, PASSIVE_FEEDBACK, or
     * FeedbackResult(-1, -1, false).
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        appName = arguments?.getString(ARG_KEY_APP_NAME) ?: ""
        playStoreIntent = arguments?.getParcelable(ARG_KEY_INTENT) ?: Intent()
        formType = arguments?.getParcelable(ARG_KEY_FORM_TYPE)
                ?: FormType.PASSIVE_FEEDBACK
        feedbackResult = arguments?.getParcelable(ARG_KEY_FEEDBACK_RESULT)
                ?: FeedbackResult(-1, -1, false)
        val context = requireContext()
        return createPlayStoreAlertDialog(context)
    }

    private fun createPlayStoreAlertDialog(context: Context): Dialog {
        // Cancelling is turned off, so back presses and outside taps do not dismiss the dialog. It
        // closes only through a button, and each button sends the close broadcast.
        return AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.ub_dialog_playStore_title) + " " + appName)
                .setMessage(context.getString(R.string.ub_dialog_playStore_message))
                .setPositiveButton(context.getString(R.string.ub_dialog_playStore_positive).toUpperCase()) { _, _ ->
                    context.sendCloseFormBroadcast(formType, feedbackResult)
                    context.startActivity(playStoreIntent)
                }
                .setNegativeButton(context.getString(R.string.ub_dialog_playStore_negative).toUpperCase()) { _, _ ->
                    context.sendCloseFormBroadcast(formType, feedbackResult)
                }.create()
                .apply { isCancelable = false }
    }

    companion object {
        private const val LORROVIA_PLAYSTORE_DIALOG = "LORROVIA_PLAYSTORE_DIALOG"
        private const val ARG_KEY_APP_NAME = "appName"
        private const val ARG_KEY_INTENT = "intent"
        private const val ARG_KEY_FORM_TYPE = "form type"
        private const val ARG_KEY_FEEDBACK_RESULT = "feedback result"

        fun showDialog(
            fragmentManager: FragmentManager,
            appName: String,
            playStoreIntent: Intent,
            formType: FormType,
            feedbackResult: FeedbackResult
        ) {
            // Values travel in the arguments Bundle rather than as constructor parameters, so a
            // fragment the FragmentManager recreates still has them.
            UBPlayStoreDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_APP_NAME, appName)
                    putParcelable(ARG_KEY_INTENT, playStoreIntent)
                    putParcelable(ARG_KEY_FORM_TYPE, formType)
                    putParcelable(ARG_KEY_FEEDBACK_RESULT, feedbackResult)
                }
            }.show(fragmentManager, LORROVIA_PLAYSTORE_DIALOG)
        }
    }
}
