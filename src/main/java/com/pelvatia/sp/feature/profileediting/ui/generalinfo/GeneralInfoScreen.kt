/*
 * Declares the flow Screen for general information. It pairs GeneralInfoScreenAnalytics with a
 * GeneralInfoView built from the context and attributes.
 */
package com.pelvatia.sp.feature.profileediting.ui.generalinfo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object GeneralInfoScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = GeneralInfoScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = GeneralInfoView(context, attrs)
}
