/*
 * Helpers for a null-tolerant dialog showing check and for dimming what lies behind a popup.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog

/**
 * After the null check, isShowing refers to the dialog's own property, not to this function.
 */
fun AlertDialog?.isShowing(): Boolean = this != null && isShowing

fun PopupWindow.dimBehind(percent: Float) {
    // The root view carries window layout parameters only while the popup is showing, and the cast
    // below relies on that.
    val dimBehind = contentView.rootView
    val wm = contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    (dimBehind.layoutParams as WindowManager.LayoutParams).let {
        it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // dimAmount runs from 0, no dimming, to 1, fully dark. updateViewLayout applies it to the
        // live window.
        it.dimAmount = percent
        wm.updateViewLayout(dimBehind, it)
    }
}
