package com.pelvatia.mobile.core.ui.dialog.alert

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.flow.Dialog

/**
 * A mediator representation of an AlertDialog that can show in response to [ShowAlertDialog].
 */
object AlertDialog : Dialog() {
    /**
     * The default takes the alertDialog part of the app state; because it is an internal var, it
     * can be swapped for another mapping.
     */
    internal var toAlertDialogState: (Any) -> AlertDialogState = { coreAppState -> CoreApp.toCoreAppState(coreAppState).alertDialog }

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AlertDialogView(context, attrs)
}
