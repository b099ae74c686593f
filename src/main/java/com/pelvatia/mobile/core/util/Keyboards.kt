/*
 * Shows and hides the soft keyboard through the context's InputMethodManager, and does nothing
 * when that service is not one. Also sets the soft input mode on the activity that hosts a view.
 */
package com.pelvatia.mobile.core.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object Keyboards {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // The view is focused first, since the input method shows the keyboard only for the view
        // it serves.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Sets how the window of the view's activity makes room for the keyboard. */
    fun toggleKeyboardSoftInput(view: View, mode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED) {
        var context = view.context
        // ContextWrappers are unwrapped until an Activity appears; if none is found, no mode is
        // set.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.window?.setSoftInputMode(mode)
    }
}
