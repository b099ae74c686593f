package com.norrino.pros.leaddetails

import com.norrino.pros.data.SpLead

/**
 * Success callback for the status update; the returned lead is ignored.
 */
internal object ProgressStatusFromNextStepsSuccess : (SpLead) -> Unit {
    override fun invoke(it: SpLead) {
        // The updated lead needs no further handling
    }
}
