package com.norrino.pros.utilities.kotlinextensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.util.Random
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

val Boolean?.orTrue
    get() = if (this != null) this else true

val Boolean?.orFalse
    get() = if (this != null) this else false

// Callers use both forms, the property and the call.
fun Boolean?.orTrue(): Boolean = orTrue

fun Boolean?.orFalse(): Boolean = orFalse

fun String.emptyToNull(): String? = if (isEmpty()) null else this

fun String.blankToNull(): String? = ifBlank { null }

val Float?.floatOrZero: Float get() = this ?: 0F

val Double?.doubleOrZero: Double get() = this ?: 0.0

val Int?.intOrZero: Int get() = this ?: 0

val Long?.longOrZero: Long get() = this ?: 0

/**
 * A null receiver gives just the character, for example "$".
 */
infix fun String?.prependChar(c: Char): String = c + this.orEmpty()

infix fun String?.prependText(text: String): String = text + this.orEmpty()

inline fun String.prependIf(predicate: (String) -> Boolean, prepend: String): String =
    if (predicate(this)) prepend + this else this

fun String.prependIfMissing(text: String): String =
    if (startsWith(text)) this else this prependText text

/**
 * Both ends are inclusive, so 3..5 gives nextInt(3) + 3, which is 3, 4 or 5. An empty range makes
 * the bound zero or negative, and nextInt throws.
 */
fun ClosedRange<Int>.randomInRange(): Int = Random().nextInt(endInclusive + 1 - start) + start

fun BigDecimal.roundHalfDown(decimalPlaces: Int): BigDecimal =
    setScale(decimalPlaces, BigDecimal.ROUND_HALF_DOWN)

/**
 * Parsing toString() rounds the short decimal form, not the binary value: 2.675 becomes 2.68,
 * while BigDecimal(2.675) would give 2.67.
 */
fun Double.roundHalfUp(decimalPlaces: Int): Double =
    BigDecimal(toString()).setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()

fun BigDecimal.roundHalfUpDecimal(decimalPlaces: Int): BigDecimal =
    setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP)

inline fun <T> Iterable<T>.sumOfBigDecimals(selector: (T) -> BigDecimal): BigDecimal =
    fold(BigDecimal("0.0")) { sum, element -> sum.add(selector(element)) }

/**
 * Sums the [Long] values returned by [selector] for each element.
 */
inline fun <T> Iterable<T>.sumOfLongs(selector: (T) -> Long): Long =
    fold(0L) { accum, item -> accum + selector(item) }

fun sumOfInts(vararg ints: Int): Int = ints.sum()

/**
 * Splits on single spaces only, so runs of spaces survive as empty words.
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.capitalize() }

/**
 * Converts this [Long] to an [Int] if safe, failing otherwise.
 *
 * @throws NumberFormatException if conversion fails.
 */
inline fun Long.longToIntExact(): Int = toInt().takeIf { it.toLong() == this }
    ?: throw NumberFormatException("$this is too large to represent as an Int")

private val lowercaseWords = listOf(
    "a",
    "an",
    "as",
    "the",
    "for",
    "and",
    "nor",
    "but",
    "or",
    "yet",
    "so",
    "at",
    "by",
    "for",
    "in",
    "of",
    "off",
    "on",
    "to",
    "up"
)

/**
 * Performs title case capitalization on a [String]
 *
 * Only capitalizes words that need it; short words such as articles, conjunctions and
 * prepositions are lowercased, and mixed-case words are left as they are.
 */
fun String.titleCase(): String =
    this.split(" ").joinToString(" ") {
        // Lookup is on the lowercased word, so listed words are lowercased even in first position:
        // "THE END" becomes "the End".
        val lowercase = it.lowercase(Locale.getDefault())
        val uppercase = it.uppercase(Locale.getDefault())
        when {
            lowercaseWords.contains(lowercase) -> lowercase
            // Only all-lower or all-upper words are recased. Mixed-case words such as "iPhone"
            // fall through unchanged.
            it == lowercase || it == uppercase -> lowercase.capitalize()
            else -> it
        }
    }

/**
 * Returns the first item (w/ index) from a [Iterable] that returns true for
 * [predicate] or null if none met the condition
 */
