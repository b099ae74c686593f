/*
 * Shows a non-cancelable CustomOverlayDialog with the root-detected title and body, a single OK
 * button and no image. Any of the three listener callbacks finishes the given activity.
 */
package com.norrino.pros.dialogs

import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

/**
 * This class is responsible for showing the Root Detected Dialog.
 */
@Instrumented
class RootDetectedDialog {

    companion object {
        fun show(context: AppCompatActivity) {
            val title = context.getString(R.string.root_detected_title)
            val description = context.getString(R.string.root_detected_body)
            val okText = context.getString(R.string.ok)

            CustomOverlayDialog.create(
                title = title,
                description = description,
                titleBtn1 = okText,
                titleBtn2 = null,
                listener = object : CustomOverlayDialog.OverlayDialogListener {
                    override fun onCloseButtonClicked() {
                        context.finish()
                    }

                    override fun onFirstButtonClicked() {
                        context.finish()
                    }

                    override fun onSecondButtonClicked() {
                        context.finish()
                    }
                }
            ).also {
                // With cancel disabled, back presses and outside touches do not close it. Only the
                // close icon or OK can close it, and both finish the activity.
                it.isCancelable = false
            }.show(context.supportFragmentManager, CustomOverlayDialog.getTag())
        }
    }
}
