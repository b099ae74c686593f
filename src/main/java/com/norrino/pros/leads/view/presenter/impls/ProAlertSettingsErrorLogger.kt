/*
 * Logs a pro alert settings failure at verbose level as the throwable's text only, with no stack
 * trace attached.
 */
package com.norrino.pros.leads.view.presenter.impls

import timber.log.Timber

object ProAlertSettingsErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.v("Failed to Get Pro Alert Settings: $throwable")
    }
}
