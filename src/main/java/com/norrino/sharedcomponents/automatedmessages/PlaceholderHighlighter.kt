/*
 * Turns message templates into display text. Known placeholders such as {task_name} become
 * readable labels shown in bold on a gray background. Each placeholder is first swapped for its
 * label wrapped in marker characters. The markers are then removed one pair at a time, and each
 * label's position is recorded. Finally the spans are applied over the recorded ranges. Unknown
 * placeholders stay in the text as written.
 */
package com.norrino.sharedcomponents.automatedmessages

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.belnomex.ui.R

class PlaceholderHighlighter(private val context: Context) {

    companion object {
        /**
         * These markers exist only in the intermediate string and are all stripped before spans
         * are applied.
         */
        const val START_MARKER = '╚'
        const val END_MARKER = '╝'
    }

    /**
     * Each pair is a placeholder key without braces and the label shown in its place.
     */
    private val placeholders = listOf(
        "user_first_name" to "Customer Name",
        "service_provider_business_name" to "Business Name",
        "task_name" to "Task Name"
    )

    fun highlightPlaceholders(originalString: String): SpannableStringBuilder {
        // With no brace there can be no placeholder, so the text is returned unstyled.
        if (!originalString.contains("{")) {
            return SpannableStringBuilder(originalString)
        }

        // Replace each known placeholder with its label wrapped in marker characters
        var string = originalString
        // Matching is case-sensitive, so {Task_Name} is left untouched.
        placeholders.forEach { (original, replacement) ->
            string = string.replace(
                "{$original}",
                "$START_MARKER$replacement$END_MARKER",
                false
            )
        }

        // Strip the markers one pair at a time, remembering where each pair was
        val boldSections = mutableListOf<Pair<Int, Int>>()
        var startIndex: Int
        var endIndex: Int

        // Each pass strips the first end marker and the start marker nearest before it. Later
        // pairs are measured after earlier pairs are already gone, so every recorded range stays
        // valid in the final string.
        while (string.contains(START_MARKER)) {
            startIndex = -1
            endIndex = -1
            for (i in string.indices) {
                if (string[i] == START_MARKER) {
                    startIndex = i
                } else if (string[i] == END_MARKER) {
                    endIndex = i
                    boldSections.add(Pair(startIndex, endIndex))
                    break
                }
            }

            // Removing the start marker shifts the end marker left by one. For example, "Hi ╚Task
            // Name╝" records (3, 13). Removing index 3 moves the end marker to 12, and that is
            // then removed, giving "Hi Task Name".
            string = string.removeRange(startIndex, startIndex + 1)
                .removeRange(endIndex - 1, endIndex)
        }

        val spannableString = SpannableStringBuilder(string)
        // New span objects are created for each section, because setting an already attached span
        // on a Spannable moves it rather than adding it.
        boldSections.forEach {
            val grayDrawable =
                BackgroundColorSpan(ContextCompat.getColor(context, R.color.gray_200))
            val boldSpan = StyleSpan(Typeface.BOLD)

            // The end is exclusive, so it.second - 1 covers exactly the label: (3, 13) styles
            // indices 3 to 11, "Task Name".
            spannableString.setSpan(
                grayDrawable,
                it.first,
                it.second - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                boldSpan,
                it.first,
                it.second - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
