/*
 * Builds and shows a single-use rounded Material dialog from an inflated alert layout. Each setter
 * writes into a private ModalState holding the view binding and the click callbacks, shows the
 * optional section it fills, and returns the builder for chaining. show() colors the views, wires
 * each control to its stored callback, attaches the layout to a non-cancelable dialog, then swaps
 * in a fresh state. Setters must therefore run before show(); any call made after it shapes only
 * the next dialog.
 */
package com.belnomex.ui.components

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.LayoutAlertModalBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AlertModalBuilder(
    private val context: Context
) {

    /**
     * Replaced after every show(), so one builder can produce several dialogs, each with its own
     * inflated layout and listeners.
     */
    private var state = ModalState()

    private fun resetState() {
        this.state = ModalState()
    }

    fun setBody(body: String): AlertModalBuilder {
        with(state.binding.body) {
            visibility = View.VISIBLE
            text = body
        }
        return this
    }

    fun setSpannableBody(body: Spannable): AlertModalBuilder {
        with(state.binding.body) {
            visibility = View.VISIBLE
            text = body
            // LinkMovementMethod lets ClickableSpans inside the spannable respond to taps; setBody
            // does not install it.
            movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    fun setCloseListener(onClick: () -> Unit): AlertModalBuilder {
        state.binding.close.visibility = View.VISIBLE
        state.closeListener = onClick
        return this
    }

    fun setConfirmationCheckbox(label: String, onClick: (Boolean) -> Unit): AlertModalBuilder {
        state.binding.confirmationCheckBoxLayout.visibility = View.VISIBLE
        state.confirmationListener = onClick
        state.binding.confirmationText.text = label
        return this
    }

    fun setNegativeButton(label: String, onClick: () -> Unit): AlertModalBuilder {
        with(state.binding.negativeButton) {
            visibility = View.VISIBLE
            text = label
        }
        state.negativeClickListener = onClick
        return this
    }

    /**
     * Unlike the other setters this leaves the button's visibility as the layout defines it; if
     * never called, tapping it runs the empty default callback and only dismisses.
     */
    fun setPositiveButton(label: String, onClick: () -> Unit): AlertModalBuilder {
        state.binding.positiveButton.text = label
        state.positiveClickListener = onClick
        return this
    }

    fun setTitle(title: String): AlertModalBuilder {
        state.binding.title.text = title
        return this
    }

    fun show() {
        val colorScheme = ModalColorScheme.Default
        // Not cancelable, so back presses and outside taps do not close it; only the positive,
        // negative and close controls dismiss it.
        val alertDialog = MaterialAlertDialogBuilder(
            context,
            R.style.AngiModal_Rounded
        )
            .setCancelable(false)
            .create()
        // Captured locally so the click lambdas keep pointing at this dialog's state after
        // resetState() below swaps the field.
        val modalState = state
        with(modalState.binding) {
            root.setBackgroundColor(resolveColor(colorScheme.backgroundColor))
            title.setTextColor(resolveColor(colorScheme.titleTextColor))
            body.setTextColor(resolveColor(colorScheme.bodyTextColor))

            positiveButton.setOnClickListener {
                modalState.positiveClickListener.invoke()
                alertDialog.dismiss()
            }
            negativeButton.setOnClickListener {
                modalState.negativeClickListener.invoke()
                alertDialog.dismiss()
            }
            // The whole row toggles the checkbox and reports the new value; the dialog stays open.
            confirmationCheckBoxLayout.setOnClickListener {
                confirmationCheckbox.isChecked = !confirmationCheckbox.isChecked
                modalState.confirmationListener.invoke(confirmationCheckbox.isChecked)
            }
            // Dismisses before running the callback, the reverse of the positive and negative
            // buttons.
            close.setOnClickListener {
                alertDialog.dismiss()
                modalState.closeListener.invoke()
            }
            alertDialog.setView(root)
            alertDialog.show()
        }
        // A fresh ModalState inflates a new binding, because the old root is now the dialog's
        // content view.
        resetState()
    }

    private fun resolveColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    /**
     * Defaults are no-op callbacks and a binding inflated without a parent.
     */
    @Instrumented
    private inner class ModalState(
        var binding: LayoutAlertModalBinding = LayoutAlertModalBinding.inflate(
            LayoutInflater.from(
                context
            )
        ),
        var positiveClickListener: () -> Unit = {},
        var negativeClickListener: () -> Unit = {},
        var confirmationListener: (Boolean) -> Unit = {},
        var closeListener: () -> Unit = {}
    )
}
