/*
 * One page of invoices with a total count, empty and zero by default.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class InvoiceResponse(
    val invoices: List<Invoice> = emptyList(),
    val total: Long = 0
)
