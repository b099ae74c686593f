/*
 * Holds only the recipient for the confirm dialog; when it is null, every field renders blank.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm

import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead

internal data class ANGIPayApplyInvoiceConfirmDialogViewModel(
    val recipient: RecipientLead?
)
