/*
 * Shows a full-screen dialog with no title bar and three buttons. Each button, and cancelling the
 * dialog, first dismisses it and then runs exactly one callback. Cancelling runs the same noAction
 * callback as the dismiss button.
 */
package com.norrino.pros.stats.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.norrino.pros.databinding.DialogOlEngagementPromptBinding

class OppLeadEngagementDialog(
    context: Context,
    private val noAction: () -> Unit,
    private val remind: () -> Unit,
    private val accept: () -> Unit,
) : Dialog(context) {

    private val binding: DialogOlEngagementPromptBinding =
        DialogOlEngagementPromptBinding.inflate(LayoutInflater.from(this.context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.olEngagementPromptDismiss.setOnClickListener {
            dismiss()
            noAction.invoke()
        }
        binding.olEngagementPromptRemind.setOnClickListener {
            dismiss()
            remind.invoke()
        }
        binding.olEngagementPromptAccept.setOnClickListener {
            dismiss()
            accept.invoke()
        }
        // Back press or an outside touch cancels the dialog, and is handled like the dismiss
        // button so the caller always gets one callback.
        setOnCancelListener {
            dismiss()
            noAction.invoke()
        }

        // copyFrom keeps the window's current attributes and replaces only width and height. If
        // there is no window, the size is left unchanged.
        window?.attributes?.let {
            val params = WindowManager.LayoutParams().apply {
                copyFrom(it)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            window?.attributes = params
        }
    }
}
