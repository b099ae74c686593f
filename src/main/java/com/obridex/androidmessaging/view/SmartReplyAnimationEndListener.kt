/*
 * Animation listener that runs an optional callback only when the animation ends and ignores start
 * and repeat events.
 */
package com.obridex.androidmessaging.view

import android.view.animation.Animation

internal class SmartReplyAnimationEndListener(
    private val onEnd: (() -> Unit)?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) {
        onEnd?.invoke()
    }
}