inline fun <T> Iterable<T>.indexedFirstMatch(predicate: (T) -> Boolean): ValueWithIndex<T, Int>? =
    run {
        forEachIndexed { index, item ->
            if (predicate(item)) {
                // return@run leaves the whole run block, so iteration stops at the first match.
                return@run ValueWithIndex(item, index)
            }
        }
        // Reached only when nothing matched, including for an empty iterable.
        null
    }

/**
 * Ignores the [Unit] receiver and returns [value] (which can be anything of type [R])
 *
 * Could be useful in when statements where a different branch doesn't care about the when's
 * return type.
 *
 * Example:
 *
 * ```
 * val x = when (y) {
 *    1 -> println(1).identity('x')
 *    2 -> println(2).identity('y')
 *    3 -> println(3).identity('z')
 *    4 -> doSomethingElse(y)
 * }
 * ```
 */
fun <R> Unit.identity(value: R): R = value

/**
 * Returns the original String if the receiver String does not met a predicate, otherwise
 * appends [append] to the end of the receiver String.
 *
 * @param predicate Predicate required to append [append] to the end of receiver String
 * @param append Text to append to end of receiver String if it meets [predicate]'s condition
 */
inline fun String.appendIf(predicate: (String) -> Boolean, append: String): String =
    if (predicate(this)) this + append else this

/**
 * Returns the range surrounding a value inside [targetText].
 *
 * If the value is not contained in [targetText], a 0..0 range will be returned.
 *
 * @param value String to find the range of in [targetText]
 */
fun indexRange(value: String, targetText: String): Pair<Int, Int> =
    targetText.findAnyOf(listOf(value))?.let { it.first to it.first + value.length } ?: (0 to 0)

/**
 * Returns the range surrounding the last occurrence of a value inside [targetText].
 *
 * If the value is not contained in [targetText], a 0..0 range will be returned.
 *
 * @param value String to find the last occurrence of in [targetText]
 */
inline fun lastIndexRange(value: String, targetText: String): Pair<Int, Int> =
    targetText.findLastAnyOf(listOf(value))?.let { it.first to it.first + value.length } ?: (0 to 0)

/**
 * 12345 becomes 123.45 with scale 2. Negative amounts keep their sign.
 */
val Long.centsToDollars: BigDecimal get() =
    BigDecimal(this).movePointLeft(2)

val Long.centsToCurrencyString: String get() =
    centsToDollars.formatCurrency()

/**
 * Converts [this] to an [Int].
 *
 * If [this] is lower than [Int.MIN_VALUE], then [Int.MIN_VALUE] will be used;
 * similarly if it's higher, then [Int.MAX_VALUE] will be used instead.
 */
fun Long.clampToInt(): Int =
    this.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

/**
 * Convenience that returns whether any of [items] are in this collection.
 *
 * Returns false if [items] is null, or empty.
 */
fun <T> Collection<T>.containsAny(items: Collection<T>?): Boolean =
    !items.isNullOrEmpty() && items.any { it in this }

/**
 * Returns [this], or [supplier]'s return value if [this] is empty.
 */
fun String.ifEmpty(supplier: () -> String): String =
    if (isEmpty()) supplier() else this

/**
 * Returns [this], or [supplier]'s return value if [this] is null, or empty.
 */
inline fun String?.ifNullOrEmpty(supplier: () -> String): String =
    if (isNullOrEmpty()) supplier() else this

/**
 * Returns a String that contains only the digits 0-9 from the original string.
 */
fun String.extractDigits() = replace("[^0-9]".toRegex(), "")

/**
 * Two nulls compare equal, and null against any string is false.
 */
fun String?.equalsIgnoreCaseNullable(
    other: String?,
): Boolean =
    this.equals(other, ignoreCase = true)

@Suppress("UNCHECKED_CAST")
fun Iterable<Any>.flatten(): List<Any> =
    ArrayList<Any>().also { newList ->
        forEach {
            // Flattens one level only. Iterables nested inside an inner iterable stay as elements,
            // and strings are not Iterable, so they are kept whole.
            if (it is Iterable<*>) {
                newList.addAll(it as Iterable<Any>)
            } else {
                newList.add(it)
            }
        }
    }

/**
 * Returns this [BigDecimal] as a currency formatted string.
 *
 * Always uses US number formatting with two fraction digits and a leading '$'.
 */
fun BigDecimal.formatCurrency(): String {
    // A negative amount comes out as "$-5.00". 1234.5 becomes "$1,234.50", and extra digits round
    // half-even.
    return "\$" + NumberFormat.getNumberInstance(Locale.US).apply {

        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }.format(this)
}

