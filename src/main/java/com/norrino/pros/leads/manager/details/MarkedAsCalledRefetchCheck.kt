package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.SpLead

import io.reactivex.Single
import io.reactivex.SingleSource

/** Verifies after marking a lead as called that the refetched lead is marked as called. */
private object MarkedAsCalledRefetchCheck : (SpLead) -> SingleSource<out SpLead> {

    override fun invoke(updatedLead: SpLead): SingleSource<out SpLead> =
        if (updatedLead.markedAsCalled) {
            Single.just(updatedLead)
        } else {
            // A stale refetch becomes an error, so the old lead is never emitted as updated.
            Single.error(IllegalStateException("Wait for lead indexers to update"))
        }
}
