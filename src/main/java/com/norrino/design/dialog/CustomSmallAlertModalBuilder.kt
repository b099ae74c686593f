package com.norrino.design.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.components.ModalColorScheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.CustomSmallAlertModalBinding

/**
 * Builds one dialog at a time. show() consumes the current ModalContent and starts a fresh one, so
 * the same builder can be reused for the next dialog.
 */
@Instrumented
class CustomSmallAlertModalBuilder(val context: Context) {
    private lateinit var modalContent: ModalContent

    init {
        resetModal()
    }

    /**
     * Inflates a new binding and resets every listener to a no-op. Dialogs already shown keep
     * their own binding and are unaffected.
     */
    private fun resetModal() {

        modalContent = ModalContent()
    }

    /**
     * Content of the dialog being built; listeners default to no-ops
     */
    @Instrumented
    inner class ModalContent(
        var binding: CustomSmallAlertModalBinding = CustomSmallAlertModalBinding.inflate(
            LayoutInflater.from(context)
        ),
        var positiveButtonClickListener: () -> Unit = {},
        var negativeButtonClickListener: () -> Unit = {},
        var close: () -> Unit = {}
    )

    /**
     * Set the [ModalContent] for the current dialog
     *
     * @param body The body to set
     *
     * @return [CustomSmallAlertModalBuilder]
     */
    fun setBody(body: CharSequence): CustomSmallAlertModalBuilder {
        modalContent.binding.body.apply {
            visibility = View.VISIBLE
            text = body
        }
        return this
    }

    /**
     * Set the [ModalContent] for the current dialog, with URL spans
     *
     * @param body The body to set
     *
     * @return [CustomSmallAlertModalBuilder]
     */
    fun setBodyWithLinks(body: CharSequence): CustomSmallAlertModalBuilder {
        modalContent.binding.body.apply {
            visibility = View.VISIBLE
            text = body
            // Without LinkMovementMethod the URL spans are drawn but taps on them do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    /**
     * Set the [ModalContent] for the current dialog
     *
     * @param onClick The listener for the close
     *
     * @return [CustomSmallAlertModalBuilder]
     */
    fun setCloseAction(
        onClick: () -> Unit
    ): CustomSmallAlertModalBuilder {
        modalContent.binding.close.apply {
            visibility = View.VISIBLE
        }
        modalContent.close = onClick
        return this
    }

    /**
     * Sets the negative button for the modal.
     *
     * @param content The content of the button
     * @param onClick The listener to set on the button
     *
     * @return [CustomSmallAlertModalBuilder]
     */
    fun setNegativeButton(content: String, onClick: () -> Unit): CustomSmallAlertModalBuilder {
        modalContent.binding.negativeButton.apply {
            visibility = View.VISIBLE
            text = content
        }
        modalContent.negativeButtonClickListener = onClick
        return this
    }

    /**
     * Sets the positive button for the modal.
     *
     * @param content The content of the button
     * @param onClick The listener to set on the button
     *
     * @return [CustomSmallAlertModalBuilder]
     */
    fun setPositiveButton(content: String, onClick: () -> Unit): CustomSmallAlertModalBuilder {
        modalContent.binding.positiveButton.apply {
            text = content
        }
        modalContent.positiveButtonClickListener = onClick
        return this
    }

    /**
     * Sets the title for the modal.
     *
     * @param title The title of the dialog modal
     *
     * @return [CustomSmallAlertModalBuilder]
     */
    fun setTitle(title: String): CustomSmallAlertModalBuilder {
        modalContent.binding.title.text = title
        return this
    }

    /**
     * Creates an [AlertDialog] and shows the current [ModalContent]
     */
    fun show() {
        val colorScheme = ModalColorScheme.Default
        // Not cancelable, so back presses and outside taps never dismiss it. Only the positive,
        // negative and close views do.
        val dialog: AlertDialog = MaterialAlertDialogBuilder(
            context,
            R.style.AngiModal_Rounded
        ).setCancelable(false).create()
        with(modalContent) {
            // Colours come from ModalColorScheme.Default on every show and override whatever the
            // inflated layout set.
            binding.root.setBackgroundColor(resolveColor(colorScheme.backgroundColor))

            binding.title.setTextColor(resolveColor(colorScheme.titleTextColor))

            binding.body.setTextColor(resolveColor(colorScheme.bodyTextColor))

            // The caller's listener runs while the dialog is still showing, and the dialog is
            // dismissed afterwards.
            binding.positiveButton.setOnClickListener {
                positiveButtonClickListener()

                dialog.dismiss()
            }

            binding.negativeButton.setOnClickListener {
                negativeButtonClickListener()

                dialog.dismiss()
            }

            // The close view does it the other way round: dismiss first, then the close callback.
            binding.close.setOnClickListener {
                dialog.dismiss()

                close()
            }

            dialog.setView(binding.root)

            dialog.show()

            // The click lambdas above read listeners from the ModalContent captured by with(), so
            // resetting here does not change the dialog just shown.
            resetModal()
        }
    }

    @ColorInt
    private fun resolveColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

}
