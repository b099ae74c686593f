/*
 * A ScrollView without fading edges that claims a touch gesture only when the scroll view itself
 * would intercept it and the gesture detector sees a mostly vertical scroll. Horizontal or
 * diagonal-leaning moves stay with the children.
 */
package com.norrino.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

@SuppressWarnings("unused")
public class FixedVerticalScrollView extends ScrollView {
    private GestureDetector gestureDetector = new GestureDetector(new YScrollDetector());
    View.OnTouchListener gestureListener;

    public FixedVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //stop edge fading in ScrollView
        this.setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the detector receives an event only when super agrees to
        // intercept it.
        return super.onInterceptTouchEvent(ev)
                && gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Scroll to Y direction only
     */
    public class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // Example: distanceX 3 and distanceY 10 give true, a vertical claim. Equal distances
            // give false.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }
}
