/*
 * Registers the upgrade account view as a flow screen reporting through
 * UpgradeAccountScreenAnalytics, unchecked-cast; ToUpgradeAccountScreen navigates here.
 */
package com.pelvatia.sp.feature.upgrade_account

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object UpgradeAccountScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = UpgradeAccountScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = UpgradeAccountView(context, attrs)
}
