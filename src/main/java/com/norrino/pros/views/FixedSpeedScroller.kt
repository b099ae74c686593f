package com.norrino.pros.views

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A scroller that always sets the scroll duration to a fixed value.
 */
@Instrumented
class FixedSpeedScroller : Scroller {
    companion object {
        /**
         * Duration in milliseconds applied to every scroll this class starts.
         */
        const val DURATION_MILLIS = 400
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)
    constructor(
        context: Context,
        interpolator: Interpolator,
        flywheel: Boolean
    ) : super(context, interpolator, flywheel)

    /**
     * The caller's duration is discarded, so even scrolls requested with an explicit duration take
     * 400 ms.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, ignoredDuration: Int) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, DURATION_MILLIS)
    }

    /**
     * Without this override the four-argument form would use Scroller's default duration instead.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, DURATION_MILLIS)
    }
}
