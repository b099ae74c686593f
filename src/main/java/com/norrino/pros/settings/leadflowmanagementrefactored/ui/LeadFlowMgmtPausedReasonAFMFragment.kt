/*
 * Lists the possible reasons for pausing leads, taken from the activity-scoped view model's
 * pausedReasons, as one tappable row each. The rows are rebuilt on every emission. A tap passes
 * the chosen answer to the host's listener, which is held only between onAttach and onDetach.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewPauseLeadsReasonAfmBinding
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import com.norrino.pros.utilities.kotlinextensions.OverridableLazy
import com.norrino.pros.utilities.kotlinextensions.viewBinding

class LeadFlowMgmtPausedReasonAFMFragment : Fragment(R.layout.view_pause_leads_reason_afm) {

  val activityViewModel by OverridableLazy(activityViewModels<LeadFlowManagementRefactoredViewModel>())
  private val binding by viewBinding(ViewPauseLeadsReasonAfmBinding::bind)
  var listener: LeadFlowManagementRefactoredListener? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The emitted list may be null; the container is then only cleared.
    activityViewModel.pausedReasons.observe(viewLifecycleOwner) { list ->
      updatePausedReason(list)
    }
    listener?.hideLoadingIndicator()
  }

  private fun updatePausedReason(answers: List<AnswerElement>?) {
    // Removes the rows from the previous emission so that each answer appears once.
    binding.answersContainer.removeAllViews()
    answers?.forEach { item ->
      val textView = LayoutInflater.from(requireContext()).inflate(
        R.layout.view_pause_leads_answer_match_business_hours,
        null
      ) as LinearLayout
      // The row shows answerText, but the tap handler below receives the whole AnswerElement.
      textView.findViewById<TextView>(R.id.item_text).text = item.answerText
      // Captures this row's item, so each row reports its own answer.
      textView.setOnClickListener { listener?.pauseReasonClicked(item) }
      binding.answersContainer.addView(textView)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host may not implement the listener; in that case it stays unset.
    try {
      // Failed casts are caught, leaving listener null so taps and hideLoadingIndicator do
      // nothing.
      listener = context as LeadFlowManagementRefactoredListener
    } catch (e: Exception) {
    }
  }

  override fun onDetach() {
    super.onDetach()
    // Dropping the reference keeps the fragment from calling a host it is no longer attached to.
    listener = null
  }
}