/**
 * The minimum number of decimal places [this] [Double] requires to not lose precision (assuming
 * the number is not repeating, in which case there is no limit).
 *
 * Example: 1.0 needs 0, 1.1 needs 1, 1.11 needs 2, 1/3 needs infinite
 **/
fun Double.minimumDecimalPlaces(): Int {
    // toString() gives the short decimal form, so 0.1 counts as one place rather than its binary
    // expansion.
    val bigDecimal = BigDecimal(toString())
    if (bigDecimal.signum() == 0) return 0
    // Whole values such as 100.0 need no places.
    if (bigDecimal.scale() <= 0 || bigDecimal.stripTrailingZeros().scale() <= 0) return 0

    var numDecimalPlaces = 0
    while (bigDecimal.scaleByPowerOfTen(numDecimalPlaces).remainder(BigDecimal.ONE).signum() != 0) {
        numDecimalPlaces++
    }
    return numDecimalPlaces
}

/**
 * Returns a random Long from 0 (inclusive) to [Long.MAX_VALUE] (exclusive)
 */
fun randomLong() : Long {
    // The upper bound is exclusive, so Long.MAX_VALUE itself is never returned.
    return kotlin.random.Random.nextLong(0L, Long.MAX_VALUE)
}

/**
 * Returns the index of the first match of [predicate] in this [List] or null in case of
 * no matches.
 */
inline fun <T> List<T>.indexOfFirstMatch(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it != -1 }

/**
 * Checks if a String is not empty and all of its characters are digits
 */
fun String.isAllDigits(): Boolean {
    // isDigit() accepts any Unicode digit, unlike extractDigits, which keeps only 0-9.
    return isNotEmpty() && all { it.isDigit() }
}

/**
 * Checks if both [p1] and [p2] are non-null before applying [block], else [null]
 *
 * Allows you to run a lambda ([block]) on two objects ([p1] and [p2]). Example use is
 * multiplying two Integers if they are both not null. If either object is null, it will return
 * null without executing anything defined within [block].
 */
inline fun <T1 : Any, T2 : Any, R : Any?> ifBothNonNull(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R
): R? {
    // A null result can mean either a null argument or a block that returned null.
    return if (p1 != null && p2 != null) {
        block(p1, p2)
    } else {
        null
    }
}

fun String.toTitleCase(): String = titleCase()

@JvmName("toTitleCaseOf")
fun toTitleCase(value: String): String = value.titleCase()

fun String.toHeadlineCase(): String = capitalizeWords()

@JvmName("toHeadlineCaseOf")
fun toHeadlineCase(value: String): String = value.capitalizeWords()

fun Long?.orZero(): Long = this ?: 0L

@JvmName("intOrZeroOf")
fun Int?.orZero(): Int = this ?: 0

@JvmName("doubleOrZeroOf")
fun Double?.orZero(): Double = this ?: 0.0

fun Long.centsToFormattedUsd(): String = centsToCurrencyString

@JvmName("intCentsToFormattedUsd")
fun Int.centsToFormattedUsd(): String = toLong().centsToCurrencyString

fun BigDecimal.formatAsUsd(): String = formatCurrency()

fun BigDecimal.roundToPlaces(decimalPlaces: Int): BigDecimal = roundHalfUpDecimal(decimalPlaces)

@JvmName("doubleRoundToPlaces")
fun Double.roundToPlaces(decimalPlaces: Int): Double = roundHalfUp(decimalPlaces)

inline fun String?.defaultIfNullOrEmpty(supplier: () -> String): String = ifNullOrEmpty(supplier)

fun String?.equalsIgnoreCase(other: String?): Boolean = equalsIgnoreCaseNullable(other)

fun String.isNumeric(): Boolean = isAllDigits()

fun digitsOnly(value: String?): String = value.orEmpty().extractDigits()

fun String?.orNullIfEmpty(): String? = this?.emptyToNull()

fun String?.greaterOrEqualToVersion(minVersion: String?): Boolean =
    com.norrino.pros.utilities.VersionComparator().greaterOrEqual(this, minVersion)

fun String.prepend(prefix: String): String = prefix + this

fun Long.coerceToInt(): Int = clampToInt()

fun <T> observeChange(initialValue: T, onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit): ReadWriteProperty<Any?, T> =
    Delegates.observable(initialValue, onChange)
