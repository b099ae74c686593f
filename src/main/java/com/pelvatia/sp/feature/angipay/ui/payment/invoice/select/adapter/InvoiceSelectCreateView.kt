/*
 * Row model that carries the recipient to the adapter's create-invoice card.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.adapter

import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead

data class InvoiceSelectCreateView(val recipient: RecipientLead?)
