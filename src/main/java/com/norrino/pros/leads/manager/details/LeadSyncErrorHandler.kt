/*
 * Handles a failed modified-leads sync by handing the error to the manager's crash-reporting
 * check, then logging it through Timber.
 */
package com.norrino.pros.leads.manager.details

import timber.log.Timber

private class LeadSyncErrorHandler(private val manager: LeadDetailsManager) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            manager.recordExceptionToCrashlyticsIfNecessary(error)
            Timber.e(error, "Error during modified leads sync")
        }
    }
