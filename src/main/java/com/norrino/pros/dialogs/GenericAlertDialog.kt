/*
 * Shows a single-button alert whose title, message, cancelability, button label and close-activity
 * choice come from the arguments Bundle built by create. showUnique shows the fragment under a tag
 * of FRAGMENT_TAG plus the message's hash code. The dismissed listener is held in a field and
 * fires on every dismissal, including the one caused by the positive button.
 */
package com.norrino.pros.dialogs

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
class GenericAlertDialog : DialogFragment() {

    /**
     * Called from onDismiss, so it fires whether the dialog closes by the button or by
     * cancellation.
     */
    private var dismissedListener: DialogActionListener? = null
    /**
     * Empty until showUnique or onCreateDialog sets it from the message's hash code.
     */
    private var messageHash = ""

    fun setDismissedListener(dismissedListener: DialogActionListener): GenericAlertDialog =
        this.apply {
            this.dismissedListener = dismissedListener
        }

    fun showUnique(fm: FragmentManager) {
        // Equal messages give equal tags; for example, two dialogs that both say "Error" both get
        // FRAGMENT_TAG followed by the hash of "Error".
        messageHash = arguments?.getString(MESSAGE).orEmpty().hashCode().toString()
        show(fm, FRAGMENT_TAG + messageHash)
    }

    /**
     * Dismisses the dialog first. It then finishes the host activity only if requested, and
     * activity is null once the fragment is detached, in which case finish is skipped.
     */
    private fun onPositiveButtonClicked(closeActivity: Boolean, di: DialogInterface, i: Int) {
        di.dismiss()
        if (closeActivity)
            activity?.finish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = arguments?.getString(MESSAGE).orEmpty()
        val title = arguments?.getString(TITLE).orEmpty()
        // A missing key, or missing arguments, gives false for both flags.
        val isCancelable = arguments?.getBoolean(CANCELABLE) ?: false
        val closeActivity = arguments?.getBoolean(CLOSE_ACTIVITY) ?: false
        // create omits BUTTON_LABEL for an empty label, so getString returns null and the label
        // falls back to R.string.ok.
        val buttonLabel = arguments?.getString(BUTTON_LABEL) ?: getString(R.string.ok)
        messageHash = message.hashCode().toString()
        // The fragment passes its own cancelable flag to the dialog it shows, over the builder's.
        this.isCancelable = isCancelable

        val builder = AlertDialog.Builder(requireContext(), R.style.DialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(buttonLabel) { di, i ->
                onPositiveButtonClicked(
                    closeActivity = closeActivity,
                    di = di,
                    i = i
                )
            }
            .create()
        return builder
    }

    /**
     * Notifies the listener before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissedListener?.onAction()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {

        private const val FRAGMENT_TAG = "GENERIC_ALERT_DIALOG"

        private const val MESSAGE = "MESSAGE"
        private const val TITLE = "TITLE"
        private const val CANCELABLE = "CANCELABLE"
        private const val CLOSE_ACTIVITY = "CLOSE_ACTIVITY"
        private const val BUTTON_LABEL = "BUTTON_LABEL"

        /**
         * JvmOverloads lets Java callers leave out buttonLabel, which then defaults to empty and
         * so to the OK string.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            title: String,
            message: String,
            cancelable: Boolean,
            closeActivity: Boolean,
            buttonLabel: String = ""
        ) =
            GenericAlertDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putBoolean(CANCELABLE, cancelable)
                    putBoolean(CLOSE_ACTIVITY, closeActivity)
                    if (buttonLabel.isNotEmpty()) {
                        putString(BUTTON_LABEL, buttonLabel)
                    }
                }
            }
    }
}
