package com.norrino.pros.leaddetails

/**
 * Completion callback for the 'next steps' status update; it does nothing.
 */
internal object ProgressStatusFromNextStepsDone : () -> Unit {
    override fun invoke() {
        // Nothing to do once the status update completes
    }
}
