package com.pelvatia.mobile.core.flow

import android.view.View
import android.view.ViewTreeObserver

/** Calls callback with the view and its size once the view has been measured. */
fun <V : View> waitForMeasure(view: V, callback: (view: V, width: Int, height: Int) -> Unit) {
    if (view.width > 0 && view.height > 0) {
        callback(view, view.width, view.height)
        return
    }
    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val observer = view.viewTreeObserver
            if (observer.isAlive) observer.removeOnPreDrawListener(this)
            callback(view, view.width, view.height)
            return true
        }
    })
}
