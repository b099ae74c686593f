/*
 * Renders the pause-leads screen from the activity-scoped view model. Each currentStatus emission
 * toggles the custom date range entry, rebuilds the list of duration rows and picks the
 * description text. The host context is cast to LeadFlowManagementRefactoredListener in onAttach,
 * which runs before onViewCreated, so taps on a row or on the custom range reach the host through
 * it. Row taps also log an analytics event through the segment helper created alongside the
 * listener, and onDetach drops the listener.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.ui

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewPauseLeadsDurationMatchBusinessHoursBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.provideActivityViewModel
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import com.norrino.pros.utilities.kotlinextensions.visible
import timber.log.Timber

class LeadFlowMgmtPausedAFMMatchSettingsFragment : Fragment(R.layout.view_pause_leads_duration_match_business_hours) {

    private val binding by viewBinding(ViewPauseLeadsDurationMatchBusinessHoursBinding::bind)

    var listener: LeadFlowManagementRefactoredListener? = null

    val activityViewModel: LeadFlowManagementRefactoredViewModel by provideActivityViewModel()

    private var leadFlowMgmtSegmentHelper: LeadFlowMgmtSegmentHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer stops with the view; every emission redraws
        // the range entry, the rows and the description from scratch.
        activityViewModel.currentStatus.observe(viewLifecycleOwner) { pauseLeadsStatus ->
            showOrHideCustomDateRange(pauseLeadsStatus.showCustomRange)
            showPauseLeadDurations(pauseLeadsStatus.pauseLeadDurations)

            // A true isLeadAfmHoursActive selects the override_biz_hrs string; false selects the
            // plain description.
            binding.pauseLeadsHowLongDescription.text = getString(
                if (pauseLeadsStatus.isLeadAfmHoursActive)
                    R.string.lead_matching_pause_leads_how_long_description_override_biz_hrs
                else
                    R.string.lead_matching_pause_leads_how_long_description
            )
        }

        // If the cast in onAttach failed, listener is null and this call does nothing.
        listener?.hideLoadingIndicator()
    }

    private fun showOrHideCustomDateRange(showCustomRange: Boolean) {
        if (showCustomRange) {
            binding.customDateRange.visible()
            binding.customDateRange.setOnClickListener { listener?.showCustomDateRangeSection() }
        } else {
            binding.customDateRange.gone()
        }
    }

    private fun showPauseLeadDurations(pauseLeadDurations: List<Pair<String, Long>>) {
        // Clearing first keeps rows from piling up across emissions, so a list of three pairs
        // leaves exactly three rows.
        binding.durationsContainer.removeAllViews()
        pauseLeadDurations.forEach { pair ->
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_pause_leads_answer_match_business_hours, null) as LinearLayout
            val itemText: TextView = view.findViewById(R.id.item_text)
            itemText.text = pair.first
            // pair.second, the Long value, goes to the host, while the analytics event gets the
            // displayed label pair.first.
            view.setOnClickListener {
                listener?.pauseDurationClicked(pair.second)
                leadFlowMgmtSegmentHelper?.logPauseLeadsDurationItemTappedEvent(pair.first)
            }
            binding.durationsContainer.addView(view)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener throws ClassCastException here; it is
            // logged below and listener stays null.
            listener = (context as LeadFlowManagementRefactoredListener)
            // Because this comes after the cast, the helper and the screen event are skipped when
            // the cast fails, and row taps then log nothing.
            leadFlowMgmtSegmentHelper = LeadFlowMgmtMgmtSegmentHelperImpl(ManagerFactory.getInstance().segmentAnalyticsLogger)
            leadFlowMgmtSegmentHelper?.logPauseLeadsScreenEvent()
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
