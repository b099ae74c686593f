/*
 * Defines the time selector dialog, whose view is a TimeSelectorDialogView, and
 * ShowTimeSelectorDialog, the one shared action object that opens it.
 */
package com.pelvatia.sp.ui.dialog.time

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.mobile.core.navigation.NavigateTo

object TimeSelectorDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = TimeSelectorDialogView(context, attrs)
}

object ShowTimeSelectorDialog : NavigateTo(TimeSelectorDialog)
