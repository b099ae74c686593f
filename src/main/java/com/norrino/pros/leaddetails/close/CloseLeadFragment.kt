/*
 * Shows the close-lead form driven by CloseLeadViewModel. Taps and system back become view model
 * calls. In return the fragment collects whether the close button is enabled, plus one-off effects
 * that toggle the loading indicator, show a retry dialog or pop this destination. A card view is
 * tracked each time the view is created.
 */
package com.norrino.pros.leaddetails.close

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentCloseLeadBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The "did not win" card of lead details (app_navigation's closeLeadFragment): the pro picks why the
 * job was lost and closes the lead. Back and X leave without closing.
 */
@AndroidEntryPoint(Fragment::class)
class CloseLeadFragment : Hilt_CloseLeadFragment() {

    private val viewModel: CloseLeadViewModel by viewModels()

    /**
     * The binding is not kept. onViewCreated binds the same view again, and its listeners capture
     * the views they need.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCloseLeadBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentCloseLeadBinding.bind(view).run {
            closeLeadBack.setOnClickListener { viewModel.onBackPressed() }
            closeLeadX.setOnClickListener { viewModel.onDismissPressed() }
            closeLeadButton.setOnClickListener { viewModel.confirmCloseLead() }
            listOf(
                closeLeadHiredSomeoneElse to CloseReason.HomeownerHiredSomeoneElse,
                closeLeadNotAvailable to CloseReason.ImNotAvailable,
                closeLeadNotHiring to CloseReason.HomeownerNotHiring,
                closeLeadBudget to CloseReason.OutsideHomeownerBudget,
                closeLeadOther to CloseReason.Other
            ).forEach { (button, reason) ->
                button.setOnClickListener { viewModel.setCloseReason(reason) }
            }
            // Collection is tied to the view's lifecycle, so it ends when the view is destroyed.
            // It keeps running while the view is stopped.
            val scope = viewLifecycleOwner.lifecycleScope
            viewModel.isCloseLeadEnabled.onEach { closeLeadButton.isEnabled = it }.launchIn(scope)
            viewModel.event.onEach { event ->
                when (event) {
                    LeadDetailsEffect.ShowLoading -> loadingIndicator.isVisible = true
                    LeadDetailsEffect.HideLoading -> loadingIndicator.isVisible = false
                    LeadDetailsEffect.ShowError -> showError()
                    // Success and a plain finish leave the same way, by popping this destination.
                    LeadDetailsEffect.FinishSuccess, LeadDetailsEffect.Finish -> findNavController().popBackStack()
                }
            }.launchIn(scope)
        }
        // Registered with the view's lifecycle, so it is removed along with the view. While active
        // it replaces the default back handling, and the view model decides whether to leave.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed() }
        viewModel.trackDidNotWinCardView()
    }

    /**
     * Retry calls closeLead directly rather than confirmCloseLead. Cancel only closes the dialog.
     */
    private fun showError() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(R.string.close_lead_error)
            .setPositiveButton(R.string.retry) { _, _ -> viewModel.closeLead() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
