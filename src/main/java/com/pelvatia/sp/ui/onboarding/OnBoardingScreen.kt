package com.pelvatia.sp.ui.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

/** The first screen for a signed-in user who has not seen onboarding yet. */
object OnBoardingScreen : Screen() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = OnBoardingView(context, attrs)

    @Suppress("UNCHECKED_CAST")
    override val analytics = OnBoardingScreenAnalytics as ScreenAnalytics<Any>
}
