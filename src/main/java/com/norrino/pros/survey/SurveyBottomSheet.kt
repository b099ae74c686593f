/*
 * Shows the survey answers from the view model in a list and reacts to its actions. uiState drives
 * the subtitle, its loading shimmer and whether submit is enabled; source feeds the adapter. The
 * event flow closes the sheet, and for DismissWithResult it first posts an empty result on the
 * activity's fragment manager. Cancel and submit taps are only forwarded to the view model, which
 * decides what to emit.
 */
package com.norrino.pros.survey

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.databinding.SurveyDialogBinding
import com.norrino.pros.survey.adapter.SurveyAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The lead volume survey: one answer is picked from the list; submitting sets SURVEY_RESULT_KEY
 * on the activity's fragment manager (the lead volume screen listens there) and closes the sheet.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SurveyBottomSheet : Hilt_SurveyBottomSheet() {
    private var _binding: SurveyDialogBinding? = null
    private val binding get() = _binding!!
    private val viewModel: SurveyViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SurveyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made here, before the collectors start: the view model's first analytics call blocks on the
        // main thread and runs them meanwhile, and each would otherwise make (and clear) another one
        val viewModel = this.viewModel
        val adapter = SurveyAdapter()
        binding.recyclerView.adapter = adapter
        binding.negativeButton.setOnClickListener { viewModel.onCancelClicked() }
        binding.positiveButton.setOnClickListener { viewModel.onPositiveButtonClicked() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        binding.subTitle.text = state.subtitle
                        // The subtitle shows only when it is flagged visible and loading is idle.
                        // The shimmer shows only while loading. In any other loading state both
                        // are hidden.
                        binding.subTitle.isVisible = state.isVisible && state.loadingState == LoadingState.IDLE
                        binding.subTitleShimmerLayout.isVisible = state.loadingState == LoadingState.LOADING
                        // Submit stays disabled until the state allows it, for example before an
                        // answer is picked.
                        binding.positiveButton.isEnabled = state.positiveButtonEnabled
                    }
                }
                launch { viewModel.source.collect { adapter.submitList(it) } }
                launch {
                    viewModel.event.collect { action ->
                        when (action) {
                            SurveyAction.Dismiss -> dismiss()
                            SurveyAction.DismissWithResult -> {
                                requireActivity().supportFragmentManager
                                    .setFragmentResult(SurveyViewModel.SURVEY_RESULT_KEY, bundleOf())
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * onCancel runs for back press or an outside touch, not for the dismiss() calls above. So
     * onDialogDismissed is not called when an action closes the sheet.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDialogDismissed()
    }

    override fun onDestroyView() {
        // The binding is cleared before super runs; the collectors have already stopped by this
        // point.
        _binding = null
        super.onDestroyView()
    }
}
