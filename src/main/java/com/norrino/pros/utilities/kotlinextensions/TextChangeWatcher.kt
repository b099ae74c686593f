/*
 * Pushes the whole current text, as a String, into an RxJava emitter on every onTextChanged call,
 * ignoring the change offsets.
 */
package com.norrino.pros.utilities.kotlinextensions

import com.norrino.pros.utilities.EmptyTextWatcher

import io.reactivex.ObservableEmitter

class TextChangeWatcher(
    private val emitter: ObservableEmitter<String>
) : EmptyTextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val text = s.toString()
        emitter.onNext(text)
    }
}
