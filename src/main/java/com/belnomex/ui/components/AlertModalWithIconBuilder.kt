/*
 * Builds a non-cancelable Material dialog from an inflated alert layout with an optional icon,
 * title, body text, divider-separated second body, close icon and two buttons. Each set method
 * writes straight into the views of the current ModalState, stores any click callback there, and
 * returns the builder for chaining. show wraps that state's root view in a new dialog, applies the
 * default colour scheme and wires the buttons to the stored callbacks. It then swaps in a fresh
 * state, so set calls must come before show, and calls made after it shape the next modal.
 */
package com.belnomex.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.LayoutAlertModalWithIconBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builder to build the styled modal
 * 1. Initialize the builder
 * 2. Apply the 'set' methods through chaining
 * 3. Finally use the [show] method to display the modal
 */
@Suppress("TooManyFunctions")
class AlertModalWithIconBuilder(private val context: Context) {
    /**
     * Holds the views and callbacks of the modal being built; a new instance replaces it each time
     * show finishes.
     */
    private var state = ModalState()

    /**
     * Inflates a new layout and restores no-op callbacks, so nothing set for a modal already shown
     * carries into the next one.
     */
    private fun reset() {
        state = ModalState()
    }

    /**
     * Sets the title body text for the modal
     */
    fun setTitleText(body: Spannable) = applySpannable(body, state.binding.body)

    /**
     * Sets the body text for the modal, displaying them across two different text views separated by
     * a divider
     */
    fun setBodyWithDivider(body: Spannable): AlertModalWithIconBuilder {
        // Reveals the divider and writes to body2 rather than body, so this can be combined with
        // setTitleText or setLinkBody.
        state.binding.divider.visibility = View.VISIBLE
        return applySpannable(body, state.binding.body2)
    }

    /**
     * Sets the body text for the modal that supports links
     */
    fun setLinkBody(body: Spannable): AlertModalWithIconBuilder {
        state.binding.run {
            this.body.visibility = View.VISIBLE
            this.body.text = body
            // Without LinkMovementMethod, ClickableSpans in the text would be drawn but would not
            // react to taps.
            this.body.movementMethod = LinkMovementMethod.getInstance()
        }
        return this@AlertModalWithIconBuilder
    }

    private fun applySpannable(body: Spannable, view: TextView): AlertModalWithIconBuilder {
        view.run {
            visibility = View.VISIBLE
            text = body
        }
        return this@AlertModalWithIconBuilder
    }

    /**
     * Sets the listener for the close icon and displays it
     */
    fun setCloseListener(onClick: () -> Unit): AlertModalWithIconBuilder {
        state.binding.close.apply {
            visibility = View.VISIBLE
            // Only the callback is stored here; the click listener itself is attached in show.
            state.closeListener = onClick
        }
        return this
    }

    /**
     * Sets and displays the icon drawable
     */
    fun setIcon(icon: Drawable?): AlertModalWithIconBuilder {
        state.binding.icon.apply {
            // A null drawable hides the icon view and also clears any icon set earlier.
            visibility = if (icon == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setImageDrawable(icon)
        }
        return this
    }

    /**
     * Sets the negative button listener and text
     */
    fun setNegativeButton(
        negativeText: String,
        onClick: () -> Unit,
    ): AlertModalWithIconBuilder {
        state.binding.negativeButton.apply {
            visibility = View.VISIBLE
            text = negativeText
            state.negativeClickListener = onClick
        }
        return this
    }

    /**
     * Sets the positive button listener and text
     */
    fun setPositiveButton(
        positiveText: String,
        onClick: () -> Unit,
    ): AlertModalWithIconBuilder = apply {
        // Unlike the negative button and close icon, visibility is not touched here, so the
        // positive button shows as the layout declares it.
        state.binding.positiveButton.text = positiveText
        state.positiveClickListener = onClick
    }

    /**
     * Sets the title string
     */
    fun setTitle(title: String) = apply {
        state.binding.title.text = title
    }

    /**
     * Renders the alert modal
     */
    fun show() {
        ModalColorScheme.Default.run {
            val alertDialog = MaterialAlertDialogBuilder(context, R.style.AngiModal_Rounded)
                .setCancelable(false)
                .create()

            // Captured locally because reset below replaces state; the click lambdas keep pointing
            // at this modal's callbacks.
            val modalState = state

            state.binding.run {
                // The default scheme supplies colour resource IDs, which getColor turns into
                // colour values before they are applied.
                root.setBackgroundColor(getColor(backgroundColor))
                title.setTextColor(getColor(titleTextColor))
                body.setTextColor(getColor(bodyTextColor))
                positiveButton.setOnClickListener {
                    onPositiveClick(modalState, alertDialog, it)
                }
                negativeButton.setOnClickListener {
                    onNegativeClick(modalState, alertDialog, it)
                }
                close.setOnClickListener {
                    onCloseClick(alertDialog, modalState, it)
                }

                // The root was inflated without a parent, so it can be handed to the dialog as its
                // content view.
                alertDialog.setView(root)
            }

            alertDialog.show()

            reset()
        }
    }

    private fun getColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    /**
     * Runs the caller's callback first and then dismisses, so the callback runs while the dialog
     * is still showing.
     */
    private fun onPositiveClick(
        state: ModalState,
        alertDialog: AlertDialog,
        v: View,
    ) {
        state.positiveClickListener()
        alertDialog.dismiss()
    }

    private fun onNegativeClick(
        state: ModalState,
        alertDialog: AlertDialog,
        v: View,
    ) {
        state.negativeClickListener()
        alertDialog.dismiss()
    }

    private fun onCloseClick(
        alertDialog: AlertDialog,
        state: ModalState,
        v: View,
    ) {
        // Dismisses before the close callback runs, which is the reverse of the button handlers.
        alertDialog.dismiss()
        state.closeListener()
    }

    /**
     * Inner so that the default binding can inflate with the builder's context; each new instance
     * inflates a separate layout.
     */
    private inner class ModalState(
        var binding: LayoutAlertModalWithIconBinding = LayoutAlertModalWithIconBinding.inflate(
            LayoutInflater.from(context),
        ),
        var positiveClickListener: () -> Unit = {},
        var negativeClickListener: () -> Unit = {},
        var closeListener: () -> Unit = {},
    )
}
