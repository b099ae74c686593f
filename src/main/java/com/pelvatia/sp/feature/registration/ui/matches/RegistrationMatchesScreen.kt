/*
 * Registers the registration matches view as a flow screen with its own analytics. The view is
 * built from the context alone, so the attrs passed in are ignored.
 */
package com.pelvatia.sp.feature.registration.ui.matches

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object RegistrationMatchesScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = RegistrationMatchesScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RegistrationMatchesView(context)
}
