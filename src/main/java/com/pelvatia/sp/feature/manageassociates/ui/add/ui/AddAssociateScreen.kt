/*
 * Declares the add-associate flow screen, pairing its analytics object, cast to the generic
 * analytics type, with a factory that builds AddAssociateView from the given context and
 * attributes.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AddAssociateScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = AddAssociateScreenAnalytics as ScreenAnalytics<Any>
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddAssociateView(context, attrs)
}
