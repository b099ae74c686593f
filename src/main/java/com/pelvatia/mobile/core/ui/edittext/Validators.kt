package com.pelvatia.mobile.core.ui.edittext

import android.util.Patterns
import androidx.annotation.StringRes

/** The two-letter codes of the US states and the District of Columbia. */
val US_STATES: List<String> = listOf(
    "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA",
    "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM",
    "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA",
    "WV", "WI", "WY"
)

fun required(@StringRes errorMsgRes: Int) = Validator({ it.isNotBlank() }, errorMsgRes)

fun email(@StringRes errorMsgRes: Int) = Validator({ Patterns.EMAIL_ADDRESS.matcher(it).matches() }, errorMsgRes)

/** Like [email], with the spaces around the address left out. */
fun trimmedEmail(@StringRes errorMsgRes: Int) =
    Validator({ Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches() }, errorMsgRes)

/** Ten digits, whatever punctuation stands between them. */
fun tenDigitPhoneNumber(@StringRes errorMsgRes: Int) =
    Validator({ it.count(Char::isDigit) == 10 && it.none(Char::isLetter) }, errorMsgRes)

fun fiveDigitZipCode(@StringRes errorMsgRes: Int) =
    Validator({ it.length == 5 && it.all(Char::isDigit) }, errorMsgRes)

/** The input must be one of [values]. */
fun isOneOf(values: List<String>, @StringRes errorMessageFormatId: Int) =
    Validator({ it in values }, errorMessageFormatId)

/**
 * The account password rules the sign-up screen lists: at least 10 characters, a letter, a digit and
 * a special character, and no letter or digit three times in a row.
 */
fun password(@StringRes errorMsgRes: Int) = Validator({
    it.length >= 10 && it.any(Char::isLetter) && it.any(Char::isDigit) && it.any { c -> !c.isLetterOrDigit() } &&
        !Regex("""(\w)\1{2,}""").containsMatchIn(it)
}, errorMsgRes)

/** The input must equal [expected], e.g. a repeated password. */
fun matches(expected: String?, @StringRes errorMsgRes: Int) = Validator({ it == expected }, errorMsgRes)

fun maximumTextAllowed(maxLength: Int, @StringRes errorMsgRes: Int) =
    Validator({ it.length <= maxLength }, errorMsgRes)

fun minimumTextAllowed(minLength: Int, @StringRes errorMsgRes: Int) =
    Validator({ it.length >= minLength }, errorMsgRes)
