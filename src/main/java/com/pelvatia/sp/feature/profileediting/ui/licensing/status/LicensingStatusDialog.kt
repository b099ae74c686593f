/*
 * Defines the licensing-status dialog, whose view is a LicensingStatusDialogView built from the
 * given context and attributes.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.status

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object LicensingStatusDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = LicensingStatusDialogView(context, attrs)
}
