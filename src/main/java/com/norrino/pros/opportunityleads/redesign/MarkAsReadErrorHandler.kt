/*
 * Logs the given throwable at error level through Timber, adding no message text.
 */
package com.norrino.pros.opportunityleads.redesign

import timber.log.Timber

internal fun logMarkAsReadError(cause: Throwable) {
    Timber.e(cause)
}
