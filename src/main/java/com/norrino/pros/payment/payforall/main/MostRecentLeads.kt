/*
 * Picks at most three leads whose status is Selling or InProgressWon, with the newest creation
 * time first.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.LeadStatus

internal class MostRecentLeads(private val allLeads: List<SpLead>) : () -> List<SpLead> {
    override fun invoke(): List<SpLead> {
        return allLeads.filter {
            it.leadMgmtStatusId == LeadStatus.Selling.code ||
            it.leadMgmtStatusId == LeadStatus.InProgressWon.code
        }
                .sortedByDescending { it.leadCreateDateTime }
                .take(3)
    }
}
