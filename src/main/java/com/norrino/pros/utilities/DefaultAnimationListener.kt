/*
 * Gives each AnimationListener callback an empty default, so implementers override only the
 * callbacks they need.
 */
package com.norrino.pros.utilities

import android.view.animation.Animation

interface DefaultAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
