/*
 * Supplies empty defaults for all six Animator.AnimatorListener callbacks, including the overloads
 * taking isReverse, so an implementation overrides only the events it handles.
 */
package com.norrino.pros.utilities

import android.animation.Animator

interface StubAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
}
