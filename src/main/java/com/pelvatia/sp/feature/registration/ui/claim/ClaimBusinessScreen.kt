/*
 * Defines the claim-business screen. Its view is a ClaimBusinessView, and
 * ClaimBusinessScreenAnalytics serves as its analytics, cast to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.registration.ui.claim

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ClaimBusinessScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ClaimBusinessScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ClaimBusinessView(context, attrs)
}
