/*
 * Shows a value in an edit field with positions 0, 1, 2, 4 and 5 replaced by X, so 123-45-6789
 * displays as XXX-XX-6789. The underlying text is left unchanged.
 */
package com.norrino.pros.utilities

import android.text.method.PasswordTransformationMethod
import android.view.View

class SsnMaskTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence = MaskCharSequence(source)

    inner class MaskCharSequence(private val mSource: CharSequence) : CharSequence {
        private val obfuscatePositionList = listOf(0, 1, 2, 4, 5)
        override val length: Int
            get() = mSource.length

        override fun get(index: Int): Char {
            return if (obfuscatePositionList.contains(index))
                'X'
            else
                mSource[index]
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return getTransformation().subSequence(startIndex, endIndex)
        }

        // Builds the masked string by passing every index through get, so subSequence returns the
        // same masking.
        fun getTransformation(): String = mSource.mapIndexed { index, _ -> get(index) }.joinToString("")
    }
}
