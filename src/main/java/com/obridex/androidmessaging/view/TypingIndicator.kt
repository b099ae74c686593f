/*
 * Shows a three-dot typing indicator. The layout is inflated on construction, and 50 ms later the
 * dots start rising and falling with staggered delays, in a set that restarts each time it ends.
 * cancelAnimation stops the loop, and it also stops the animation from starting if it is called
 * within those first 50 ms.
 */
package com.obridex.androidmessaging.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.obridex.androidmessaging.R

class TypingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var allSet: AnimatorSet? = null
    private var isCancelRequested = false
    private val dot1: View
    private val dot2: View
    private val dot3: View

    init {
        inflate(context, R.layout.chat_typing_indicator, this)

        dot1 = findViewById(R.id.dot1)
        dot2 = findViewById(R.id.dot2)
        dot3 = findViewById(R.id.dot3)

        // The delayed start checks isCancelRequested, so an early cancelAnimation stops the
        // animation before it starts.
        postDelayed({
            if (!isCancelRequested) animateDots(dot1, dot2, dot3)
        }, 50)
    }

    private fun animateDots(dot1: View, dot2: View, dot3: View) {
        val riseAndFall1 = createRiseAndFallAnimation(dot1)
        val riseAndFall2 = createRiseAndFallAnimation(dot2, 250)
        val riseAndFall3 = createRiseAndFallAnimation(dot3, 450)
        allSet = AnimatorSet()
            .apply { startDelay = 300 }

        allSet?.playTogether(listOf(riseAndFall1, riseAndFall2, riseAndFall3))
        allSet?.addListener(object : AnimatorListenerAdapter() {

            // Cancelling an AnimatorSet calls onAnimationCancel and then onAnimationEnd. This flag
            // keeps onAnimationEnd from restarting a cancelled set.
            private var isCanceled = false
            override fun onAnimationStart(animation: Animator) {
                isCanceled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                isCanceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isCanceled) {
                    // Clear the initial delay on subsequent loops
                    animation.startDelay = 0
                    animation.start()
                }
            }
        })
        allSet?.start()
    }

    fun cancelAnimation() {
        isCancelRequested = true
        // Only a set that has started is cancelled. Before that, the isCancelRequested flag
        // handles the stop.
        if (allSet?.isStarted == true) {
            allSet?.cancel()
        }
    }

    private fun createRiseAndFallAnimation(dot: View, delay: Long = 0): AnimatorSet {
        // Each dot rises 25 px over 750 ms after its delay, then falls back to rest in 450 ms.
        val dotMoveUpAnimator = ObjectAnimator.ofFloat(dot, "translationY", -25f)
            .apply {
                duration = 750
                startDelay = delay
                interpolator = FastOutSlowInInterpolator()
            }

        val dotMoveDownAnimator = ObjectAnimator.ofFloat(dot, "translationY", 0f)
            .apply { duration = 450 }

        return AnimatorSet().apply { play(dotMoveUpAnimator).before(dotMoveDownAnimator) }
    }
}
