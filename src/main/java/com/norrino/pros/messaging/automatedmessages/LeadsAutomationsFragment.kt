package com.norrino.pros.messaging.automatedmessages

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.norrino.pros.messaging.inbox.view.BadgeState
import com.norrino.pros.messaging.inbox.view.InboxFragmentContainer
import com.norrino.sharedcomponents.automatedmessages.AutomationsFragment
import com.norrino.sharedcomponents.automatedmessages.AutomationsViewModel
import com.norrino.sharedcomponents.automatedmessages.AutomationsViewModel.Event
import dagger.hilt.android.AndroidEntryPoint

/**
 * The inbox's automations tab for the pro's leads.
 */
@AndroidEntryPoint(AutomationsFragment::class)
class LeadsAutomationsFragment : Hilt_LeadsAutomationsFragment() {

    private val leadsViewModel: LeadsAutomationsViewModel by viewModels()

    override val viewModel: AutomationsViewModel get() = leadsViewModel

    override fun templateChooser() = LeadsAutomationsTemplateChooserBottomSheet()

    override fun writeYourOwn() = LeadsAutomationsWriteYourOwnBottomSheet.newInstance(viewModel.spId)

    override fun onUseAutomationTapped() {
        leadsViewModel.saveTappedUseAutomation()
        super.onUseAutomationTapped()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            // The templates are in: the tab shows the pro's template (a random one the first time)
            Event.Success -> leadsViewModel.setupTemplatePosition()
            // The inbox's automations tab shows whether the automation is on
            is Event.OptInSuccess -> {
                leadsViewModel.setBadgeState(event.on)
                requireActivity().supportFragmentManager.setFragmentResult(
                    InboxFragmentContainer.INBOX_FRAGMENT_CONTAINER_KEY,
                    bundleOf(InboxFragmentContainer.BUDGE_STATE to (if (event.on) BadgeState.ON else BadgeState.OFF).ordinal)
                )
            }
            else -> Unit
        }
    }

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
