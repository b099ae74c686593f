/*
 * Registers the business type picker as a flow dialog, whose view gets the given context and
 * attributes.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.businesstype

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object SelectBusinessTypeBottomSheetDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = SelectBusinessTypeBottomSheetDialogView(context, attrs)
}
