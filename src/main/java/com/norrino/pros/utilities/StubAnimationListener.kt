/*
 * Gives every Animation.AnimationListener callback an empty default body, so implementers override
 * only what they need.
 */
package com.norrino.pros.utilities

import android.view.animation.Animation

interface StubAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
