/*
 * Shows a fixed alert with a positive email button and a negative close button, each forwarding to
 * a lambda set through setters that return the dialog for chaining. create wires only the email
 * lambda, and the close lambda stays a no-op unless it is set. The lambdas are held in fields, not
 * in arguments. show skips the base call once the fragment is added.
 */
package com.norrino.pros.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
class TextingNotAvailableDialog : DialogFragment() {

    companion object {

        const val FRAGMENT_TAG = "CONSUMER_NOT_TEXTABLE"

        fun create(onSendEmailClickedListener: () -> Unit) =
            TextingNotAvailableDialog()
                .setOnSendEmailClickedListener(onSendEmailClickedListener)
    }

    /**
     * Both default to empty lambdas, so an unset listener makes a click only close the dialog.
     */
    private var onSendEmailClickedListener: () -> Unit = {}
    private var onCloseClickedListener: () -> Unit = {}

    /**
     * AlertDialog closes itself after either button's callback, so neither handler dismisses.
     */
    private fun onSendEmailClicked(di: DialogInterface, i: Int) {
        onSendEmailClickedListener()
    }

    private fun onCloseClicked(di: DialogInterface, i: Int) {
        onCloseClickedListener()
    }

    /**
     * Returns this so it chains after create, for example create { ... }.setOnCloseClickedListener
     * { ... }.
     */
    fun setOnCloseClickedListener(onCloseClickedListener: () -> Unit): TextingNotAvailableDialog {
        this.onCloseClickedListener = onCloseClickedListener
        return this
    }
    fun setOnSendEmailClickedListener(onSendEmailClickedListener: () -> Unit): TextingNotAvailableDialog {
        this.onSendEmailClickedListener = onSendEmailClickedListener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.texting_not_available_title)
            .setMessage(R.string.texting_not_available_message)
            .setPositiveButton(R.string.texting_not_available_email_btn_txt, this::onSendEmailClicked)
            .setNegativeButton(R.string.close, this::onCloseClicked)
            .create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Once this instance is added to a manager, further show calls do nothing.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
