/*
 * Registers the sort-and-filter options view as a flow dialog reporting through
 * SwitchBusinessSortAndFilterOptionsAnalytics, unchecked-cast to ScreenAnalytics<Any>.
 * ToSwitchBusinessFilterDialog navigates to it.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Dialog

object SwitchBusinessSortAndFilterOptionsDialog : Dialog() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = SwitchBusinessSortAndFilterOptionsAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = SwitchBusinessSortAndFilterOptionsView(context, attrs)
}
