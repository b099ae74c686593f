package com.pelvatia.sp.feature.angipay.domain

import org.threeten.bp.ZonedDateTime

/**
 * An invoice a payment request can be applied to; balance is the amount due in dollars.
 */
data class Invoice(
    val invoiceId: Long,
    val invoiceNumber: String?,
    val balance: Double,
    val status: String?,
    val invoiceDate: ZonedDateTime?,
    val alUserId: Long?,
    val customerId: Long?
)

/** One page of the SP's invoices. */
data class InvoiceResult(val invoices: List<Invoice>)
