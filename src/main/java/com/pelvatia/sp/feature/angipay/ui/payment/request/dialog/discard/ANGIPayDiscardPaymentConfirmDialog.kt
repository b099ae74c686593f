/*
 * Declares the payment discard confirmation dialog, whose view the flow builds through view().
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.discard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object ANGIPayDiscardPaymentConfirmDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPayDiscardPaymentConfirmDialogView(context, attrs)
}
