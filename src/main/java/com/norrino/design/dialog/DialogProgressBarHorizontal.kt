package com.norrino.design.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.DialogProgressBarHorizontalBinding

@Instrumented
object DialogProgressBarHorizontal {

    /**
     * Create this dialog using a string resource id, or nothing to keep the layout's default text
     *
     * @param context
     * @param title
     * @return
     */
    fun createDialog(context: Context, @StringRes title: Int? = null): AlertDialog {
        // A null id gives null text, which createDialogWithTitle treats as "keep the layout's
        // text".
        val dialogText = title?.let { context.getString(it) }
        return createDialogWithTitle(context, dialogText)
    }

    fun createDialogWithTitle(
        context: Context,
        title: String? = null
    ): AlertDialog {

        val binding = DialogProgressBarHorizontalBinding.inflate(LayoutInflater.from(context))

        // 1. Use the given text, or keep the layout's default
        if (title != null) {
            binding.title.text = title
        }

        // Returned unshown and not cancelable, so the caller must both show and dismiss it.
        return AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .create()
    }
}
