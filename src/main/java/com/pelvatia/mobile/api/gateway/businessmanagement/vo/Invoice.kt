/*
 * An invoice as the gateway sends it, dated with a threetenbp ZonedDateTime.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

import org.threeten.bp.ZonedDateTime

/**
 * Every field is non-null, and balance is a Double rather than a whole count.
 */
data class Invoice(
    val invoiceId: Long,
    val customerId: Long,
    val alUserId: Long,
    val invoiceDate: ZonedDateTime,
    val clientName: String,
    val invoiceNumber: String,
    val status: String,
    val balance: Double
)
