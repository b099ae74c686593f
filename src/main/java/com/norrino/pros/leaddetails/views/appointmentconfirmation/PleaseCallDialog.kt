/*
 * Builds an alert with a title, a message and a Close button that only dismisses. A Call button is
 * added only when the arguments say the device can call. Create the dialog through newInstance,
 * because onCreateDialog reads its flag from the arguments.
 */
package com.norrino.pros.leaddetails.views.appointmentconfirmation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norrino.pros.R

/**
 * Tells the pro that the customer asked for a call about the confirmed appointment; offers Call when
 * the device can dial.
 */
class PleaseCallDialog : DialogFragment() {
    /**
     * Starts as a no-op, so Call does nothing until setOnCallClickedListener runs. The listener is
     * kept only in this field and is not stored in the arguments.
     */
    private var onCallClickedListener: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.appt_confirmed_please_call_title)
            .setMessage(R.string.appt_confirmed_please_call_message)
            .setNegativeButton(R.string.close, null)
        // requireArguments throws when no arguments were set, so a dialog built without
        // newInstance fails here.
        if (requireArguments().getBoolean(ARG_CAN_CALL)) {
            builder.setPositiveButton(R.string.call) { _, _ -> onCallClickedListener() }
        }
        return builder.create()
    }

    /**
     * Returns the dialog itself, so calls can be chained, e.g.
     * newInstance(true).setOnCallClickedListener { ... }.show(manager).
     */
    fun setOnCallClickedListener(onCallClickedListener: () -> Unit) = apply { this.onCallClickedListener = onCallClickedListener }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, FRAGMENT_TAG)

    companion object {
        const val FRAGMENT_TAG = "PLEASE_CALL"
        private const val ARG_CAN_CALL = "ARG_CAN_CALL"

        fun newInstance(canCall: Boolean) = PleaseCallDialog().apply {
            arguments = Bundle().apply { putBoolean(ARG_CAN_CALL, canCall) }
        }
    }
}
