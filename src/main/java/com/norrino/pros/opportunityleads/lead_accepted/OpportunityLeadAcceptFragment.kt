/*
 * Shows an accepted opportunity from OpportunityLeadAcceptViewModel. The views created in
 * onCreateView send their taps to the view model, and onViewCreated binds the same view again to
 * render its state, its loading flag and its actions. onAction handles each action: it opens
 * dialogs, starts the call flow on the hosting ProAppActivity, opens an SMS app, or navigates
 * through the global nav graph. The host must be a ProAppActivity for the call action, since it is
 * cast to one. All collectors run on the view's lifecycle scope, so they stop with the view.
 */
package com.norrino.pros.opportunityleads.lead_accepted

import android.content.Intent
import android.net.Uri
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
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.add.ConnectedNumbersBottomSheet
import com.norrino.pros.databinding.OpportunityLeadAcceptedBinding
import com.norrino.pros.dialogs.ConsumerNotTextableDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * An accepted opportunity (the graph's opportunityLeadAcceptFragment): the customer to contact, the
 * job and the fee charged, with call, text or message and lead-details actions, and the prompt to add
 * the customer's zip code to the service area when the job lies outside it.
 */
@AndroidEntryPoint(Fragment::class)
class OpportunityLeadAcceptFragment : Hilt_OpportunityLeadAcceptFragment() {

    private val viewModel: OpportunityLeadAcceptViewModel by viewModels()

    /**
     * The layout is inflated and its tap listeners are set here. No binding is kept, so
     * onViewCreated binds the root again to reach the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OpportunityLeadAcceptedBinding.inflate(inflater, container, false).apply {
            // Close asks the view model to open the lead, rather than popping this screen
            // directly.
            toolbar.closeBtn.setOnClickListener { viewModel.onOpenLead() }
            // This listener only calls trackCallClicked; the call itself runs when the
            // StartCallLeadFlow action arrives.
            callNowButton.setOnClickListener { viewModel.trackCallClicked() }
            textButton.setOnClickListener { viewModel.onMessageClicked() }
            viewLeadDetailsButton.setOnClickListener { viewModel.onLeadDetailsClicked() }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = OpportunityLeadAcceptedBinding.bind(view)
        val scope = viewLifecycleOwner.lifecycleScope
        viewModel.uiState.onEach { state ->
            binding.bodyText.text = state.wantToConnect
            binding.taskDescription.text = state.taskDescription
            binding.taskLocation.text = state.location
            binding.textButton.text = state.textButton
            binding.leadCharge.text = state.leadChargeText
        }.launchIn(scope)
        viewModel.isLoading.onEach { binding.loadingIndicator.isVisible = it }.launchIn(scope)
        viewModel.event.onEach(::onAction).launchIn(scope)
        // The screen view is tracked only on first creation, not when the view is recreated from
        // saved state, for example after rotation.
        if (savedInstanceState == null) viewModel.trackScreenView()
    }

    private fun onAction(action: AcceptedLeadAction) {
        // The zip prompt and its result dialogs cannot be cancelled. The prompt closes only
        // through cancel, which calls dismissZipPrompt, or through the add button, which calls
        // onPromptAddZipCoveragePositive.
        when (action) {
            is AcceptedLeadAction.PromptAddZipCoverage -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.increase_zip_coverage_confirm_title)
                .setMessage(getString(R.string.increase_zip_coverage_confirm_message_formatstr, action.zip))
                .setCancelable(false)
                .setNegativeButton(R.string.cancel) { _, _ -> viewModel.dismissZipPrompt() }
                .setPositiveButton(R.string.increase_zip_coverage_confirm_positive_button) { _, _ -> viewModel.onPromptAddZipCoveragePositive() }
                .show()
            is AcceptedLeadAction.InformAddZipSuccess -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.increase_zip_coverage_success_title)
                .setMessage(getString(R.string.increase_zip_coverage_success_message_formatstr, action.zip))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .show()
            // A failure to add the zip shows the general error text with a plain OK.
            AcceptedLeadAction.InformAddZipFailure -> showError(getString(R.string.error))
            is AcceptedLeadAction.StartCallLeadFlow -> (requireActivity() as ProAppActivity).let { activity ->
                action.leadCaller.start(action.lead, activity, action.disposables, action.schedulerProvider, activity.phoneCallStateObserver)
            }
            // The false argument is passed to the bottom sheet as given. The sheet is shown on the
            // activity's fragment manager, not this fragment's child manager.
            AcceptedLeadAction.ShowConnectNumber -> ConnectedNumbersBottomSheet.newInstance(false)
                .show(requireActivity().supportFragmentManager, "ConnectedNumbersBottomSheetFragment")
            is AcceptedLeadAction.NavigateToChatActivity ->
                findNavController().navigate(GlobalNavDirections.actionToProMessageThreadContainer(spLead = action.spLead))
            is AcceptedLeadAction.NavigateToSmsActivity -> runCatching {
                // The number goes into an sms: URI. If no app can handle it, startActivity throws,
                // and runCatching turns that into the no-text-app error.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("sms:${action.number}")))
            }.onFailure { showError(getString(R.string.no_text_app_error)) }
            is AcceptedLeadAction.NavigateToTemplateActivity ->
                findNavController().navigate(GlobalNavDirections.actionToEmailTemplateChooser(action.spLead))
            // The dialog's callback hands control back to the view model through onSpLeadClicked.
            AcceptedLeadAction.ShowNumberNotTextableDialog ->
                ConsumerNotTextableDialog.newInstance { viewModel.onSpLeadClicked() }.show(childFragmentManager)
            is AcceptedLeadAction.NavigateToDetailsActivity -> {
                // This screen leaves the back stack, as the accepted activity finishes before lead details
                findNavController().popBackStack()
                findNavController().navigate(GlobalNavDirections.actionToLeadDetails(leadId = action.leadId))
            }
            // Any generic failure shows the default error message through showError.
            AcceptedLeadAction.ShowGenericErrorDialog -> showError(getString(R.string.default_error_message))
            // A missing network gets its own titled dialog; OK only closes it.
            AcceptedLeadAction.ShowNetworkUnavailableError -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.no_network_title)
                .setMessage(R.string.no_network_message)
                .setPositiveButton(R.string.ok, null)
                .show()
            AcceptedLeadAction.NavigateToPipeline -> {
                // As with lead details, this screen is popped first, so pressing back from the
                // leads list does not return here.
                findNavController().popBackStack()
                findNavController().navigate(GlobalNavDirections.actionToLeadsList())
            }
        }
    }

    private fun showError(message: String) {
        // Used by the error actions: a message with an OK button that only closes the dialog.
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }
}
