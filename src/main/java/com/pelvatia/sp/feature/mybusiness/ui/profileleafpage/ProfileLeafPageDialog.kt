/*
 * Declares the profile leaf page as a dialog in the flow framework. ProfileLeafPageDialogAnalytics
 * is cast unchecked to ScreenAnalytics<Any>, and ProfileLeafPageDialogView is built as its
 * content.
 */
package com.pelvatia.sp.feature.mybusiness.ui.profileleafpage

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Dialog

object ProfileLeafPageDialog : Dialog() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ProfileLeafPageDialogAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ProfileLeafPageDialogView(context, attrs)
}
