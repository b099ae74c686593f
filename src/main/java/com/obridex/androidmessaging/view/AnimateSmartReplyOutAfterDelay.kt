/*
 * Delays a smart reply's exit animation by 50 ms per index, so index 3 waits 150 ms.
 */
package com.obridex.androidmessaging.view

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun MessagingFragment.animateSmartReplyOutAfterDelay(index: Int) {
    // Stagger each reply's exit animation by its position in the container.
    delay(index * 50L)
    smartReplyContainer.getChildAt(index)?.let { viewToAnimate ->
        animateSmartReplyOut(viewToAnimate, true, onEnd = {
            if (index == smartReplyContainer.childCount - 1) {
                smartReplyContainer.removeAllViews()
                smartReplyContainer.visibility = View.GONE
            }
        })
    }
}
