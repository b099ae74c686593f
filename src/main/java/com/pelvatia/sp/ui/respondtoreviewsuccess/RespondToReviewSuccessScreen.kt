/*
 * Registers the reply-sent screen with its analytics, building a new RespondToReviewSuccessView
 * from the context and attributes on each view call.
 */
package com.pelvatia.sp.ui.respondtoreviewsuccess

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object RespondToReviewSuccessScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = RespondToReviewSuccessScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RespondToReviewSuccessView(context, attrs)
}
