/*
 * Supplies the showcase update bottom sheet as a flow dialog whose view is a
 * ShowcaseUpdateDialogView built from the given context and attributes.
 */
package com.pelvatia.sp.ui.showcase.update

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

/**
 * Dialog for updating/adding a showcase item
 */
object ShowcaseUpdateDialog: Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup {
        return ShowcaseUpdateDialogView(context, attrs)
    }
}
