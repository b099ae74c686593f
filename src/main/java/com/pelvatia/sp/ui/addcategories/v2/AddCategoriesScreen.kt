/*
 * Registers the version-two category picker as a flow Screen that builds AddCategoriesView and
 * reports through AddCategoriesScreenAnalytics.
 */
package com.pelvatia.sp.ui.addcategories.v2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AddCategoriesScreen : Screen() {
    /**
     * The unchecked cast lets the typed analytics object fill Screen's ScreenAnalytics<Any> slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = AddCategoriesScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddCategoriesView(context, attrs)
}
