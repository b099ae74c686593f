/*
 * Builds sample invoices and an invoice response with fixed defaults, for tests and previews.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * The second argument is always 10, whatever the length of the list passed in.
 */
fun testInvoicesResponse(invoices : List<Invoice> = testListOfInvoices(10)) : InvoiceResponse
        = InvoiceResponse(invoices, 10)

/**
 * For a count of 3 this gives invoice numbers "0", "1" and "2", all with invoiceId 1.
 */
fun testListOfInvoices(count : Long) : List<Invoice> = (0.until(count)).map { testInvoice(invoiceNumber = it.toString())}

/**
 * The default date is three days before the moment of the call, so it differs between runs.
 */
fun testInvoice(invoiceId : Long = 1L,
                customerId : Long = 1L,
                alUserId : Long = 1L,
                invoiceDate : ZonedDateTime = ZonedDateTime.now().minus(Duration.ofDays(3)),
                clientName : String = "Sally Tort",
                invoiceNumber : String = "0",
                status : String = "Paid",
                balance : Double = 0.0) : Invoice
        = Invoice(invoiceId, customerId, alUserId, invoiceDate, clientName, invoiceNumber, status, balance)
