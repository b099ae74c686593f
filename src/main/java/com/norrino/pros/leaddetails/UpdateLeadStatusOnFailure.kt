package com.norrino.pros.leaddetails

import timber.log.Timber

internal class UpdateLeadStatusOnFailure(
private val onFailure: (Throwable)->Unit) : (Throwable)->Unit {
    /**
     * Logs the error, then hands the same Throwable to onFailure.
     */
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error updating lead status")
        onFailure(e)
    }
}
