/*
 * Logs a failed lead status update from next steps through Timber at error level, with the
 * throwable attached.
 */
package com.norrino.pros.leaddetails

import timber.log.Timber

internal object ProgressStatusFromNextStepsError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error updating lead status from 'next steps'")
    }
}
