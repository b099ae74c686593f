/*
 * Logs the throwable at error level through Timber; nothing is rethrown or shown.
 */
package com.norrino.pros.opportunityleads.redesign

import timber.log.Timber

internal fun logProjectDetailsError(cause: Throwable) {
    Timber.e(cause)
}
