package com.belnomex.ui.components.accordion

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.ImageView

/**
 * Debounced click listener that prevents rapid repeated clicks
 */
fun View.setDebouncedClickListener(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // elapsedRealtime is monotonic, so wall-clock changes cannot block or release clicks.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            action()
            // Stamped after the action, so the 600 ms window runs from the end of the action.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Animate the rotation from 270° to 90°
 */
fun ImageView.rotateClockwise() {
    // A fixed start value makes the arrow jump to 270 first if it was elsewhere.
    ObjectAnimator.ofFloat(this, "rotation", 270f, 90f).apply {
        duration = 300
        start()
    }
}

/**
 * Animate the rotation from 90° to 270°
 */
fun ImageView.rotateCounterClockwise() {
    ObjectAnimator.ofFloat(this, "rotation", 90f, 270f).apply {
        duration = 300
        start()
    }
}

/**
 * Map alignment values to Gravity constants
 */
fun Int.toGravity(): Int {
    return when (this) {
        1 -> Gravity.START
        2 -> Gravity.END
        else -> Gravity.CENTER
    }
}

/**
 * Extension function for Iterable<T> that replaces a specific element
 */
fun <T> Iterable<T>.replaceElement(oldValue: T, newValue: T): List<T> {
    // Every element equal to oldValue is swapped, and the result is a new list.
    return map { if (it == oldValue) newValue else it }
}
