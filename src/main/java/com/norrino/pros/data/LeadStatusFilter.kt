/*
 * Maps each lead-status filter choice to its label and the status code it matches. Codes come from
 * LeadStatus, except UNASSIGNED, which uses 0. The companion splits the values into a fixed closed
 * group and everything else.
 */
package com.norrino.pros.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.leads.LeadStatus

import kotlin.jvm.JvmStatic

@Instrumented
enum class LeadStatusFilter(
        val displayText: String,
        val code: Int) {
    UNASSIGNED("Filter: Unassigned", 0),
    INITIAL("Filter: Initial", LeadStatus.Initial.code),
    CONTACT("Filter: Contact", LeadStatus.ContactAndQualify.code),
    CONNECTED("Filter: Connected", LeadStatus.Connected.code),
    SELLING("Filter: Selling", LeadStatus.Selling.code),
    IN_PROGRESS("Filter: In Progress - Won Job", LeadStatus.InProgressWon.code),
    ESTIMATE_SENT("Filter: Estimate Sent", LeadStatus.EstimateSent.code),
    INVOICE_SENT("Filter: Invoice Sent", LeadStatus.InvoiceSent.code),
    PAYMENT_RECEIVED("Filter: Payment Received", LeadStatus.PaymentReceived.code),
    CLOSED("Filter: Closed", LeadStatus.Closed.code),
    CLOSED_901("Filter: Closed - Won Job", LeadStatus.ClosedWon.code),
    CLOSED_902("Filter: Closed - Did Not Win Job", LeadStatus.ClosedLost.code),
    /**
     * CLOSED, CLOSED_903 and CLOSED_904 share one label, so displayText alone cannot tell them
     * apart; compare the enum itself.
     */
    CLOSED_903("Filter: Closed", LeadStatus.Closed903.code),
    CLOSED_904("Filter: Closed", LeadStatus.Closed904.code),
    CLOSED_905("Filter: Closed - Canceled", LeadStatus.ClosedCancelled.code);

    companion object {
        @JvmStatic
        val closedFilters: List<LeadStatusFilter> = listOf(
            CLOSED,
            CLOSED_901,
            CLOSED_902,
            CLOSED_903,
            CLOSED_904,
            CLOSED_905
        )

        @JvmStatic
        fun activeFilters(): List<LeadStatusFilter> = values().filter { it !in closedFilters }
    }
}
