package com.norrino.pros.messaging.automatedmessages

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.norrino.sharedcomponents.automatedmessages.AutomationsWriteYourOwnBottomSheet
import com.norrino.sharedcomponents.automatedmessages.WriteYourOwnViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The pro writes the leads automation's message.
 */
@AndroidEntryPoint(AutomationsWriteYourOwnBottomSheet::class)
class LeadsAutomationsWriteYourOwnBottomSheet : Hilt_LeadsAutomationsWriteYourOwnBottomSheet() {

    override val viewModel: WriteYourOwnViewModel by viewModels<LeadsWriteYourOwnViewModel>()

    companion object {
        /** The view model reads the pro's saved message with this id. */
        fun newInstance(spId: Long) = LeadsAutomationsWriteYourOwnBottomSheet().apply {
            arguments = bundleOf(WriteYourOwnViewModel.ARG_SP_ID to spId)
        }
    }
}
