/*
 * Declares the review request details screen for the flow framework. Its analytics object is cast
 * unchecked to ScreenAnalytics<Any>, and OpenReviewRequestDetailsView is built as its content.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.details

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object OpenReviewRequestDetailsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = OpenReviewRequestDetailsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = OpenReviewRequestDetailsView(context, attrs)
}
