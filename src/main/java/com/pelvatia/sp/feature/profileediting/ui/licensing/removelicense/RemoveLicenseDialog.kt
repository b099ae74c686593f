/*
 * Defines the remove-license dialog, whose view is a RemoveLicenseDialogView built from the given
 * context and attributes.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object RemoveLicenseDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RemoveLicenseDialogView(context, attrs)
}
