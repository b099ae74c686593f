package com.norrino.pros.messaging.automatedmessages

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.norrino.sharedcomponents.automatedmessages.AutomationsFragment
import com.norrino.sharedcomponents.automatedmessages.AutomationsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The inbox's automations tab for the pro's leads.
 */
@AndroidEntryPoint(AutomationsFragment::class)
class LeadsAutomationsFragment : Hilt_LeadsAutomationsFragment() {

    override val viewModel: AutomationsViewModel by viewModels<LeadsAutomationsViewModel>()

    companion object {
        fun tag(): String = "LeadsAutomationsFragment"

        /**
         * The view model reads the pro's id and time zone from these arguments.
         */
        fun newInstance(spId: Long, spTimezone: String) = LeadsAutomationsFragment().apply {
            arguments = bundleOf(
                AutomationsViewModel.ARG_SP_ID to spId,
                AutomationsViewModel.ARG_SP_TIMEZONE to spTimezone
            )
        }
    }
}
