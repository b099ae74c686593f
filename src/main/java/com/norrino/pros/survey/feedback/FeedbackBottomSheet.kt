/*
 * Hosts a free-text feedback bottom sheet whose logic sits in FeedbackViewModel. The view forwards
 * text edits, button taps and dialog cancellation to the view model. It renders two streams from
 * it: uiState for the title and subtitle, and one-off events that enable the submit button or
 * dismiss the sheet. Both streams are collected only while the view is at least STARTED. The
 * feature ordinal travels in the fragment arguments under FeedbackViewModel.ORDINAL, which
 * newInstance sets.
 */
package com.norrino.pros.survey.feedback

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.databinding.DialogFeedbackLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Free-text feedback for a feature (FeedbackSource by ordinal): submit is enabled once text is
 * typed; submit, close and outside taps are tracked by the view model.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FeedbackBottomSheet : Hilt_FeedbackBottomSheet() {
    private var _binding: DialogFeedbackLayoutBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!
    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFeedbackLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadSource()
        viewModel.trackScreenView()
        // Submit starts disabled and changes only when a PrimaryButtonState event arrives.
        binding.positiveButton.isEnabled = false
        binding.feedbackFormComponent.editText.doOnTextChanged { text, _, _, _ -> viewModel.onFeedbackTextChanged(text) }
        // The submitted text is read from the form component at tap time.
        binding.positiveButton.setOnClickListener { viewModel.onSubmitTapped(binding.feedbackFormComponent.text) }
        binding.negativeButton.setOnClickListener { viewModel.onDismissed() }
        binding.icClose.setOnClickListener { viewModel.onCloseTapped() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and relaunched on return,
            // so both collectors restart each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine: collect suspends while the flow is
                // active, so a second collect in the same coroutine would not start until the
                // first ends.
                launch {
                    viewModel.uiState.collect { state ->
                        binding.title.setText(state.title)
                        binding.subTitle.setText(state.subtitle)
                    }
                }
                launch {
                    viewModel.event.collect { event ->
                        when (event) {
                            is FeedbackEvent.PrimaryButtonState -> binding.positiveButton.isEnabled = event.isEnabled
                            FeedbackEvent.Dismiss -> dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for cancellation, such as an outside tap or back. A direct dismiss() skips onCancel, so
     * a Dismiss event is not also reported as an outside tap.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onOutsideTapped()
    }

    override fun onDestroyView() {
        // Cleared before super, releasing the views while the fragment itself may live on.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The ordinal is stored under the key the view model is built around.
         */
        fun newInstance(featureOrdinal: Int): FeedbackBottomSheet =
            FeedbackBottomSheet().apply { arguments = bundleOf(FeedbackViewModel.ORDINAL to featureOrdinal) }
    }
}
