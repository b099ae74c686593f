/*
 * Turns a failed location request into success, so the same-day-service lead info single still
 * emits the details it was given.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.samedayservice.models.SameDayServiceLeadDetails

import io.reactivex.SingleEmitter

/** Returns details for failed location requests. */
private class SdsLeadInfoErrorHandler(
    private val emitter: SingleEmitter<SameDayServiceLeadDetails>,
    private val details: SameDayServiceLeadDetails
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // The error itself is discarded here, so subscribers never see the failure.
        emitter.onSuccess(details)
    }
}
