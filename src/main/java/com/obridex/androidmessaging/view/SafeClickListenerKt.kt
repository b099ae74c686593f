/*
 * Attaches a SafeClickListener with its default 1000 ms interval to the view, replacing the view's
 * current click listener.
 */
@file:JvmName("SafeClickListenerKt")

package com.obridex.androidmessaging.view

import android.view.View

fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
    val safeOnClickListener = SafeClickListener {
        onClick(it)
    }
    setOnClickListener(safeOnClickListener)
}
