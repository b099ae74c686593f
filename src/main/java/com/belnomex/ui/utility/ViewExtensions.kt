package com.belnomex.ui.utility

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/** Shows the soft keyboard for this view. */
fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Puts this much space above every item. */
class SpacingItemDecoration(private val top: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = top
    }
}

/**
 * Click listener that ignores clicks coming within [interval] ms of the last one.
 */
fun View.setOnSafeClickListener(interval: Int = 2000, onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        onSafeClick(view)
    }
}
