/*
 * Hilt-provided write-your-own view model for leads. It passes every injected dependency unchanged
 * to WriteYourOwnViewModel and only fixes the lead type.
 */
package com.norrino.pros.messaging.automatedmessages

import androidx.lifecycle.SavedStateHandle
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageLogger
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter
import com.norrino.sharedcomponents.automatedmessages.WriteYourOwnViewModel
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageLeadType
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LeadsWriteYourOwnViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    automatedMessageLogger: AutomatedMessageLogger,
    styleUtil: PlaceholderHighlighter,
    automatedMessageRepo: AutomatedMessageRepository
) : WriteYourOwnViewModel(
    savedStateHandle,
    automatedMessageLogger,
    styleUtil,
    automatedMessageRepo
) {
    /**
     * Returns LEADS on every read. Because the base class declares leadType, its code sees this
     * value through the override.
     */
    override val leadType: AutomatedMessageLeadType
        get() = AutomatedMessageLeadType.LEADS
}
