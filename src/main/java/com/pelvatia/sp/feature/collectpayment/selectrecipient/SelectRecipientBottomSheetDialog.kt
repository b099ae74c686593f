/*
 * Registers the recipient-selection bottom sheet as a dialog in the flow, built by
 * SelectRecipientBottomSheetDialogView.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object SelectRecipientBottomSheetDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        SelectRecipientBottomSheetDialogView(context, attrs)
}
