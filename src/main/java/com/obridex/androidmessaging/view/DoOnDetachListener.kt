/*
 * When the target view leaves the window, it unregisters itself, removes the fragment's global
 * layout listener from the view's tree observer, and clears that reference.
 */
package com.obridex.androidmessaging.view

import android.view.View

internal class DoOnDetachListener(
    private val target: View,
    private val fragment: MessagingFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        target.removeOnAttachStateChangeListener(this)
        fragment.onGlobalLayoutListener?.let { listener ->
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        fragment.onGlobalLayoutListener = null
    }
}
