package com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.adapter

import com.pelvatia.sp.feature.angipay.domain.Invoice
import org.threeten.bp.ZonedDateTime

/** An invoice row; it keeps the whole invoice so a tap can hand it on. */
data class InvoiceSelectViewModel(private val invoice: Invoice) {
    val date: ZonedDateTime? get() = invoice.invoiceDate
    val invoiceNumber: String? get() = invoice.invoiceNumber
    val balance: Double get() = invoice.balance
    val status: String? get() = invoice.status

    fun toInvoice(): Invoice = invoice
}

fun Invoice.toInvoiceSelectViewModel() = InvoiceSelectViewModel(this)

/** The divider row between the create card and the invoices. */
object InvoiceSelectCreateDivider

/** The divider row shown above the empty state. */
object InvoiceSelectCreateDividerEmptyState

/** The row shown when there are no invoices. */
object InvoiceSelectCreateEmptyState
