/*
 * Shows the same pause-leads screen as the match variant, but without analytics and with a fixed
 * description. Each currentStatus emission from the activity-scoped view model toggles the custom
 * date range entry and rebuilds the duration rows. The host context, cast to
 * LeadFlowManagementRefactoredListener in onAttach, receives row and custom-range taps until
 * onDetach clears it.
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
import com.norrino.pros.databinding.ViewPauseLeadsDurationAfmBinding
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.provideActivityViewModel
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import com.norrino.pros.utilities.kotlinextensions.visible

class LeadFlowMgmtPausedAFMSettingsFragment : Fragment(R.layout.view_pause_leads_duration_afm) {

    private val binding by viewBinding(ViewPauseLeadsDurationAfmBinding::bind)

    var listener: LeadFlowManagementRefactoredListener? = null

    val activityViewModel: LeadFlowManagementRefactoredViewModel by provideActivityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        activityViewModel.currentStatus.observe(viewLifecycleOwner) { pauseLeadsStatus ->
            showOrHideCustomDateRange(pauseLeadsStatus.showCustomRange)
            showPauseLeadDurations(pauseLeadsStatus.pauseLeadDurations)
        }

        listener?.hideLoadingIndicator()
    }

    private fun showOrHideCustomDateRange(showCustomRange: Boolean) {
        if (showCustomRange) {
            binding.customDateRange.visible()
            // Assigned on each emission that shows the range; the new click listener replaces any
            // earlier one.
            binding.customDateRange.setOnClickListener { listener?.showCustomDateRangeSection() }
        } else {
            binding.customDateRange.gone()
        }
    }

    private fun showPauseLeadDurations(pauseLeadDurations: List<Pair<String, Long>>) {
        // Old rows are removed before new ones are added, so an empty duration list leaves the
        // container empty.
        binding.durationsContainer.removeAllViews()
        pauseLeadDurations.forEach { pair ->
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_pause_leads_answer_match_business_hours, null) as LinearLayout
            val itemText: TextView = view.findViewById(R.id.item_text)
            itemText.text = pair.first
            view.setOnClickListener {
                // Only the Long half of the pair reaches the host; the String serves only as the
                // row label.
                listener?.pauseDurationClicked(pair.second)
            }
            binding.durationsContainer.addView(view)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // On a failed cast the exception is swallowed, listener stays null, and every
            // listener?. call in this fragment does nothing.
            listener = (context as LeadFlowManagementRefactoredListener)
        } catch (exception: Exception) {
            // Host does not implement the listener; keep running without it.
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
