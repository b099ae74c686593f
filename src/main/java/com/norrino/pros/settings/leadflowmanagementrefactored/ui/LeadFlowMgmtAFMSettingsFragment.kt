/*
 * Shows whether leads are on, paused or scheduled to pause, and forwards button taps to the host.
 * It observes an activity-scoped view model. Each currentStatus emission is cached into three
 * flags, which then drive view visibility and which action the pause button takes. The host
 * receives events only while attached and only if it implements the listener interface.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewLeadFlowManagementMainAfmBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.utilities.kotlinextensions.OverridableLazy
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import com.norrino.pros.utilities.kotlinextensions.viewBinding

class LeadFlowMgmtAFMSettingsFragment :
    Fragment(R.layout.view_lead_flow_management_main_afm) {
    /**
     * Assigned in onAttach and cleared in onDetach. Every call through it uses ?., so taps do
     * nothing while it is null.
     */
    var listener: LeadFlowManagementRefactoredListener? = null
    private val eventLogger: EventLogger = ManagerFactory.getInstance().eventLogger

    /**
     * These three flags mirror the latest currentStatus emission. Until the first emission they
     * are all false, so an early tap on the pause button opens the duration section.
     */
    private var areLeadsOn: Boolean = false
    private var areLeadsScheduledPause: Boolean = false
    private var isOfferAvailable = false

    private val binding by viewBinding(ViewLeadFlowManagementMainAfmBinding::bind)
    /**
     * activityViewModels scopes this model to the host activity, so other screens in that activity
     * share its status and pause text.
     */
    val activityViewModel: LeadFlowManagementRefactoredViewModel by OverridableLazy(
        activityViewModels<LeadFlowManagementRefactoredViewModel>()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, including recreation after a configuration change.
        eventLogger.event("Lead Flow Settings: Experiment 3 Displayed")

        binding.pauseLeadsButton.setOnClickListener {
            // With an offer available, pausing asks for confirmation instead of going straight to
            // choosing a duration.
            if (isOfferAvailable) {
                // Show Are you Sure dialog
                listener?.showAreYouSureDialog()
            } else {
                // Show the Duration section.
                listener?.showDurationSection()
            }
        }
        binding.callCustomerCareButton.setOnClickListener {
            eventLogger.event("Lead Flow Settings: Call Customer Care")
            listener?.callNewCustomerCare()
        }
        binding.resumeLeadsButton.setOnClickListener {
            listener?.resumeLeadsButtonClicked()
        }
        binding.cancelScheduledPauseButton.setOnClickListener {
            listener?.cancelScheduledPauseButtonClicked()
        }
        binding.servicesOfferedButton.setOnClickListener {
            listener?.servicesOfferedClicked()
        }
        binding.serviceLocationsButton.setOnClickListener {
            listener?.serviceLocationsClicked()
        }
        // The flags must be updated before setLeadStatus runs because it reads them.
        // loadBusinessDetails is requested again on every status emission.
        activityViewModel.currentStatus.observe(viewLifecycleOwner) { leadFlowStatus ->
            areLeadsScheduledPause = leadFlowStatus.leadsAreScheduledToPause
            areLeadsOn = leadFlowStatus.areLeadsOn
            isOfferAvailable = leadFlowStatus.isOfferAvailable
            setLeadStatus()
            listener?.loadBusinessDetails()
        }
        // Visibility and text arrive as separate streams, so the label may briefly show stale text
        // or stay hidden until both have emitted.
        activityViewModel.pauseStatusTextVisibility.observe(viewLifecycleOwner) {
            binding.pauseStatusText.visibleIf(it)
        }
        activityViewModel.pauseStatusText.observe(viewLifecycleOwner) {
            binding.pauseStatusText.setText(it)
        }
    }

    /**
     * Leads on: resume is hidden, pause or cancel-scheduled-pause is shown, and heading or offer
     * view is shown. Paused: only resume is shown among the buttons, and offerActiveView is
     * hidden.
     */
    private fun setLeadStatus() {
        // For example, with leads on, no offer and a pause scheduled, the heading shows, the offer
        // view hides, pause hides, cancel shows and resume hides.
        if (areLeadsOn) {
            if (isOfferAvailable) {
                binding.headingText.gone()
                binding.offerActiveView.visible()
            } else {
                binding.headingText.visible()
                binding.offerActiveView.gone()
            }
            // Exactly one of pause and cancel-scheduled-pause is visible while leads are on.
            if (areLeadsScheduledPause) {
                binding.pauseLeadsButton.gone()
                binding.cancelScheduledPauseButton.visible()
            } else {
                binding.pauseLeadsButton.visible()
                binding.cancelScheduledPauseButton.gone()

            }
            binding.leadsStatusText.setText(resources.getString(R.string.on))
            binding.leadsStatusText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.de_york
                )
            )
            binding.bottomSection.visible()
            binding.resumeLeadsButton.gone()
        } else { // pause section
            binding.headingText.gone()
            binding.offerActiveView.gone()
            binding.leadsStatusText.setText(resources.getString(R.string.paused))
            binding.leadsStatusText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            // bottomSection is made visible in both branches.
            binding.bottomSection.visible()
            binding.pauseLeadsButton.gone()
            binding.cancelScheduledPauseButton.gone()
            binding.resumeLeadsButton.visible()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, the cast throws and is swallowed, leaving
        // listener null.
        try {
            listener = context as LeadFlowManagementRefactoredListener
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops clicks or observers from calling into a host the fragment
        // has left.
        listener = null
    }
}
