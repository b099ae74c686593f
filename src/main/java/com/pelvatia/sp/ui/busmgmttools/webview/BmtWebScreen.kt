/*
 * Registers the business-management-tools web page as a Screen with no analytics override, built
 * as BmtWebScreenView.
 */
package com.pelvatia.sp.ui.busmgmttools.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen

object BmtWebScreen : Screen() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = BmtWebScreenView(context, attrs)
}
