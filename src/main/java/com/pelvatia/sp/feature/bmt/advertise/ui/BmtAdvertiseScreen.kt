/*
 * Declares the advertise screen, pairing its analytics object with the view it builds.
 */
package com.pelvatia.sp.feature.bmt.advertise.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object BmtAdvertiseScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = BmtAdvertiseScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = BmtAdvertiseView(context, attrs)
}
