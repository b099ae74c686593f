/*
 * Dims the screen behind a PopupWindow by changing the window layout parameters of its root view
 * in place and passing them back through the WindowManager. It also offers a dialog visibility
 * check that accepts null.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog

fun PopupWindow.dimBackground(percent: Float) {
    val container = contentView.rootView
    val context = contentView.context
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // The cast only holds once the popup is attached to a window, so this must be called after the
    // popup is shown.
    val p = container.layoutParams as WindowManager.LayoutParams
    p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    // The percent value is used directly as dimAmount, where 0 means no dimming and 1 means fully
    // dark, so 0.5 dims the screen halfway.
    p.dimAmount = percent
    wm.updateViewLayout(container, p)
}

/**
 * Returns whether the dialog exists and is currently showing.
 */
fun AlertDialog?.isDialogShowing(): Boolean = this != null && isShowing
