/*
 * Registers the version-one category picker as a flow Screen that builds AddCategoriesViewV1 and
 * reports through its analytics.
 */
package com.pelvatia.sp.ui.addcategories.v1

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AddCategoriesScreenV1 : Screen() {
    /**
     * The unchecked cast lets the typed analytics object fill Screen's ScreenAnalytics<Any> slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = AddCategoriesScreenAnalyticsV1 as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddCategoriesViewV1(context, attrs)
}
