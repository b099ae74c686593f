/*
 * Lists the pause reasons supplied by the view model and turns a tapped reason into a pause. The
 * answer list, a loading flag and one-shot actions are collected while the view is started. Each
 * tap hands the whole AnswerElement to the view model, which replies with either a result for the
 * lead flow screen or a network error. The result uses the same key and bundle entries as the
 * duration screen, so the lead flow screen receives both ways of pausing in the same shape.
 */
package com.norrino.pros.settings.manageleadvolume.reasons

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
import com.norrino.pros.databinding.PauseLeadsReasonBinding
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import com.norrino.pros.settings.manageleadvolume.ManageLeadFlowFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** Why the pro pauses leads: the answer chosen turns leads off for the duration picked before, and the lead flow screen reloads. */
@AndroidEntryPoint(Fragment::class)
class ManageLeadFlowPauseReasonsFragment : Hilt_ManageLeadFlowPauseReasonsFragment() {

    private val viewModel: ManageLeadFlowPauseReasonsViewModel by viewModels()

    private var _binding: PauseLeadsReasonBinding? = null
    /**
     * Usable only while the view exists; after onDestroyView it throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PauseLeadsReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = getString(R.string.pause_leads_title)
        binding.toolbar.backChevron.setOnClickListener { findNavController().popBackStack() }
        binding.pauseLeadsWhyHeader.text = getString(R.string.pause_leads_why_header)
        binding.pauseLeadsWhyDescription.text = getString(R.string.pause_leads_why_description)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new list replaces every row shown before.
                launch { viewModel.source.collect { showAnswers(it) } }
                launch { viewModel.showLoading.collect { binding.loadingIndicator.isVisible = it } }
                launch { viewModel.event.collect { handle(it) } }
            }
        }
    }

    private fun showAnswers(answers: List<AnswerElement>) {
        binding.answersContainer.removeAllViews()
        answers.forEach { answer ->
            val row = layoutInflater.inflate(R.layout.view_pause_leads_answer, binding.answersContainer, false)
            row.findViewById<TextView>(R.id.item_text).text = answer.answerText
            // Each row's listener keeps its own answer, so the view model receives the whole
            // element, not just the text shown.
            row.setOnClickListener { viewModel.pauseLeadsForAnswer(answer) }
            binding.answersContainer.addView(row)
        }
    }

    /**
     * A network error leaves the reasons on screen for another try.
     */
    private fun handle(action: ReasonsAction) {
        when (action) {
            is ReasonsAction.SetResultAndDelegate -> {
                // Posted on the activity's fragment manager, so the listener must be registered
                // there under MANAGE_LEAD_FLOW_KEY. The answer id is converted with toInt() to
                // match the type put under ANSWER_ID_KEY.
                requireActivity().supportFragmentManager.setFragmentResult(
                    ManageLeadFlowFragment.MANAGE_LEAD_FLOW_KEY,
                    bundleOf(
                        ManageLeadFlowFragment.MANAGE_LEAD_FLOW_DURATION to true,
                        ManageLeadFlowFragment.REFRESH_KEY to true,
                        ManageLeadFlowFragment.ANSWER_ID_KEY to action.answerId.toInt()
                    )
                )
                // Back to the lead flow screen, past the duration
                findNavController().popBackStack(R.id.manageLeadFlowFragment, false)
            }
            is ReasonsAction.HandleNetworkError ->
                Toast.makeText(requireContext(), R.string.pause_leads_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views after they are destroyed.
        _binding = null
    }
}
