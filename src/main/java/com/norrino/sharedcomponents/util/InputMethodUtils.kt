/*
 * Extension functions that hide or show the soft keyboard for a view that may be null, doing
 * nothing when it is null. On API 30 and up they go through the view's WindowInsetsController.
 * Below that, or if that path throws, they fall back to InputMethodManager.
 */
package com.norrino.sharedcomponents.util

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.WindowInsets

/**
 *  method to hide soft keyboard
 */
fun View?.hideKeyboard() {
    this?.let { view ->
        try {
            // Build.VERSION_CODES.R is API 30, the first level where View.windowInsetsController
            // exists; a null controller makes the call do nothing, with no fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
        } catch (exception: Exception) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

/**
 *  method to show soft keyboard
 */
fun View?.showKeyboard() {
    this?.let { view ->
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // SHOW_IMPLICIT marks the request as one the user did not explicitly ask for.
                view.windowInsetsController?.show(WindowInsets.Type.ime())
            } else {
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    view,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        } catch (exception: Exception) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(
                    view,
                    InputMethodManager.SHOW_IMPLICIT
                )
        }
    }
}
