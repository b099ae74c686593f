package com.pelvatia.sp.ui.registration

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

/** The first screen for a user who is not signed in: register a business or sign in. */
object RegistrationLaunchScreen : Screen() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RegistrationLaunchView(context, attrs)

    @Suppress("UNCHECKED_CAST")
    override val analytics = RegistrationLaunchScreenAnalytics as ScreenAnalytics<Any>
}
