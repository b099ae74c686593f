package com.norrino.pros.utilities

import android.text.Editable
import android.text.TextWatcher

/**
 * Every callback is an empty stub, so implementers override only the callbacks they use.
 */
interface EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // override before text changed stub
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // override on text changed stub
    }

    override fun afterTextChanged(editable: Editable) {
        // override after text changed stub
    }
}
