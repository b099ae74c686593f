package com.norrino.pros.leads.activities

import android.view.View

/**
 * Runs on the next draw of a hint that is already showing: a hide still running is stopped and the
 * hint stays in its place.
 */
class HintPreDrawAlreadyShown(private val hint: View) : Runnable {
    override fun run() {
        hint.animate().cancel()
        hint.translationY = 0f
    }
}
