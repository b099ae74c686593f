/*
 * Reformats an edit field's digits into 3-2-4 groups as the user types, and passes each result to
 * an optional callback. onTextChanged builds the formatted string and stores it in updatedText.
 * afterTextChanged then writes that string back into the Editable. The editing flag stops the
 * callbacks fired by that rewrite from reformatting the text again.
 */
package com.norrino.pros.utilities

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

class SsnFormatTextWatcher(private val onTextChange: ((String) -> Unit)?) : TextWatcher {

    companion object {
        private const val MAX_LENGTH = 9
        private const val MIN_LENGTH = 3
    }

    private var editing = false
    private var updatedText: String = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Text equal to the last formatted result is skipped, so updatedText stays as it is.
        if ((text == updatedText) || editing) return

        val unformattedString = text.toString().replace("\\D".toRegex(), "")
        val inputLength = unformattedString.length

        if (inputLength <= MIN_LENGTH) {
            updatedText = unformattedString
        } else {
            var truncatedUnformattedString = unformattedString
            if (inputLength > MAX_LENGTH) {
                truncatedUnformattedString = unformattedString.substring(0, MAX_LENGTH)
            }

            // For example, digits 1234567 become 123-45-67 and 12345 becomes 123-45. Input with
            // more than nine digits is first cut to nine.
            updatedText = if (inputLength <= 5) {
                String.format(Locale.US, "%s-%s",
                        truncatedUnformattedString.substring(0, 3),
                        truncatedUnformattedString.substring(3))
            } else {
                String.format(Locale.US, "%s-%s-%s",
                        truncatedUnformattedString.substring(0, 3),
                        truncatedUnformattedString.substring(3, 5),
                        truncatedUnformattedString.substring(5))
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        if (editing) return

        editing = true
        editable.replace(0, editable.length, updatedText)
        onTextChange?.invoke(updatedText)
        editing = false
    }

    fun getText(): String = updatedText
}
