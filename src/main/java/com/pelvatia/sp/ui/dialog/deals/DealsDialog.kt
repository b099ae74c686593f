/*
 * Defines the deals dialog for the navigation flow, whose view is a DealsDialogView, and
 * ShowDealsDialog, the action that opens it.
 */
package com.pelvatia.sp.ui.dialog.deals

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.mobile.core.navigation.NavigateTo

object DealsDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = DealsDialogView(context, attrs)
}

class ShowDealsDialog : NavigateTo(DealsDialog)
