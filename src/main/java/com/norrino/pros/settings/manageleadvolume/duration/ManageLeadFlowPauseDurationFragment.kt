/*
 * Shows the pause durations the view model offers as tappable rows and acts on the actions the
 * view model sends back. Three flows are collected while the view is started: the screen state, a
 * loading flag and one-shot actions. A tap on a row reports the row's label for tracking, then
 * asks the view model to pause by that row's offset. The view model answers in one of three ways:
 * open the reasons screen with the offset, post a result for the lead flow screen and leave, or
 * show an error toast.
 */
package com.norrino.pros.settings.manageleadvolume.duration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.PauseLeadsDurationMatchBusinessHoursBinding
import com.norrino.pros.settings.manageleadvolume.ManageLeadFlowFragment
import com.norrino.pros.settings.manageleadvolume.reasons.ManageLeadFlowPauseReasonsFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * How long the pro pauses leads: a short pause turns leads off at once and reports back to the lead flow
 * screen; two days or more asks for the reason first.
 */
@AndroidEntryPoint(Fragment::class)
class ManageLeadFlowPauseDurationFragment : Hilt_ManageLeadFlowPauseDurationFragment() {

    private val viewModel: ManageLeadFlowPauseDurationViewModel by viewModels()

    private var _binding: PauseLeadsDurationMatchBusinessHoursBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView. Outside that window _binding is null and
     * reading this property throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PauseLeadsDurationMatchBusinessHoursBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = getString(R.string.pause_leads_title)
        binding.toolbar.backChevron.setOnClickListener { findNavController().popBackStack() }
        binding.pauseLeadsHowLongDescription.text = getString(R.string.pause_leads_how_long_description)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors stop when the view drops below STARTED and restart when it returns.
            // So the current state is drawn again on return, and no action is handled while the
            // view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(it) } }
                launch { viewModel.showLoading.collect { binding.loadingIndicator.isVisible = it } }
                launch { viewModel.event.collect { handle(it) } }
            }
        }
    }

    private fun render(state: DurationUiState) {
        binding.pauseLeadsHowLongHeader.text = state.title
        // The rows are rebuilt from scratch for each state, so a shorter list leaves no stale rows
        // behind.
        binding.durationsContainer.removeAllViews()
        state.pauseLeadDurations.forEach { duration ->
            val label = duration.first
            // The first value of each pair is the label shown on the row; the second is the offset
            // handed to pauseLeads.
            val offset = duration.second
            val row = layoutInflater.inflate(R.layout.view_pause_leads_answer_match_business_hours, binding.durationsContainer, false)
            row.findViewById<TextView>(R.id.item_text).text = label
            row.setOnClickListener {
                viewModel.trackDurationSelected(label)
                viewModel.pauseLeads(offset)
            }
            binding.durationsContainer.addView(row)
        }
    }

    private fun handle(action: DurationAction) {
        // A network error only shows a toast, so the rows stay and the pro can tap another
        // duration.
        when (action) {
            is DurationAction.NavigateToReasons -> findNavController().navigate(
                R.id.action_manageLeadFlowPauseDurationFragment_to_manageLeadFlowPauseReasonsFragment,
                ManageLeadFlowPauseReasonsFragmentArgs(action.pauseOffset).toBundle()
            )
            is DurationAction.SetResultAndDelegate -> {
                // The lead flow screen reloads the pro's hours and status
                requireActivity().supportFragmentManager.setFragmentResult(
                    ManageLeadFlowFragment.MANAGE_LEAD_FLOW_KEY,
                    bundleOf(
                        ManageLeadFlowFragment.MANAGE_LEAD_FLOW_DURATION to true,
                        ManageLeadFlowFragment.REFRESH_KEY to true,
                        ManageLeadFlowFragment.ANSWER_ID_KEY to action.answerId.toInt()
                    )
                )
                // This pops only this screen. The result is posted before the pop, and the
                // fragment manager keeps it until a started listener for the key receives it.
                findNavController().popBackStack()
            }
            is DurationAction.HandleNetworkError ->
                Toast.makeText(requireContext(), R.string.pause_leads_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view while it sits on the back stack.
        _binding = null
    }
}
