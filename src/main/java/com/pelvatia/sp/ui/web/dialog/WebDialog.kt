/*
 * Registers the web sheet as a Dialog rather than a Screen, building a new WebDialogView per view
 * call.
 */
package com.pelvatia.sp.ui.web.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object WebDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = WebDialogView(context, attrs)
}
