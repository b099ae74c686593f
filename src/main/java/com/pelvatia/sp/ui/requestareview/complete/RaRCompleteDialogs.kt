package com.pelvatia.sp.ui.requestareview.complete

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.mobile.core.navigation.NavigateTo

/** The "review request sent" confirmation, which closes itself after a few seconds. */
object RaRCompleteDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RaRCompleteDialogView(context, attrs)
}

/** The confirmation after a text request that also published a showcase project. */
object RarShowcaseCompleteDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RarShowcaseCompleteDialogView(context, attrs)
}

fun showRaRCompleteDialog() = NavigateTo(RaRCompleteDialog)

fun showRarShowCompleteDialog() = NavigateTo(RarShowcaseCompleteDialog)
