/*
 * Shows the rating sheet and performs what its view model decides. Taps on thumbs up, send
 * feedback, get support and close go to onAction, which logs the click and echoes an action on the
 * actions flow; the collector here then opens the store, the email chooser or the help screen,
 * shows an error toast, and dismisses. Send feedback comes back as SendFeedBackEmailTapped after
 * the view model reads the entity id, or as ShowErrorToast if that read fails. Thumbs down emits
 * no action: the view model only records the rating and the sheet swaps its own views.
 */
package com.norrino.pros.ratingprompt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.R
import com.norrino.pros.databinding.RatingPromptBottomSheetBinding
import com.norrino.pros.settings.help.HelpActivity
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.kotlinextensions.showErrorToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Asks the pro to rate the app with a thumb up or down. Up opens the store listing; down swaps
 * the thumbs for a feedback email and a support choice.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RatingPromptBottomSheetDialog : Hilt_RatingPromptBottomSheetDialog() {

    private val viewModel: RatingPromptBottomSheetViewModel by viewModels()

    private var _binding: RatingPromptBottomSheetBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RatingPromptBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.thumbUpIv.setOnClickListener { viewModel.onAction(RatingPromptAction.ThumbsUpTapped) }
        // The swap happens here, not through the actions flow, so it takes effect at once and
        // lives only in the current views.
        binding.thumbDownIv.setOnClickListener {
            viewModel.onThumbsDownTapped()
            binding.ratingPromptTitle.setText(R.string.rating_prompt_feedback_question)
            binding.ratingContainer.isVisible = false
            binding.thumbsDownContainer.isVisible = true
        }
        binding.sendFeedbackButton.setOnClickListener { viewModel.onAction(RatingPromptAction.SendFeedBackTapped) }
        binding.getSupportButton.setOnClickListener { viewModel.onAction(RatingPromptAction.GetSupportTapped) }
        binding.close.setOnClickListener { viewModel.onAction(RatingPromptAction.CloseTapped) }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The actions flow keeps no replay, so an action emitted while the sheet is
                // stopped reaches no collector.
                viewModel.actions.collect { action ->
                    when (action) {
                        RatingPromptAction.ThumbsUpTapped -> {
                            openStore()
                            dismiss()
                        }
                        is RatingPromptAction.SendFeedBackEmailTapped -> {
                            openFeedbackEmail()
                            // Runs even when no mail app was found, because that case is caught
                            // and only logged.
                            dismiss()
                        }
                        RatingPromptAction.GetSupportTapped -> {
                            startActivity(HelpActivity.createIntent(requireContext()))
                            dismiss()
                        }
                        is RatingPromptAction.ShowErrorToast -> binding.root.showErrorToast(action.errorMessage)
                        RatingPromptAction.CloseTapped, RatingPromptAction.SendFeedBackTapped -> dismiss()
                    }
                }
            }
        }
    }

    private fun openStore() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * The message carries the app version, the device and the SP id.
     */
    private fun openFeedbackEmail() {
        val context = requireContext()
        val feedbackIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // EXTRA_EMAIL takes an array of recipients, hence arrayOf for the single address.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_email_recipient)))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_email_subject))
            putExtra(Intent.EXTRA_TEXT, Utility.buildFeedbackEmailMessage(context))
        }
        try {
            // The chooser lets the pro pick the mail app; if nothing can take the intent, the
            // error is logged and the sheet still closes.
            startActivity(Intent.createChooser(feedbackIntent, getString(R.string.send_mail)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = RatingPromptBottomSheetDialog()
    }
}
