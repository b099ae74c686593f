/*
 * Declares the advertise success dialog with its analytics and the view it builds.
 */
package com.pelvatia.sp.feature.bmt.advertise.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Dialog

object BmtAdvertiseSuccessDialog : Dialog() {

    @Suppress("UNCHECKED_CAST")
    override val analytics = BmtAdvertiseSuccessDialogAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = BmtAdvertiseSuccessDialogView(context, attrs)
}
