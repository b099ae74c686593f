/*
 * Extracts paidInvoices from a PaymentInvoiceCountResponse; the result is nullable, so callers
 * must handle a missing count.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.settings.statementsandbilling.paymenthistory.model.PaymentInvoiceCountResponse

object PaidInvoiceCountMapper : (PaymentInvoiceCountResponse) -> Int? {
    override fun invoke(it: PaymentInvoiceCountResponse) = it.paidInvoices
}
