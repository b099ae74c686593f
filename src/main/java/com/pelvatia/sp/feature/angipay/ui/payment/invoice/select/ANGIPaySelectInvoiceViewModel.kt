/*
 * Select-invoice view data: three visibilities, the recipient (possibly null) and the invoices to
 * list.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.select

import com.pelvatia.sp.feature.angipay.domain.Invoice
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead

data class ANGIPaySelectInvoiceViewModel(
    val progressBarVisibility: Int,
    val contentVisibility: Int,
    val errorVisibility: Int,
    val recipient: RecipientLead?,
    val invoices: List<Invoice>
)
