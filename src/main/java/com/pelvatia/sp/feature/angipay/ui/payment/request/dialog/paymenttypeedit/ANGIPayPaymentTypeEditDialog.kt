/*
 * Declares the payment type picker dialog, whose view the flow builds through view().
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object ANGIPayPaymentTypeEditDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPayPaymentTypeEditDialogView(context, attrs)
}
