/*
 * Shows a full-screen onboarding dialog for automated messages, with the image, texts and button
 * label chosen by a dialog-type string read from the fragment arguments. onCreateDialog fills the
 * layout and wires the two buttons. onStart styles the window and logs that onboarding was shown.
 * The primary button logs try-it-now, the close button logs closed, and both then dismiss. The
 * type is matched against enum constant names; a missing or unmatched type leaves the layout
 * defaults in place and logs nothing.
 */
package com.norrino.sharedcomponents.automatedmessages

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norrino.sharedcomponents.R
import com.norrino.sharedcomponents.databinding.FragmentAutomationsIntroDialogBinding
import javax.inject.Inject

open class AutomationsIntroDialogFragment : DialogFragment() {
    companion object {
        /**
         * Key whose value must equal a DialogType name, such as "INTRO", for any branch below to
         * match.
         */
        const val ARG_DIALOG_TYPE = "dialogType"

        const val TAG = "AutomationsIntroDialogFragment"

        enum class DialogType {
            INTRO,
            NEW_TEMPLATES
        }
    }

    /**
     * Must be injected before onStart or a button tap, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var automatedMessageLogger: AutomatedMessageLogger

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated with the fragment's context and set as the dialog's content view.
        val binding = FragmentAutomationsIntroDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // Null when there are no arguments or no such key, and then no branch below runs.
        val dialogType = arguments?.getString(ARG_DIALOG_TYPE)
        when (dialogType) {
            DialogType.INTRO.toString() -> {
                binding.headerImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.automation_intro_dialog_header_image,
                        null
                    )
                )
                binding.headerText.text = getString(R.string.automations_intro_header_text)
                binding.subText.text = getString(R.string.automations_intro_sub_text)
                binding.tryItNowButton.text = getString(R.string.try_it_now)
            }
            DialogType.NEW_TEMPLATES.toString() -> {
                binding.headerImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.automation_new_templates_dialog_header_image,
                        null
                    )
                )
                binding.headerText.text = getString(R.string.automations_new_templates_header_text)
                binding.subText.text = getString(R.string.automations_new_templates_sub_text)
                binding.tryItNowButton.text = getString(R.string.review_now)
            }
        }

        // The raw argument string is passed on so overrides of buttonTapped see the same type.
        binding.tryItNowButton.setOnClickListener { buttonTapped(dialogType) }
        binding.closeButton.setOnClickListener { onSecondaryAction(dialogType) }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Tints the window with an overlay color and stretches it to fill the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.away_message_on_overlay)))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Runs on every start, so the shown event is logged again each time the fragment restarts.
        when (arguments?.getString(ARG_DIALOG_TYPE)) {
            DialogType.INTRO.toString() -> {
                automatedMessageLogger.trackOnboardingShown()
            }
            DialogType.NEW_TEMPLATES.toString() -> {
                automatedMessageLogger.trackOnboardingShown()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Open for subclasses; an override that skips super also skips the logging and the dismiss.
     */
    open fun buttonTapped(dialogType: String?) {
        when (dialogType) {
            DialogType.INTRO.toString() -> {
                automatedMessageLogger.trackOnboardingTryItNow()
            }
            DialogType.NEW_TEMPLATES.toString() -> {
                automatedMessageLogger.trackOnboardingTryItNow()
            }
        }
        dismiss()
    }

    /**
     * Handles the close button: it logs for known types, then dismisses in every case.
     */
    private fun onSecondaryAction(dialogType: String?) {
        when (dialogType) {
            DialogType.INTRO.toString() -> {
                automatedMessageLogger.trackOnboardingClosed()
            }
            DialogType.NEW_TEMPLATES.toString() -> {
                automatedMessageLogger.trackOnboardingClosed()
            }
        }
        dismiss()
    }
}
