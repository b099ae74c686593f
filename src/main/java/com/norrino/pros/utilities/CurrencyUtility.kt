/*
 * Formats and parses US-dollar amounts for text fields and display strings. The public helpers
 * strip "$" and "," from input, parse the result as BigDecimal, and pass it to the private format,
 * which applies the symbol, grouping and cents choices. The two text-field helpers detach the
 * caller's TextWatcher, rewrite the text and reattach it, so the watcher never sees its own edits.
 * The companion Instance implements the interface, so callers get these default methods without
 * building an object.
 */
package com.norrino.pros.utilities

import android.content.Context
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.norrino.pros.utilities.kotlinextensions.orNullIfEmpty
import com.norrino.pros.utilities.kotlinextensions.roundToPlaces
import com.norrino.views.TextDrawable
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.min

interface CurrencyUtility {

    companion object Instance : CurrencyUtility

    /**
     * Only non-blank text is rewritten, always with two decimals and no "$" (the drawable from
     * setUsdCurrencyDrawable shows it instead); grouping is on only after focus is lost, e.g.
     * "1234.5" becomes "1,234.50", and while focused it becomes "1234.50".
     */
    fun formatOnFocusChanged(tv: TextView, existingWatcher: TextWatcher, hasFocus: Boolean) {
        val currentValue = (tv.text?.toString() ?: "").trim().takeIf { it.isNotEmpty() }
        if (currentValue != null) {
            val formatted = format(BigDecimal(stripUsdCurrency(currentValue)), false, !hasFocus, true)
            tv.removeTextChangedListener(existingWatcher)
            tv.text = formatted
            tv.addTextChangedListener(existingWatcher)
        }
    }

    fun setUsdCurrencyDrawable(context: Context, tv: TextView) {
        tv.setCompoundDrawablesWithIntrinsicBounds(
            TextDrawable(context).apply {
                text = "$ "
            }, null, null, null
        )
    }

    fun stripUsdCurrency(value: String): String {
        return "[$,]".toRegex().replace(value, "")
    }

    /**
     * Parsing is tried three times, each looser than the last: raw text, then without "$" and ","
     * (empty becomes "0"), then also without periods. For example, "$1,234.5" parses on the second
     * try as 1234.5, and "1.2.3" parses on the third as 123.
     */
    fun toDecimal(value: String): BigDecimal {
        lateinit var sanitized: String
        return try {
            BigDecimal(value)
        } catch (e: Throwable) {
            try {
                sanitized = stripUsdCurrency(value).orNullIfEmpty() ?: "0"
                BigDecimal(sanitized)
            } catch (e: Throwable) {
                val noPeriod = sanitized.replace(".", "").orNullIfEmpty() ?: "0"
                BigDecimal(noPeriod)
            }
        }
    }

    /**
     * @return e.g. "$1,234.56"
     */
    fun toUsd(value: Double, withCents: Boolean = true): String {
        // value.toString() keeps the short decimal form, so 0.1 parses as 0.1. For example,
        // 1234.56 becomes "$1,234.56".
        return format(BigDecimal(value.toString()).roundToPlaces(2), true, true, withCents)
    }

    /**
     * Extra decimal places are dropped by rounding toward negative infinity, so "12.345" becomes
     * "12.34". A lone "." becomes an empty string: it parses to 0 with scale 0, so only the second
     * branch applies.
     */
    fun truncateCents(value: String): String {
        var s = stripUsdCurrency(value)
        val decimal = toDecimal(s)
        if (decimal.scale() > 2) {
            s = decimal.setScale(2, BigDecimal.ROUND_FLOOR).toString()
        } else if (s == ".") {
            s = ""
        }
        return s
    }

    fun truncateCentsAndMoveCursorAfterTextChanged(
        changedText: String,
        et: EditText,
        existingWatcher: TextWatcher
    ) {
        val cursorStartPos = et.selectionEnd
        val text = truncateCents(changedText)
        // The old cursor position is capped at the new length, because text can get shorter when
        // cents are cut off and setSelection rejects an index past the end.
        val newCursorPos = min(cursorStartPos, text.length)
        et.removeTextChangedListener(existingWatcher)
        et.setText(text)
        et.setSelection(newCursorPos)
        et.addTextChangedListener(existingWatcher)
    }

    private fun format(
        value: BigDecimal,
        currencySymbol: Boolean,
        grouping: Boolean,
        cents: Boolean
    ): String {
        val formatter = DecimalFormat()
        if (cents) {
            formatter.applyPattern("¤#,##0.00")
        } else {
            formatter.applyPattern("¤#,##0")
        }
        val symbols = formatter.decimalFormatSymbols
        symbols.currencySymbol = if (!currencySymbol) "" else "$"
        symbols.groupingSeparator = ','
        symbols.decimalSeparator = '.'
        formatter.decimalFormatSymbols = symbols
        formatter.isGroupingUsed = grouping
        return formatter.format(value)
    }

}
