/*
 * Lets a class act as a TextWatcher by overriding only the callbacks it needs; the other callbacks
 * do nothing.
 */
package com.norrino.pros.utilities

import android.text.Editable
import android.text.TextWatcher

interface StubTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {}
}
