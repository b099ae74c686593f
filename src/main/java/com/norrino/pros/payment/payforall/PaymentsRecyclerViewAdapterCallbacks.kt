/*
 * Declares the click events a payments list adapter reports to its host, one per kind of row.
 */
package com.norrino.pros.payment.payforall

import com.norrino.pros.data.SpLead

interface PaymentsRecyclerViewAdapterCallbacks {
    fun customerClicked(customer: PaymentListItem)
    fun leadClicked(customLead: SpLead, isEligible: Boolean)
    fun recentAppointmentClicked(customLead: SpLead)
    fun addPaymentMethodItemClicked()
}
