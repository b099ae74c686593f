/*
 * Registers the processor confirmation as a flow dialog that builds
 * SelectProcessorConfirmDialogView and reports through SelectProcessorConfirmDialogAnalytics.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Dialog

object SelectProcessorConfirmDialog : Dialog() {
    /**
     * The analytics object is cast to the untyped ScreenAnalytics that the base Dialog declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = SelectProcessorConfirmDialogAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = SelectProcessorConfirmDialogView(context, attrs)
}
