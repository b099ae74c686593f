/*
 * Visibility helpers that accept a null view and then do nothing.
 */
package com.pelvatia.sp.util

import android.view.View

fun View?.invisibleIfTrue(condition: Boolean) {
    if (condition) invisible() else visible()
}

fun View?.invisible() {
    this?.let {
        it.visibility = View.INVISIBLE
    }
}

fun View?.visible() {
    this?.let {
        it.visibility = View.VISIBLE
    }
}
