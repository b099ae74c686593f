/*
 * Defines the screen shown when the matching business is already claimed. Its view is a
 * RegistrationAlreadyClaimedView, and RegistrationAlreadyClaimedScreenAnalytics serves as its
 * analytics, cast to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.registration.ui.alreadyclaimed

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object RegistrationAlreadyClaimedScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = RegistrationAlreadyClaimedScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RegistrationAlreadyClaimedView(context, attrs)
}
