/*
 * Registers the open review requests list as a flow screen that builds OpenReviewRequestListView
 * and reports through its own screen analytics object.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object OpenReviewRequestListScreen : Screen() {
    /**
     * The analytics object is cast to the untyped ScreenAnalytics that the base Screen declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = OpenReviewRequestListScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = OpenReviewRequestListView(context)
}
