/*
 * Shows an accepted opportunity that is waiting on the customer, and walks the pro through adding
 * the job's zip code when it lies outside the pro's coverage. The fragment only renders and
 * forwards. uiState fills three text views, isLoading toggles a spinner, and one-shot
 * ZipCoverageEvent values open dialogs or pop the back stack. The add-zip dialog's buttons call
 * back into the view model through addZipCode or dismissZipPrompt, and the success and failure
 * dialogs are raised by later events. All collection runs on the view lifecycle scope, so it ends
 * when the view is destroyed.
 */
package com.norrino.pros.opportunityleads.lead_pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.OpportunityLeadPendingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * An opportunity the pro accepted that waits for the customer (the graph's
 * opportunityLeadPendingFragment): who is asked, the job and where, with the prompt to add the
 * customer's zip code to the service area when the job lies outside it. Either close control leaves.
 */
@AndroidEntryPoint(Fragment::class)
class OpportunityLeadPendingFragment : Hilt_OpportunityLeadPendingFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives a configuration change while the
     * view is rebuilt.
     */
    private val viewModel: OpportunityLeadPendingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OpportunityLeadPendingBinding.inflate(inflater, container, false).apply {
            // Both close controls go through onDismiss; leaving the screen is driven by the
            // OnClose event below, not by these listeners.
            toolbar.closeBtn.setOnClickListener { viewModel.onDismiss() }
            oppLeadPendingBottomCloseButton.setOnClickListener { viewModel.onDismiss() }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView kept no reference to its binding, so one is bound again to the same root
        // here to reach the views.
        val binding = OpportunityLeadPendingBinding.bind(view)
        val scope = viewLifecycleOwner.lifecycleScope
        // Each emitted state overwrites all three texts, so the latest state always fully replaces
        // what the previous one showed.
        viewModel.uiState.onEach { state ->
            binding.oppLeadPendingSubtitle.text = state.oppLeadPendingSubtitle
            binding.oppLeadPendingTaskDescription.text = state.taskDescription
            binding.oppLeadPendingLocation.text = state.location
        }.launchIn(scope)
        // Visibility follows the flag directly: true shows the indicator, false hides it with
        // GONE.
        viewModel.isLoading.onEach { binding.loadingIndicator.isVisible = it }.launchIn(scope)
        // AddZipCoverage and ZipCoverageSuccess open dialogs that are not cancelable, so only
        // their buttons close them; in the add prompt each button reports back to the view model.
        viewModel.event.onEach { event ->
            when (event) {
                is ZipCoverageEvent.AddZipCoverage -> AlertDialog.Builder(requireContext())
                    .setTitle(R.string.increase_zip_coverage_confirm_title)
                    .setMessage(getString(R.string.increase_zip_coverage_confirm_message_formatstr, event.zipCode))
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel) { _, _ -> viewModel.dismissZipPrompt() }
                    .setPositiveButton(R.string.increase_zip_coverage_confirm_positive_button) { _, _ -> viewModel.addZipCode() }
                    .show()
                is ZipCoverageEvent.ZipCoverageSuccess -> AlertDialog.Builder(requireContext())
                    .setTitle(R.string.increase_zip_coverage_success_title)
                    .setMessage(getString(R.string.increase_zip_coverage_success_message_formatstr, event.zipCode))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null)
                    .show()
                // The failure dialog has no title and can be cancelled by back or an outside tap,
                // unlike the other two.
                ZipCoverageEvent.ZipCoverageFailure -> AlertDialog.Builder(requireContext())
                    .setMessage(R.string.error)
                    .setPositiveButton(R.string.ok, null)
                    .show()
                // Removes this destination from the navigation back stack.
                ZipCoverageEvent.OnClose -> findNavController().popBackStack()
            }
        }.launchIn(scope)
        // updateUiState runs on every view creation, including after rotation, so the texts are
        // always refilled.
        viewModel.updateUiState()
        // The coverage check runs only on first creation, so a restored fragment does not ask
        // about the zip code again.
        if (savedInstanceState == null) viewModel.checkZipCoverage()
    }
}
