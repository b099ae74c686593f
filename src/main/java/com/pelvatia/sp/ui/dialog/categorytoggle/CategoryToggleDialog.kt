/*
 * Supplies the category toggle dialog as a single shared Dialog whose view is a
 * CategoryToggleDialogView built from the given context and attributes.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object CategoryToggleDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = CategoryToggleDialogView(context, attrs)
}
