/*
 * Declares the flow Screen for licensing. It pairs LicensingScreenAnalytics with a LicensingView
 * built from the context alone, and the attrs argument is not passed on.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object LicensingScreen : Screen() {
    /**
     * The unchecked cast fits the licensing analytics into the Any-typed slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = LicensingScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = LicensingView(context)
}
