/*
 * Loads every stored lead for the current provider's entity id from the presenter's lead DAO.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.data.SpLead

internal class AllSpLeads(private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> List<SpLead> {
    override fun invoke(): List<SpLead> {
        // The entity id is read again on each call, not cached.
        return outer.spLeadDAO.getAllSpLeads(outer.spInfoManager.requireSpInfo().entityId)
    }
}
