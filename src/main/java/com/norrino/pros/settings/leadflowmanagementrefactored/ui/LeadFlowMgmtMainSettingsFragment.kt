/*
 * Shows whether the provider's leads are on or paused and which pause, resume or cancel action
 * applies, and hands every user action to the host activity. The activity-scoped view model pushes
 * the current status and the pause-status text through LiveData, and this fragment only mirrors
 * those values onto the layout. The host becomes the listener in onAttach and is cleared in
 * onDetach, so clicks and callbacks reach it only while the fragment is attached.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewLeadFlowManagementMainBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.utilities.kotlinextensions.OverridableLazy
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class LeadFlowMgmtMainSettingsFragment :
    Fragment(R.layout.view_lead_flow_management_main) {

    private val binding: ViewLeadFlowManagementMainBinding by viewBinding(ViewLeadFlowManagementMainBinding::bind)

    /**
     * Copies of the latest currentStatus emission, read by setLeadStatus. Both stay false until
     * the first emission arrives.
     */
    private var leadsAreScheduledToPause = false
    private var areLeadsOn = false

    // Activity-scoped view model, wrapped so it can be replaced (e.g. in tests)
    val activityViewModel: LeadFlowManagementRefactoredViewModel by OverridableLazy(
        activityViewModels<LeadFlowManagementRefactoredViewModel>()
    )

    private val eventLogger = ManagerFactory.getInstance().eventLogger

    var listener: LeadFlowManagementRefactoredListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventLogger.onPageView("Lead Flow Settings")

        binding.apply {
            pauseLeadsButton.setOnClickListener {
                // Pausing is not done here: the host is asked to show the duration section, so the
                // user can pick how long to pause.
                listener?.showDurationSection()
            }
            resumeLeadsButton.setOnClickListener {
                listener?.resumeLeadsButtonClicked()
            }
            cancelScheduledPauseButton.setOnClickListener {
                listener?.cancelScheduledPauseButtonClicked()
            }
            servicesOfferedButton.setOnClickListener {
                listener?.servicesOfferedClicked()
            }
            serviceLocationsButton.setOnClickListener {
                listener?.serviceLocationsClicked()
            }
        }

        // The two flags are set before setLeadStatus because it reads them. Each new status also
        // asks the host to reload business details.
        activityViewModel.currentStatus.observe(viewLifecycleOwner) { currentStatus ->
            leadsAreScheduledToPause = currentStatus.leadsAreScheduledToPause
            areLeadsOn = currentStatus.areLeadsOn
            setLeadStatus()
            listener?.loadBusinessDetails()
        }

        // Whether the pause-status text is shown and what it says arrive as separate streams, so
        // either can change without the other.
        activityViewModel.pauseStatusTextVisibility.observe(viewLifecycleOwner) {
            binding.pauseStatusText.visibleIf(it)
        }

        activityViewModel.pauseStatusText.observe(viewLifecycleOwner) {
            binding.pauseStatusText.text = it
        }

        // This runs at the end of view setup, right after the observers are registered, not once a
        // status has arrived.
        listener?.hideLoadingIndicator()
    }

    /**
     * Exactly one action button is left visible. When leads are on with a scheduled pause, only
     * cancel shows. When leads are on with no pause scheduled, only pause shows. When leads are
     * paused, only resume shows, and the heading and bottom section are hidden.
     */
    private fun setLeadStatus() {
        if (areLeadsOn) {
            binding.headingText.visible()
            binding.leadsStatusText.text = resources.getString(R.string.on)
            binding.leadsStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            binding.bottomSection.visible()

            if (leadsAreScheduledToPause) {
                binding.pauseLeadsButton.gone()
                binding.cancelScheduledPauseButton.visible()
            } else {
                binding.pauseLeadsButton.visible()
                binding.cancelScheduledPauseButton.gone()
            }
            binding.resumeLeadsButton.gone()

        } else {
            binding.headingText.gone()
            binding.leadsStatusText.text = resources.getString(R.string.paused)
            binding.leadsStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            binding.bottomSection.gone()
            binding.pauseLeadsButton.gone()
            binding.cancelScheduledPauseButton.gone()
            binding.resumeLeadsButton.visible()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, the failed cast is caught and listener
        // stays null, so every listener?. call does nothing.
        try {
            listener = context as LeadFlowManagementRefactoredListener
        } catch (e: Exception) {
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it has left.
        listener = null
    }
}
