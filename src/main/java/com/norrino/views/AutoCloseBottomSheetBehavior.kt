/*
 * A bottom sheet behavior that, on a touch-down outside the sheet while its state is 3, sets the
 * state to 4. It then still hands the event to the base behavior.
 */
package com.norrino.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AutoCloseBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && state == 3) {
            val outRect = Rect()
            child.getGlobalVisibleRect(outRect)
            // The touch's raw coordinates are tested against the child's visible rectangle as
            // getGlobalVisibleRect reports it.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                state = 4
            }
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
