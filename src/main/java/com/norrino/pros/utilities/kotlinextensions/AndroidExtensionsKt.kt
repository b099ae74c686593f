/*
 * Small conversions and wrappers: px/dp using the system display density, adapter replacement,
 * TypedArray recycling, ActivityResult code checks, conversions between Java and Android URIs, and
 * bottom-sheet state checks.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.URI
import java.net.URISyntaxException
import kotlin.math.roundToInt

/**
 * Divides by density and rounds, for example 30 px at density 2.0 gives 15 dp, and 16 dp to px at
 * 2.75 gives 44.
 */
fun Int.pxToDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).roundToInt()
}

fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).roundToInt()
}

// region UI
/**
 * Replaces previous contents of an adapter and notifies its observers.
 *
 * @param items list of items to replace adapter's data
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> ArrayAdapter<T>.replaceItems(items: List<T>) {
    // Disabling auto-notify stops clear and addAll from each notifying; the final
    // notifyDataSetChanged sends one update and also turns auto-notify back on.
    setNotifyOnChange(false)
    clear()
    addAll(items)
    notifyDataSetChanged()
}

/**
 * The block's result is returned after the array is recycled, so it must not hold on to the
 * TypedArray.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <R> TypedArray.withTypedArray(block: TypedArray.() -> R) = block().also { recycle() }
// endregion


// region Uri
fun ActivityResult.isResultOk(): Boolean =
    resultCode == Activity.RESULT_OK

fun ActivityResult.isResultCanceled(): Boolean =
    resultCode == Activity.RESULT_CANCELED

/**
 * Each "##" is collapsed to "#" before parsing, so "a##b" becomes "a#b"; malformed input returns
 * null instead of throwing.
 */
fun String.parseUri(): URI? {
    val string = replace("##", "#")
    return try {
        URI(string)
    } catch (e: URISyntaxException) {
        null
    }
}

/**
 * Unlike parseUri, this throws URISyntaxException when the string is not a valid URI.
 */
fun Uri.toJavaUri(): URI {
    return URI(this.toString())
}

fun URI.toAndroidUri(): Uri {
    return Uri.parse(this.toString())
}
// endregion

fun BottomSheetBehavior<*>.isExpanded(): Boolean = state == BottomSheetBehavior.STATE_EXPANDED
fun BottomSheetBehavior<*>.isCollapsed(): Boolean = state == BottomSheetBehavior.STATE_COLLAPSED
