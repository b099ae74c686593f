/*
 * Shows the pause reasons from the activity-scoped view model as tappable rows and passes a tapped
 * reason to the host. Each emission of pausedReasons clears the container and inflates one row per
 * reason. The listener is taken from the host in onAttach when the host implements it, and cleared
 * in onDetach, so taps after detach do nothing.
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
import com.norrino.pros.databinding.ViewPauseLeadsReasonBinding
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import com.norrino.pros.utilities.kotlinextensions.OverridableLazy
import com.norrino.pros.utilities.kotlinextensions.viewBinding

class LeadFlowMgmtPausedReasonMainFragment : Fragment(R.layout.view_pause_leads_reason) {

    private val binding by viewBinding { ViewPauseLeadsReasonBinding.bind(it) }
    /**
     * Shared with the host activity, so reasons posted from elsewhere in that activity reach this
     * screen.
     */
    val activityViewModel: LeadFlowManagementRefactoredViewModel by OverridableLazy(activityViewModels<LeadFlowManagementRefactoredViewModel>())
    var listener: LeadFlowManagementRefactoredListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the observer goes away with the view and a recreated
        // view registers just one new observer.
        activityViewModel.pausedReasons.observe(viewLifecycleOwner) {
            updatePausedReason(it)
        }
        listener?.hideLoadingIndicator()
    }

    private fun updatePausedReason(pausedReasons: List<AnswerElement>?) {
        // Clearing first makes each emission replace the rows instead of adding to them; a null
        // list leaves the container empty.
        binding.answersContainer.removeAllViews()
        pausedReasons?.forEach { reason ->
            val childView = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_pause_leads_answer_match_business_hours, null)
            with(childView as LinearLayout) {
                (findViewById<View>(R.id.item_text) as TextView).text = reason.answerText
                setOnClickListener {
                    // The listener is read at tap time rather than captured, so it follows attach
                    // and detach.
                    listener?.pauseReasonClicked(reason)
                }
            }
            binding.answersContainer.addView(childView)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host may not implement the listener; it is then left unset.
        try {
            listener = context as LeadFlowManagementRefactoredListener
        } catch (castException: Exception) {}
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
