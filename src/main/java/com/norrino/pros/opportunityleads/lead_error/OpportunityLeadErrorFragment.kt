package com.norrino.pros.opportunityleads.lead_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norrino.pros.databinding.OpportunityLeadErrorBinding

/**
 * An opportunity that could not be accepted or passed on: the title and message the caller gives
 * (its arguments "title" and "message"), and a close button.
 */
class OpportunityLeadErrorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val state = LeadErrorUiState(
            title = arguments?.getString("title").orEmpty(),
            message = arguments?.getString("message").orEmpty()
        )
        return OpportunityLeadErrorBinding.inflate(inflater, container, false).apply {
            if (state.title.isNotEmpty()) toolbar.title.text = state.title
            if (state.message.isNotEmpty()) oppLeadErrorMessageTextView.text = state.message
            toolbar.closeBtn.setOnClickListener { findNavController().popBackStack() }
            oppLeadErrorBottomCloseButton.setOnClickListener { findNavController().popBackStack() }
        }.root
    }
}
