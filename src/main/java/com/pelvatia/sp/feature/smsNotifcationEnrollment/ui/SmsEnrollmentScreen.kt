/*
 * Registers the SMS enrollment view as a flow screen that reports through
 * SmsEnrollmentScreenAnalytics, unchecked-cast to ScreenAnalytics<Any>. ToSmsEnrollmentScreen
 * navigates here.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object SmsEnrollmentScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = SmsEnrollmentScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = SmsEnrollmentView(context, attrs)
}
