/*
 * Registers the business-management-tools customer sheet as a flow Dialog built as
 * BmtCustomerBottomSheetDialogView with the given attributes.
 */
package com.pelvatia.sp.ui.busmgmttools.customer

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object BmtCustomerBottomSheetDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        BmtCustomerBottomSheetDialogView(context, attrs)
}
