/*
 * An error consumer that only logs an OL data loading failure through Timber.
 */
package com.norrino.pros.opportunityleads.mvp

import timber.log.Timber

object ObserveViewDataErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error loading OL data")
    }
}
