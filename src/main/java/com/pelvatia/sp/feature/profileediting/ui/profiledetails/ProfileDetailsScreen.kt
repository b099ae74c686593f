/*
 * Registers the profile details screen by pairing its analytics object with a factory that builds
 * a fresh ProfileDetailsView.
 */
package com.pelvatia.sp.feature.profileediting.ui.profiledetails

import android.content.Context
import android.util.AttributeSet
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ProfileDetailsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics: ScreenAnalytics<Any> = ProfileDetailsScreenAnalytics as ScreenAnalytics<Any>
    override fun view(context: Context, attrs: AttributeSet?) = ProfileDetailsView(context, attrs)
}
