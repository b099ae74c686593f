/*
 * Declares the pay splash screen, its analytics and its view. It also provides the navigation
 * action that opens it.
 */
package com.pelvatia.sp.feature.angipay.ui.splash

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.NavigateTo

/** The pay welcome (splash) screen that an "AngiPaySplashScreen" dynamic link opens. */
object ANGIPaySplashScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ANGIPaySplashScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPaySplashView(context, attrs)
}

/**
 * A singleton action: dispatching it to the store navigates to the splash screen.
 */
object ToANGIPaySplashScreen : NavigateTo(ANGIPaySplashScreen)
