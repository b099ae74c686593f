package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.LeadStatus

import io.reactivex.Single
import io.reactivex.SingleSource

/** Verifies after setting a lead status that the refetched lead has that status. */
private class LeadStatusRefetchCheck(private val status: LeadStatus) :
    (SpLead) -> SingleSource<out SpLead> {

    /**
     * Any mismatch with status.code, including a different newer status, errors instead of
     * emitting the lead.
     */
    override fun invoke(updatedLead: SpLead): SingleSource<out SpLead> =
        if (updatedLead.leadMgmtStatusId == status.code) {
            Single.just(updatedLead)
        } else {
            Single.error(IllegalStateException("Wait for lead indexers to update"))
        }
}
