/*
 * Logs a failed lead accept or decline, then passes the error to the view model with a callback
 * that reruns the same action.
 */
package com.norrino.pros.opportunityleads.redesign

import timber.log.Timber

internal fun handleAcceptOrDeclineError(
    model: OppLeadViewModel,
    cause: Throwable,
    accept: Boolean,
    consumerOptIn: Boolean
) {
    Timber.e(cause, "OL %s failed!", if (accept) "accept" else "decline")
    model.handleError(cause, { }, {
        model.acceptOrDeclineLead(accept)
    }, consumerOptIn)
}
