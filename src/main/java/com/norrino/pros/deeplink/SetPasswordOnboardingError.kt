/*
 * Logs the given throwable at error level and takes no other action.
 */
package com.norrino.pros.deeplink

import timber.log.Timber

internal fun setPasswordOnboardingError(
    error: Throwable,
) {
    Timber.e(error)
}
