/*
 * Runs a callback when the keyboard's Done action fires.
 */
package com.pelvatia.sp.util

import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.keyboardDone(callback: () -> Unit) {
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) callback.invoke()
        // Returning false leaves the action unconsumed, so the platform's default Done handling
        // still runs.
        return@setOnEditorActionListener false
    }
}
