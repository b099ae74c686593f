package com.pelvatia.sp.util.widgets

/** Told when the keyboard is closed with the back key while an [ImeBackListenableEditText] has focus. */
interface EditTextImeBackListener {
    fun onImeBack()
}
