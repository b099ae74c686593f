/*
 * Bottom panel that slides vertically by translationY, moved either by drag or by a single
 * ValueAnimator for which the panel is both update and lifecycle listener. animateIn, animateOut,
 * a released drag and hideImmediately all set translationY; 0 is the shown position and the
 * panel's height the hidden one. When an animation ends, slideAnimationTo decides the final state.
 * A value above 0 hides the panel and detailsBackgroundView and clears expanded; otherwise the
 * background is shown and expanded is set. Because of this, setDetailsBackgroundView must be
 * called before any animation finishes.
 */
package com.norrino.pros.samedayservice;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import timber.log.Timber;

public class PotentialLeadDetailsPanel extends LinearLayout implements ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {

    private int autoSlideDuration = 300;
    private float slideAnimationTo;
    private float startPositionY;
    private float viewStartPositionY;
    private float lowerPosition;
    private float touchableTop;
    private boolean canSlide = true;
    private float viewHeight;
    private ValueAnimator valueAnimator;
    private boolean expanded = false;
    boolean hiddenInt;
    private View detailsBackgroundView;
    private float density;

    public PotentialLeadDetailsPanel(Context context) {
        super(context);
        init();
    }

    public PotentialLeadDetailsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PotentialLeadDetailsPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        density = getResources().getDisplayMetrics().density;    //ratio between screen pixels and density-independent pixels
        // Touches that start lower than 300 dp below the panel's top cannot drag it; at a density
        // of 2 that limit is 600 px.
        touchableTop = 300 * density;
        setPivotY(0);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (hiddenInt) {
                    /* The height is only known after layout, so a hide requested
                     before that is applied here */
                    viewHeight = getHeight();
                    hideImmediately();
                }
                // The listener removes itself after the first layout pass, so a pending hide is
                // applied at most once.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        createAnimation();
    }

    public void setDetailsBackgroundView(View detailsBackgroundView) {
        this.detailsBackgroundView = detailsBackgroundView;
    }

    /**
     * viewHeight is only set by a touch-down or a hide. Before either happens it is 0, so
     * the panel appears without sliding.
     */
    public void animateIn() {
        slideAnimationTo = 0;
        Timber.d("View height: %s", viewHeight);
        valueAnimator.setFloatValues(viewHeight, slideAnimationTo);
        valueAnimator.start();
    }

    public void animateOut() {
        slideAnimationTo = getHeight();
        valueAnimator.setFloatValues(getTranslationY(), slideAnimationTo);
        valueAnimator.start();
    }

    public void hideImmediately() {
        // Before layout the height is 0, so the hide is deferred by setting hiddenInt for the
        // layout listener.
        if (getHeight() > 0) {
            viewHeight = getHeight();
            setTranslationY(viewHeight);
            setVisibility(View.GONE);
        } else {
            hiddenInt = true;
        }
    }

    private void createAnimation() {
        valueAnimator = ValueAnimator.ofFloat();
        valueAnimator.setDuration(autoSlideDuration);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float localEventY = event.getRawY() - this.getTop();

        // While an animation runs, touches are refused so a drag cannot fight the animator.
        if(isAnimationRunning()) {
            return false;
        }

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                viewHeight = getHeight();
                startPositionY = event.getRawY();
                // The drag offset is added to the root view's translation, not this panel's.
                viewStartPositionY = getRootView().getTranslationY();

                if (touchableTop < localEventY) {
                    canSlide = false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                float dY = event.getRawY() - startPositionY;
                float newY = viewStartPositionY + dY;
                //only slide while the panel stays below its resting position
                if (newY > 0 && canSlide) {
                    setTranslationY(newY);
                }
                // lowerPosition tracks the lowest raw Y (largest value) the finger reached during
                // this drag.
                if (event.getRawY() > lowerPosition) {
                    lowerPosition = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                float viewYPos = getTranslationY();
                // scrollingDown is true when the finger was lifted above the lowest point it
                // reached. reachedHalf compares against a fifth of the height, e.g. 200 px for a
                // 1000 px panel. The panel animates to hidden only when past that fifth and lifted
                // at its lowest point; otherwise it snaps back to 0.
                boolean scrollingDown = lowerPosition > event.getRawY();
                boolean reachedHalf = (getTranslationY() > getHeight() / 5);

                if (reachedHalf && !scrollingDown) {
                    slideAnimationTo = getHeight();
                } else {
                    slideAnimationTo = 0;
                }
                valueAnimator.setFloatValues(viewYPos, slideAnimationTo);
                valueAnimator.start();

                canSlide = true;
                lowerPosition = 0;
                break;
            // A cancel only resets the drag state; the panel keeps whatever translation the drag
            // left.
            case MotionEvent.ACTION_CANCEL:
                canSlide = true;
                lowerPosition = 0;
                break;
        }
        return true;
    }

    private boolean isAnimationRunning() {
        return valueAnimator != null && valueAnimator.isRunning();
    }

    /**
     * expanded changes only when an animation ends, so it stays false after a hide and until a
     * slide to 0 completes.
     */
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Hiding sets the panel GONE, so it is made visible again before any slide starts.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (slideAnimationTo > 0) {
            setVisibility(View.GONE);
            detailsBackgroundView.setVisibility(GONE);
            expanded = false;
        } else {
            expanded = true;
            detailsBackgroundView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        Timber.d("val %s", value);
        setTranslationY(value);
    }
}
