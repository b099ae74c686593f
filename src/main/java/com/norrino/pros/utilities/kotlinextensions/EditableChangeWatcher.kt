/*
 * Pushes each afterTextChanged call into an RxJava emitter as the Editable paired with this
 * watcher, so subscribers know which listener fired.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.text.Editable
import android.text.TextWatcher

import com.norrino.pros.utilities.EmptyTextWatcher

import io.reactivex.ObservableEmitter

class EditableChangeWatcher(
   private val emitter: ObservableEmitter<Pair<Editable, TextWatcher>>
) : EmptyTextWatcher {
    override fun afterTextChanged(editable: Editable) {
        emitter.onNext(Pair(editable, this))
    }
}
