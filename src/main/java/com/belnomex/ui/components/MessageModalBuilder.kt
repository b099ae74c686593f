/*
 * Builds and shows a Material alert dialog around an inflated message layout. Each with* call
 * writes straight into the current ModalState: text, icon and button visibility go onto its views
 * at once, while callbacks and the colour scheme are only stored. show() applies the colours,
 * wires each button to run its stored callback and then dismiss, attaches the view and shows the
 * dialog. It then calls reset(), so any configuration made after show() applies to the next
 * dialog.
 */
package com.belnomex.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.MessageModalBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

public class MessageModalBuilder(private val context: Context) {

    /**
     * Each ModalState inflates its own layout when created, so even a builder that is never shown
     * inflates one view.
     */
    private var modalState = ModalState()

    /**
     * Gives the next dialog a freshly inflated layout, so texts, the icon and visible buttons from
     * earlier calls are all dropped.
     */
    public fun reset() {
        modalState = ModalState()
    }

    public fun withTitle(title: String): MessageModalBuilder = apply {
        modalState.binding.title.text = title
    }

    public fun withBody(body: String): MessageModalBuilder = apply {
        modalState.binding.body.text = body
    }

    public fun withIcon(icon: Drawable): MessageModalBuilder = apply {
        with(modalState) {
            binding.icon.apply {
                visibility = View.VISIBLE
                setImageDrawable(icon)
            }
        }
    }

    public fun withPrimaryButton(label: String, onClick: () -> Unit): MessageModalBuilder = apply {
        with(modalState) {
            binding.primaryCtaButton.apply {
                visibility = View.VISIBLE
                text = label
            }
            primaryCtaClickListener = onClick
        }
    }

    public fun withSecondaryButton(
        label: String,
        onClick: () -> Unit,
    ): MessageModalBuilder = apply {
        with(modalState) {
            binding.secondaryCtaButton.apply {
                visibility = View.VISIBLE
                text = label
            }
            secondaryCtaClickListener = onClick
        }
    }

    public fun withTertiaryButton(label: String, onClick: () -> Unit): MessageModalBuilder =
        apply {
            with(modalState) {
                binding.linkCtaButton.apply {
                    visibility = View.VISIBLE
                    text = label
                }
                tertiaryCtaClickListener = onClick
            }
        }

    /**
     * Runs only when the close button is tapped, not when a CTA button dismisses the dialog or
     * when it is cancelled.
     */
    public fun withOnDismiss(onDismiss: () -> Unit): MessageModalBuilder = apply {
        modalState.onDismissListener = onDismiss
    }

    /**
     * Registered through the dialog's cancel listener, so it fires on Android cancellation such as
     * back press, not on button taps.
     */
    public fun withOnCancel(onCancel: () -> Unit): MessageModalBuilder = apply {
        modalState.onCancelListener = onCancel
    }

    /**
     * Stored only; the colours are resolved and applied in show().
     */
    public fun withColorScheme(colorScheme: ModalColorScheme): MessageModalBuilder = apply {
        modalState.colorScheme = colorScheme
    }

    public fun show() {
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(context, R.style.AngiModal_Rounded)
        val alertDialog = materialAlertDialogBuilder.create()
        // Keep the state of this dialog, since reset() replaces it once the dialog is shown
        val state = modalState

        // Reads from the captured state, so later calls to reset() cannot swap out this listener.
        alertDialog.setOnCancelListener {
            state.onCancelListener()
        }

        // The lambdas below capture this ModalState instance as their receiver, so the reset() at
        // the end of show() does not redirect them.
        with(modalState) {
            binding.root.setBackgroundColor(context.resolveColor(colorScheme.backgroundColor))
            binding.title.setTextColor(context.resolveColor(colorScheme.titleTextColor))
            binding.body.setTextColor(context.resolveColor(colorScheme.bodyTextColor))
            // Dismissing here does not trigger the cancel listener, so onCancel and onDismiss both
            // stay silent for CTA taps.
            binding.primaryCtaButton.setOnClickListener {
                primaryCtaClickListener()
                alertDialog.dismiss()
            }
            binding.secondaryCtaButton.setOnClickListener {
                secondaryCtaClickListener()
                alertDialog.dismiss()
            }
            binding.linkCtaButton.setOnClickListener {
                tertiaryCtaClickListener()
                alertDialog.dismiss()
            }
            binding.closeButton.setOnClickListener {
                onDismissListener()
                alertDialog.dismiss()
            }
            binding.closeButton.setColorFilter(context.resolveColor(colorScheme.closeButtonColor))
        }

        alertDialog.setView(modalState.binding.root)
        alertDialog.show()
        // Must come after setView: the shown dialog keeps the old binding's root, and the builder
        // starts clean.
        reset()
    }

    /**
     * Inner so that the default binding can inflate with the builder's context.
     */
    private inner class ModalState(
        var binding: MessageModalBinding = MessageModalBinding.inflate(
            LayoutInflater.from(
                context,
            ),
        ),
        var primaryCtaClickListener: () -> Unit = {},
        var secondaryCtaClickListener: () -> Unit = {},
        var tertiaryCtaClickListener: () -> Unit = {},
        var onDismissListener: () -> Unit = {},
        var onCancelListener: () -> Unit = {},
        var colorScheme: ModalColorScheme = ModalColorScheme.Default,
    )

    /**
     * Looks the colour up through the builder's context property; each caller passes that same
     * context as the receiver anyway.
     */
    private fun Context.resolveColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
}
