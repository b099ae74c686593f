/*
 * Registers the edit categories screen with its analytics object and a factory for
 * EditCategoriesView.
 */
package com.pelvatia.sp.ui.editcategories

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object EditCategoriesScreen : Screen() {

    /**
     * This is an unchecked cast to the ScreenAnalytics<Any> type that the override declares.
     */
    override val analytics: ScreenAnalytics<Any> = EditCategoriesScreenAnalytics as ScreenAnalytics<Any>
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = EditCategoriesView(context, attrs)
}
