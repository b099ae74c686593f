/*
 * Bottom sheet that lists recommended zip codes as checkboxes and adds the checked ones. The view
 * model's UI state sets the title, subtitle, button label and enablement, and the list. Its events
 * drive the progress bar, the list's visibility and closing the sheet. After a successful add it
 * posts ZIPS_ADDED_KEY to its parent fragment manager and dismisses. Not now, the X and cancelling
 * each report to the view model before the sheet goes away.
 */
package com.norrino.pros.recommendations.zipcodes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.databinding.DialogFullscreenFragmentRecommendedZipsBinding
import com.norrino.pros.home.recommendations.HomeRecommendationsFragment
import com.norrino.pros.home.recommendations.zips.MapviewRecommendedZipcodesViewModel
import com.norrino.pros.home.recommendations.zips.RecommendedZipsEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The recommended zips sheet that home's zip card opens with the card's hot zips (arguments under
 * HOT_ZIPS): the zips to pick, Add adds the picked ones to the pro's coverage area.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RecommendedMultipleZipsFullScreenDialogFragment : Hilt_RecommendedMultipleZipsFullScreenDialogFragment() {

    private val viewModel: MapviewRecommendedZipcodesViewModel by viewModels()

    private var _binding: DialogFullscreenFragmentRecommendedZipsBinding? = null
    private val binding get() = _binding!!

    private val adapter = CheckboxTitleSubtitleViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFullscreenFragmentRecommendedZipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model builds the list before collection starts. Because this runs in
        // onViewCreated, it runs again on each new view.
        viewModel.populateDisplayList()
        // Progress starts hidden, and only CallStarted shows it.
        binding.progress.isVisible = false
        binding.recZipsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recZipsRecyclerview.adapter = adapter
        binding.recZipsAddZip.setOnClickListener { viewModel.addZipCodesClicked() }
        binding.recZipsDismiss.setOnClickListener {
            viewModel.onNotNowClicked()
            // The report comes before dismiss(). dismiss() does not call onCancel, so Not now
            // reports only once.
            dismiss()
        }
        binding.recZipsX.setOnClickListener {
            // As with Not now, this reports once, because dismiss() does not reach onCancel.
            viewModel.onMultiZipSheetExited()
            dismiss()
        }
        // The view model decides how to answer a subtitle tap. onEvent reacts only to
        // SubtitleItemsTappedEvent.
        binding.recZipsSubtitle.setOnClickListener { viewModel.subtitleTapped() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach { state ->
                    binding.recZipsTitle.text = state.title
                    binding.recZipsSubtitle.text = state.subtitle
                    binding.recZipsAddZip.text = state.positiveButtonText
                    binding.recZipsAddZip.isEnabled = state.isAddZipButtonEnabled
                    // toList() passes a copy, so later changes to the state's list do not alter
                    // what the adapter was given.
                    adapter.submitList(state.checkBoxList.toList())
                }.launchIn(this)
                viewModel.getEvents().onEach { onEvent(it) }.launchIn(this)
            }
        }
    }

    private fun onEvent(event: RecommendedZipsEvent) {
        when (event) {
            // Progress follows the add call: shown when it starts and hidden when it fails. On
            // success the sheet closes, so no reset is needed.
            RecommendedZipsEvent.CallStarted -> binding.progress.isVisible = true
            RecommendedZipsEvent.CallFailed -> binding.progress.isVisible = false
            RecommendedZipsEvent.CallSucceeded -> {
                // The empty Bundle carries nothing, and the key alone is the signal.
                // RecommendationsFragment listens for it on the manager it shows this sheet on.
                setFragmentResult(HomeRecommendationsFragment.ZIPS_ADDED_KEY, Bundle())
                dismiss()
            }
            // Each such event flips the list between shown and hidden.
            RecommendedZipsEvent.SubtitleItemsTappedEvent ->
                binding.recZipsRecyclerview.isVisible = !binding.recZipsRecyclerview.isVisible
            else -> Unit
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // onCancel runs on Back or a tap outside the sheet. The view model is told before the base
        // class handles the cancel.
        viewModel.onSingleZipSheetExited()
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The tag callers pass to show(), for example RecommendationsFragment.
         */
        const val TAG = "RecommendedMultipleZipsFullScreenDialogFragment"
    }
}
