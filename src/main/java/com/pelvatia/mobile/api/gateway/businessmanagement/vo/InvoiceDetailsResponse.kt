package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** An invoice with its line items. */
data class InvoiceDetailsResponse(
    val invoice: Invoice?,
    val lineItems: List<LineItem> = emptyList()
) {
    data class LineItem(val description: String?, val quantity: Double, val unitPrice: Double, val total: Double)
}
