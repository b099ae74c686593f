/*
 * Registers the review details screen: ReviewDetailsScreenAnalytics and a new ReviewDetailsView
 * for each view call.
 */
package com.pelvatia.sp.ui.reviewdetails

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ReviewDetailsScreen : Screen() {
    /**
     * Suppressed because the cast to the Any-typed analytics is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ReviewDetailsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ReviewDetailsView(context, attrs)
}
