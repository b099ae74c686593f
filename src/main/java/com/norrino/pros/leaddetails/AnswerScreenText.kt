/*
 * Adapts an Answer into a function that returns its screenText.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.data.Answer

internal object AnswerScreenText : (Answer) -> CharSequence {
    override fun invoke(a: Answer): CharSequence {
        return a.screenText
    }
}
