package com.norrino.pros.leads.activities

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

/**
 * Runs once a just-shown hint is laid out: it starts below its place (its height plus its vertical
 * margins) and slides up into it, then onShown runs.
 */
class HintPreDrawAction(private val hint: View, private val onShown: () -> Unit) : Runnable {
    override fun run() {
        val margins = hint.layoutParams as? ViewGroup.MarginLayoutParams
        hint.translationY = (hint.height + (margins?.topMargin ?: 0) + (margins?.bottomMargin ?: 0)).toFloat()
        hint.animate()
            .translationY(0f)
            .setStartDelay(0)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .setUpdateListener(null)
            .withEndAction { onShown() }
    }
}
