/*
 * Suspends a coroutine until the view's next layout change, then resumes it with Unit.
 * LayoutListenerRemover is handed to resume so the listener is also detached if cancellation
 * arrives during resumption.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.view.View
import kotlinx.coroutines.CancellableContinuation

class AwaitLayoutListener(private val view: View, private val cont: CancellableContinuation<Unit>) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detaching before resuming keeps a later layout pass from resuming the continuation a
        // second time, which would throw.
        view.removeOnLayoutChangeListener(this)
        cont.resume(Unit, LayoutListenerRemover())
    }

    inner class LayoutListenerRemover : (Throwable) -> Unit {

        override fun invoke(p1: Throwable) {
            view.removeOnLayoutChangeListener(this@AwaitLayoutListener)
        }
    }

}
