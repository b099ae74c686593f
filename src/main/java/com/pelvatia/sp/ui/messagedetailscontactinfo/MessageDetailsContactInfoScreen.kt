/*
 * Registers the contact info screen with the flow framework and builds its view. Its analytics
 * object is cast unchecked to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object MessageDetailsContactInfoScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = MessageDetailsContactInfoScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = MessageDetailsContactInfoView(context, attrs)
}
