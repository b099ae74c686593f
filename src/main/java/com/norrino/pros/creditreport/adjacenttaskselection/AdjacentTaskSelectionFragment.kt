/*
 * Screen of the credit request flow. The task list comes from the displays of the graph-scoped
 * ScopedCreditRequestViewModel and goes through this screen's AdjacentTaskSelectionViewModel into
 * a CreditReportAdapter. Taps go to the view model, which sends back a submit-button state and
 * one-off ScreenEvents. These events open or close a loading dialog, navigate to the result, task
 * search or exit, or show an error modal with a retry.
 */
package com.norrino.pros.creditreport.adjacenttaskselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.pros.R
import com.norrino.pros.creditreport.ScopedCreditRequestViewModel
import com.norrino.pros.creditreport.adapter.CreditReportAdapter
import com.norrino.pros.creditreport.loading.CreditReportLoadingFragment
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.databinding.FragmentAdjacentTaskSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The better-fit task of the credit request: the pro picks, among the tasks it offers, the one the lead should have
 * been (or skips), and the request is sent with it.
 */
@AndroidEntryPoint(Fragment::class)
class AdjacentTaskSelectionFragment : Hilt_AdjacentTaskSelectionFragment() {

    private val viewModel: AdjacentTaskSelectionViewModel by viewModels()
    /**
     * Shared by every fragment in credit_request_nav_graph and kept while that graph is on the
     * back stack.
     */
    private val scopedViewModel: ScopedCreditRequestViewModel by navGraphViewModels(R.id.credit_request_nav_graph)

    private var _binding: FragmentAdjacentTaskSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAdjacentTaskSelectionBinding.inflate(inflater, container, false)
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
                viewModel.trackBackTapped()
                // Pops only this screen, unlike NavigateToExit.
                findNavController().popBackStack()
            }
            taskRecycler.layoutManager = LinearLayoutManager(requireContext())
            taskRecycler.adapter = CreditReportAdapter()
            // With no item animator, list updates appear without change animations.
            taskRecycler.itemAnimator = null
            // These taps are handed to the view model alone; nothing on screen changes here
            // directly.
            submitBtn.setOnClickListener { viewModel.trackSubmitTapped() }
            skipBtn.setOnClickListener { viewModel.trackSkipTapped() }
        }
        viewModel.trackScreenView()
        // Only non-null display values are passed on.
        viewModel.loadSource(scopedViewModel.getPwcDisplays().filterNotNull())
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run while the view is at least started. They are cancelled on
            // stop and restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The adapter set above is cast back so each new list can be submitted.
                viewModel.source.onEach { (binding.taskRecycler.adapter as CreditReportAdapter).submitList(it) }.launchIn(this)
                viewModel.uiState.onEach { binding.submitBtn.isEnabled = it.submitButtonEnable }.launchIn(this)
                viewModel.event.onEach { onEvent(it) }.launchIn(this)
            }
        }
    }

    private fun onEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.FullScreenLoadingEvent ->
                if (event.loading == Loading.LOADING) {
                    // The dialog is shown and looked up under the class's simple name, so the hide
                    // branch dismisses this one; if none is showing, nothing happens.
                    CreditReportLoadingFragment.newInstance()
                        .show(childFragmentManager, CreditReportLoadingFragment::class.java.simpleName)
                } else {
                    (childFragmentManager.findFragmentByTag(CreditReportLoadingFragment::class.java.simpleName) as? DialogFragment)
                        ?.dismiss()
                }
            // Pops back through creditRequestFragment itself, leaving the whole credit request
            // flow.
            ScreenEvent.NavigateToExit -> findNavController().popBackStack(R.id.creditRequestFragment, true)
            is ScreenEvent.NavigateToResultScreen -> findNavController().navigate(
                AdjacentTaskSelectionFragmentDirections.toCreditResultFragment(
                    spLead = event.spLead,
                    submitResponse = event.creditRequestSubmitResponse,
                    answerId = requireArguments().getInt("answerId"),
                ),
            )
            is ScreenEvent.NavigateToTaskSearchScreen -> findNavController().navigate(
                AdjacentTaskSelectionFragmentDirections.toSearchTaskFragment(answerId = event.answerId, spLead = event.spLead),
            )
            // Retry posts the credit request again through the view model, and the other button
            // dismisses the screen. The generic error below works the same way, with the event's
            // body text.
            ScreenEvent.ShowNetworkError -> AlertModalBuilder(requireContext())
                .setTitle(getString(R.string.no_internet_connection))
                .setBody(getString(R.string.credit_request_network_error_body))
                .setPositiveButton(getString(R.string.credit_request_network_error_positive_button)) { viewModel.postCreditRequestFlow() }
                .setNegativeButton(getString(R.string.credit_request_error_negative_button)) { viewModel.dismissScreen() }
                .show()
            is ScreenEvent.ShowError -> AlertModalBuilder(requireContext())
                .setTitle(getString(R.string.something_went_wrong))
                .setBody(event.bodyText)
                .setPositiveButton(getString(R.string.credit_request_error_positive_button)) { viewModel.postCreditRequestFlow() }
                .setNegativeButton(getString(R.string.credit_request_error_negative_button)) { viewModel.dismissScreen() }
                .show()
        }
    }
}
