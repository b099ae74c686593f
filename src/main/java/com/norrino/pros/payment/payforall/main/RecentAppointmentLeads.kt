/*
 * Keeps at most three leads, in input order, that have a confirmed appointment starting after
 * midnight seven days ago.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.data.SpLead

import org.joda.time.DateTime

internal class RecentAppointmentLeads(private val allLeads: List<SpLead>) : () -> List<SpLead> {
    override fun invoke(): List<SpLead> {
        return allLeads.filter {
            it.appointments?.any {
                // At 15:00 on day 10 the cutoff is 00:00 on day 3, and a start exactly at the
                // cutoff fails because after is strict; null lists or dates never match.
                it.isConfirmed && it.eventStartDate?.after(DateTime.now().withTimeAtStartOfDay().minusDays(7).toDate()) == true
            } ?: false
        }
                .take(3)
    }
}
