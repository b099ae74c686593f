package com.norrino.pros.leaddetails

import timber.log.Timber

object NextStepsMarkCompletedErrorLogger : (Throwable) -> Unit {
    /**
     * Only logs; no view message is shown for this failure.
     */
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error updating status from 'next steps'")
    }
}
