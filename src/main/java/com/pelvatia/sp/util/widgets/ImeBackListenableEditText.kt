/*
 * Watches keys before the input method sees them and tells one optional listener when the back key
 * is released; the event still goes on to the default handling.
 */
package com.pelvatia.sp.util.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

/** An input that reports the back key closing its keyboard to an [EditTextImeBackListener]. */
class ImeBackListenableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    /**
     * Null means no one is told; setting a listener replaces any earlier one.
     */
    private var listener: EditTextImeBackListener? = null

    fun setOnEditTextImeBackListener(listener: EditTextImeBackListener?) {
        this.listener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up half is reported, so one back press calls onImeBack once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            listener?.onImeBack()
        }
        // The default result is returned, so the back press is not consumed here.
        return super.onKeyPreIme(keyCode, event)
    }
}
