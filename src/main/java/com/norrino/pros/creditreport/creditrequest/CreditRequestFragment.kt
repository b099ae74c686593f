/*
 * Drives the first screen of the credit request flow from three view model flows: the source list
 * fills the recycler, uiState picks shimmer, content or error view, and events navigate on or
 * leave the flow. Clicks go to the view model, except the FAQ link, which is opened here in a web
 * view. Collection runs only while the view is STARTED, inside the binding's lifetime.
 */
package com.norrino.pros.creditreport.creditrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.databinding.FragmentCreditRequestBinding
import com.norrino.pros.settings.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The start of credit_request_nav_graph: the pro's credit request guidelines for the lead, whose Continue leads to the
 * reason questions.
 */
@AndroidEntryPoint(Fragment::class)
class CreditRequestFragment : Hilt_CreditRequestFragment() {

    /**
     * Scoped to the fragment, not its view, so every view this fragment creates shares one view
     * model.
     */
    private val viewModel: CreditRequestViewModel by viewModels()

    private var _binding: FragmentCreditRequestBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreditRequestBinding.inflate(inflater, container, false)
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
            toolbar.backChevron.setOnClickListener {
                viewModel.trackFlowExited()
                exit()
            }
            recycler.layoutManager = LinearLayoutManager(requireContext())
            // The source collector casts this adapter back to CreditReportAdapter, so another
            // adapter type here would make that cast throw.
            recycler.adapter = CreditReportAdapter()
            continueButton.setOnClickListener { viewModel.onContinueClicked() }
            errorView.refreshButton.setOnClickListener {
                viewModel.onErrorRefreshClicked()
                viewModel.onLoad()
            }
            autoCheckInsightBox.actionListener = { viewModel.onLearnMoreClicked() }
            faqLayout.setLearnMoreClickListener {
                // Unlike the insight box, this link bypasses the view model and opens the FAQ
                // article in WebViewActivity directly.
                startActivity(
                    WebViewActivity.newIntent(
                        requireContext(),
                        getString(R.string.view_faq),
                        getString(R.string.intercom_article_how_to_request_lead_credit),
                    ),
                )
            }
        }
        // Runs on every onViewCreated, so each recreated view tracks a screen view and loads
        // again.
        viewModel.trackScreenView()
        viewModel.onLoad()
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts the block each time the view reaches STARTED and cancels it on stop, together
            // with the three collectors that launchIn(this) runs side by side inside it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.source.onEach {
                    (binding.recycler.adapter as CreditReportAdapter).submitList(it)
                    // Only a non-empty list calls setIdleState; an empty one leaves the state as
                    // it is.
                    if (it.isNotEmpty()) viewModel.setIdleState()
                }.launchIn(this)
                viewModel.uiState.onEach { state ->
                    with(binding) {
                        // E.g. a state that is not LOADING with errorViewVisible true shows only
                        // the error view; LOADING with errorViewVisible false shows only the
                        // shimmer.
                        shimmerView.root.isVisible = state.loadingState == Loading.LOADING
                        nestedView.isVisible = state.loadingState != Loading.LOADING && !state.errorViewVisible
                        errorView.root.isVisible = state.errorViewVisible
                        continueButton.isEnabled = state.continueButtonEnabled
                        autoCheckInsightBox.isVisible = state.insightBoxVisible
                    }
                }.launchIn(this)
                // A null event does nothing; ShowCreditReportSelection passes its body text, lead
                // and question as navigation arguments.
                viewModel.event.onEach { event ->
                    when (event) {
                        is CreditRequestEvent.ShowCreditReportSelection -> findNavController().navigate(
                            CreditRequestFragmentDirections.actionCreditRequestToCreditReportSelection(
                                bodyText = event.bodyText,
                                spLead = event.spLead,
                                question = event.question,
                            ),
                        )
                        CreditRequestEvent.Dismissal -> exit()
                        null -> Unit
                    }
                }.launchIn(this)
            }
        }
    }

    /** Leaves the whole credit request flow. */
    private fun exit() {
        // Pops creditRequestFragment inclusive and everything above it, so CreditResultFragment
        // leaves the flow with the same call.
        findNavController().popBackStack(R.id.creditRequestFragment, true)
    }
}
