/*
 * Small Android helpers. They convert between android.net.Uri and java.net.URI through their
 * string forms, round dp and px values by display density, read activity-result codes and bottom
 * sheet states, and run a block on a TypedArray before recycling it. A keyboard helper waits for
 * window focus before asking the input method to show. None of them keeps state, apart from the
 * listener that the keyboard helper registers and later removes.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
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

val Uri.javaURI: URI
    get() = URI(toString())

val URI.androidUri: Uri
    get() = Uri.parse(toString())

fun String.asSafeJavaURI(): URI? {
    return try {
        // Doubled hash signs are collapsed before parsing, so "a##b" parses as "a#b". Any
        // remaining syntax error returns null instead of throwing.
        URI(replace("##", "#"))
    } catch (e: URISyntaxException) {
        null
    }
}

/**
 * Converts DP to PX
 */
fun Int.toPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Converts PX to DP
 */
fun Int.toDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).roundToInt()

inline fun <R> TypedArray.use(block: (TypedArray) -> R): R {
    // Recycle runs only after the block returns, so the block must not keep the array for later
    // use.
    val result = block(this)
    recycle()
    return result
}

val ActivityResult.isOk: Boolean get() = resultCode == RESULT_OK

val ActivityResult.isCancelled: Boolean get() = resultCode == RESULT_CANCELED

val BottomSheetBehavior<*>.isCollapsed: Boolean get() = state == BottomSheetBehavior.STATE_COLLAPSED

val BottomSheetBehavior<*>.isExpanded: Boolean get() = state == BottomSheetBehavior.STATE_EXPANDED

fun View.requestFocusAndShowKeyboard() {
    fun showTheKeyboardNow(view: View) {
        if (view.isFocused) {
            // Posting defers the request to the view's message queue, and nothing is shown if
            // requestFocus did not take focus.
            view.post{
                val imm: InputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    requestFocus()
    if (hasWindowFocus()) showTheKeyboardNow(this)
    else viewTreeObserver.addOnWindowFocusChangeListener(
        object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    showTheKeyboardNow(this@requestFocusAndShowKeyboard)
                    // The listener removes itself after the first focus gain, so later focus
                    // changes do not reopen the keyboard. A focus loss leaves it registered.
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
}

fun <T> ArrayAdapter<T>.setItems(items: List<T>) {
    // Auto-notify is off so that clear and addAll do not each refresh the view. The one
    // notifyDataSetChanged call then sends a single update and turns auto-notify back on.
    setNotifyOnChange(false)
    clear()
    addAll(items)
    notifyDataSetChanged()
}
