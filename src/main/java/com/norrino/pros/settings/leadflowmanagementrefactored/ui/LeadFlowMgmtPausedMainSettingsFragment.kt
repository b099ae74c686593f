/*
 * Shows the paused-leads settings screen from the activity-scoped view model's currentStatus. On
 * each emission it shows or hides the custom date range entry and rebuilds one tappable row per
 * pause duration. Taps go to the host activity through listener, which is set in onAttach and
 * cleared in onDetach, so taps after detach do nothing.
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
import androidx.fragment.app.activityViewModels
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewPauseLeadsDurationBinding
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.utilities.kotlinextensions.OverridableLazy
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import com.norrino.pros.utilities.kotlinextensions.visible

class LeadFlowMgmtPausedMainSettingsFragment : Fragment(R.layout.view_pause_leads_duration) {

  /**
   * Scoped to the activity, so this fragment reads the same view model instance as the activity's
   * other fragments.
   */
  val activityViewModel by OverridableLazy(activityViewModels<LeadFlowManagementRefactoredViewModel>())
  private val binding by viewBinding(ViewPauseLeadsDurationBinding::bind)
  var listener: LeadFlowManagementRefactoredListener? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observing with viewLifecycleOwner limits updates to the lifetime of this view.
    activityViewModel.currentStatus.observe(viewLifecycleOwner) { status ->
      showOrHideCustomDateRange(status.showCustomRange)
      showPauseLeadDurations(status.pauseLeadDurations)
    }
    // Runs as soon as the observer is registered and does not wait for the first status.
    listener?.hideLoadingIndicator()
  }

  private fun showOrHideCustomDateRange(showCustomRange: Boolean) {
    if (showCustomRange) {
      binding.customDateRange.visible()
      // The click handler is set again on every visible emission, replacing the previous one
      // instead of adding another.
      binding.customDateRange.setOnClickListener {
        listener?.showCustomDateRangeSection()
      }
    } else {
      binding.customDateRange.gone()
    }
  }

  private fun showPauseLeadDurations(pauseLeadDurations: List<Pair<String, Long>>) {
    // Clearing first stops rows from piling up when the status is emitted again; an empty list
    // leaves the container empty.
    binding.durationsContainer.removeAllViews()

    // first is the label and second is the value reported on tap; for ("label", 7L) the row shows
    // "label" and a tap sends 7.
    pauseLeadDurations.forEach { item ->
      val textView = LayoutInflater.from(requireContext()).inflate(
        R.layout.view_pause_leads_answer_match_business_hours,
        null
      ) as LinearLayout
      textView.findViewById<TextView>(R.id.item_text).text = item.first
      textView.setOnClickListener { listener?.pauseDurationClicked(item.second) }
      binding.durationsContainer.addView(textView)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host may not implement the listener; in that case it stays unset.
    try {
      // A host that does not implement the interface throws ClassCastException here, so listener
      // stays null and every listener call becomes a no-op.
      listener = context as LeadFlowManagementRefactoredListener
    } catch (e: Exception) {
    }
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }
}
