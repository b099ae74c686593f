/*
 * Registers the showcase detail bottom sheet as a flow dialog whose view is a
 * ShowcaseDetailDialogView.
 */
package com.pelvatia.sp.ui.showcase.detail

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object ShowcaseDetailDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ShowcaseDetailDialogView(context, attrs)
}
