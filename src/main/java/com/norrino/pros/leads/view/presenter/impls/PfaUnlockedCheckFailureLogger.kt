/*
 * Logs a failed fraud check at error level, stack trace included.
 */
package com.norrino.pros.leads.view.presenter.impls

import timber.log.Timber

object PfaUnlockedCheckFailureLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e, "Fraud check failed")
    }
}
