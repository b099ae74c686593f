package com.belnomex.ui.compose.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * An implementation of [VisualTransformation] that formats text by adding or
 * removing reserved "separator" characters in a string based on the derived
 * class's logic. The subclass must implement [isSeparator] to identify them and
 * [format] to format the string.
 *
 * If [useEagerOffsets] is set to true, the offset at which a separator is taken into
 * account is shifted by 2 instead of 1 when the next character is also a separator.
 */
abstract class GenericSeparatorVisualTransformation(
    val useEagerOffsets: Boolean = false
): VisualTransformation {

    class SeparatorOffsetMapping(
        private val sequence: CharSequence,
        private val transformation: GenericSeparatorVisualTransformation
    ): OffsetMapping {
        /**
         * Subtracts the separators ahead of offset. A separator at index i counts once offset
         * reaches i plus its advance length, so in "12-34" offset 4 becomes 3.
         */
        override fun transformedToOriginal(offset: Int): Int {

            return offset - sequence.mapIndexed { index, c ->
                index.takeIf { transformation.isSeparator(c) }
                    ?.plus(transformation.advanceLength(sequence, index))
            }.filterNotNull().count { separatorIndex -> separatorIndex <= offset
            }
        }

        override fun originalToTransformed(offset: Int): Int {
            val separatorOffsets = sequence.mapIndexed { index, c ->
                index.takeIf { !transformation.isSeparator(c) }
            }.filterNotNull()

            // Entries after the leading 0 are indices of non-separator characters, so index k
            // holds the k-th one. In "12-34" offset 3 maps to 4, just after '3'.
            val startOffsets = listOf(0) + separatorOffsets

            // Offset 0 stays at the start, and offsets past the last non-separator map to the end.
            return if (offset == 0) 0
            else if (offset >= startOffsets.size) sequence.length
            else startOffsets[offset] + 1
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = format(text)

        // The mapping measures the formatted text, and the input's spans and styles are not
        // carried over.
        return TransformedText(
            AnnotatedString(formatted.toString()),
            SeparatorOffsetMapping(formatted, this)
        )
    }

    /** Determines if the given character is a separator.*/
    abstract fun isSeparator(c: Char): Boolean

    /**
     * Formats the original text.
     *
     * @param input The original string that is to be transformed
     */
    abstract fun format(input: CharSequence): CharSequence

    private fun advanceLength(input: CharSequence, index: Int) =
        if (!useEagerOffsets) {
            1
        } else {
            val lastIndex = input.lastIndex
            val nextIndex = index + 1
            // Only the next character is checked, so a run of three separators still advances by
            // 2.
            if (nextIndex <= lastIndex && isSeparator(input[nextIndex])) {
                2
            } else {
                1
            }
        }

}
