/*
 * Registers the lead list that request-a-review picks a customer from, shown by a
 * LeadSelectionView built from the context alone. The object also scopes the list's
 * RecyclerViewState.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object LeadSelectionScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = LeadSelectionAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = LeadSelectionView(context)
}
