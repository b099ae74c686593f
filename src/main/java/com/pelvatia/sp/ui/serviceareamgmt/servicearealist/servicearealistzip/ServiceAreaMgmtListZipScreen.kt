/*
 * Registers the postal-code list for one city with its analytics and a new
 * ServiceAreaMgmtListZipView per view call.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ServiceAreaMgmtListZipScreen : Screen() {
    /**
     * Unchecked cast to Any-typed analytics.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ServiceAreaMgmtListZipScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ServiceAreaMgmtListZipView(context, attrs)
}
