/*
 * Shows an alert telling the user that texting isn't available, with an email button and a close
 * button that run caller-supplied callbacks. Both listeners default to no-ops. The setters return
 * the fragment itself, so they can be chained after newInstance. show attaches the dialog under a
 * fixed tag.
 */
package com.norrino.pros.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norrino.pros.R

class ConsumerNotTextableDialog : DialogFragment() {
    /**
     * Held in a plain field and not in saved state, so a fragment re-created by the system falls
     * back to the no-op default.
     */
    private var onSendEmailClickedListener: () -> Unit = {}
    private var onCloseClickedListener: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.texting_not_available_title)
            .setMessage(R.string.texting_not_available_message)
            .setPositiveButton(R.string.texting_not_available_email_btn_txt) { _, _ -> onSendEmailClickedListener() }
            .setNegativeButton(R.string.close) { _, _ -> onCloseClickedListener() }
            .create()
    }

    fun setOnSendEmailClickedListener(onSendEmailClickedListener: () -> Unit) = apply { this.onSendEmailClickedListener = onSendEmailClickedListener }
    fun setOnCloseClickedListener(onCloseClickedListener: () -> Unit) = apply { this.onCloseClickedListener = onCloseClickedListener }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, FRAGMENT_TAG)

    companion object {
        const val FRAGMENT_TAG = "CONSUMER_NOT_TEXTABLE"
        // Sets only the email callback, so close stays a no-op unless setOnCloseClickedListener is
        // also called.
        fun newInstance(onSendEmailClickedListener: () -> Unit) = ConsumerNotTextableDialog()
            .setOnSendEmailClickedListener(onSendEmailClickedListener)
    }
}
