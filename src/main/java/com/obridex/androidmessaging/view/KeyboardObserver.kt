/*
 * Detects the soft keyboard opening and closing by watching layout passes of a root view. Each
 * pass compares the root height with the bottom of the visible window frame, and the matching
 * callback fires only when the shown or hidden state flips.
 */
package com.obridex.androidmessaging.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

interface KeyboardObserver {
    fun onKeyboardShown()
    fun onKeyboardHidden()
    fun initKeyboardObserver(rootView: View): ViewTreeObserver.OnGlobalLayoutListener {
        val listener: ViewTreeObserver.OnGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                // For example, a 2000 px root whose visible frame ends at 1400 gives 600, which is
                // above the 300 px (15%) threshold.
                val heightDiff: Int = rootView.rootView.height - r.bottom
                if (heightDiff > rootView.rootView.height * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                    if (!isKeyboardShown) {
                        isKeyboardShown = true
                        onKeyboardShown()
                    }
                } else if (isKeyboardShown) {
                    isKeyboardShown = false
                    onKeyboardHidden()
                }
            }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // The listener is returned so the caller can remove it from the view tree observer later.
        return listener
    }

    companion object {
        /**
         * The flag lives in the companion object, so every implementing object shares one flag.
         */
        private var isKeyboardShown = false
    }
}
