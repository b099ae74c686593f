/*
 * Registers the reply-to-review screen: its analytics and a new RespondToReviewView for each view
 * call.
 */
package com.pelvatia.sp.ui.respondtoreview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object RespondToReviewScreen : Screen() {
    /**
     * The cast to ScreenAnalytics<Any> is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = RespondToReviewScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RespondToReviewView(context, attrs)
}
