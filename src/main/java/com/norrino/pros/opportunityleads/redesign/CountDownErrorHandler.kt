/*
 * Logs any throwable given to it at error level through Timber, without a message.
 */
package com.norrino.pros.opportunityleads.redesign

import timber.log.Timber

internal fun logCountDownError(cause: Throwable) {
    Timber.e(cause)
}
