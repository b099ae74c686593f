/*
 * Shows the credit request flow's result screen from one uiState: title, subtitle, success icon,
 * lead info, the checks list and the feedback box's visibility are all set from each emission.
 * Events either show a thanks toast or leave the flow. The back chevron gives way to a close
 * button, and both close and a Dismiss event pop the whole flow.
 */
package com.norrino.pros.creditreport.creditresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.creditreport.adapter.CreditReportAdapter
import com.norrino.pros.databinding.CreditResultBinding
import com.norrino.pros.settings.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The end of the credit request flow: the backend's decision on the request and the checks it made. */
@AndroidEntryPoint(Fragment::class)
class CreditResultFragment : Hilt_CreditResultFragment() {

    private val viewModel: CreditResultViewModel by viewModels()

    private var _binding: CreditResultBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreditResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.title.text = getString(R.string.credit_request_title)
            // With the chevron hidden, close is the toolbar's only exit, and it leaves the whole
            // flow rather than going back a step.
            toolbar.backChevron.isVisible = false
            toolbar.closeBtn.isVisible = true
            toolbar.closeBtn.setOnClickListener {
                viewModel.trackFlowExited()
                exit()
            }
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = CreditReportAdapter()
            creditResultTellUsMoreLayout.setButtonListener {
                // Reads the input as it is at tap time; the view model decides what to do with it.
                viewModel.submitFeedBackButtonTapped(creditResultTellUsMoreLayout.input)
            }
            faqLayout.setLearnMoreClickListener {
                // Tracked before the FAQ article opens; CreditRequestFragment's FAQ link opens it
                // without such a call.
                viewModel.onLearnMoreClick()
                startActivity(
                    WebViewActivity.newIntent(
                        requireContext(),
                        getString(R.string.view_faq),
                        getString(R.string.intercom_article_how_to_request_lead_credit),
                    ),
                )
            }
        }
        // Both run on every onViewCreated, so a recreated view tracks the result and loads it
        // again.
        viewModel.trackSubmissionResult()
        viewModel.load()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission rewrites all six parts, so the list is resubmitted even when only
                // the title or the feedback visibility changed.
                viewModel.uiState.onEach { state ->
                    with(binding) {
                        titleText.text = state.title
                        subtitleText.text = state.subtitle
                        successIv.isVisible = state.showSuccessIcon
                        creditServiceProvider.bindLeadInfo(state.leadInfo)
                        (recycler.adapter as CreditReportAdapter).submitList(state.source)
                        // Assigned directly to visibility, so the state must hold one of View's
                        // visibility constants.
                        creditResultTellUsMoreLayout.visibility = state.feedbackVisibility
                    }
                }.launchIn(this)
                viewModel.event.onEach { event ->
                    when (event) {
                        CreditResultEvent.ShowSuccessTellUsMoreToast ->
                            Toast.makeText(requireContext(), R.string.credit_result_feedback_thanks, Toast.LENGTH_SHORT).show()
                        CreditResultEvent.Dismiss -> exit()
                    }
                }.launchIn(this)
            }
        }
    }

    /** Leaves the whole credit request flow. */
    private fun exit() {
        // Same as CreditRequestFragment.exit(): pops creditRequestFragment inclusive, removing
        // this screen and every flow screen between it and the start.
        findNavController().popBackStack(R.id.creditRequestFragment, true)
    }
}
