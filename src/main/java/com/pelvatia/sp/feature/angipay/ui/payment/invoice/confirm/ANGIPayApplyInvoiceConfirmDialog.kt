/*
 * Declares the apply-invoice confirm as a Dialog, not a Screen, with a view built from the given
 * attrs.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object ANGIPayApplyInvoiceConfirmDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPayApplyInvoiceConfirmDialogView(context, attrs)
}
