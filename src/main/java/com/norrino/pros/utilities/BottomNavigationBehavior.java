/*
 * Moves the child view vertically to hide it below its laid-out position or to bring it back. The
 * move is driven by the scroll directions that VerticalScrollingBehavior reports. A fling toggles
 * the bar in either direction. A pre-scroll can only hide it, and only once the consumed amount
 * passes SLOP. The hidden flag stops repeated events from restarting the same animation. One
 * ViewPropertyAnimatorCompat is reused, and it is cancelled before each new target is set.
 */
package com.norrino.pros.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import timber.log.Timber;

/**
 * Hides the BottomNavigationBar on vertical scroll
 */
public class BottomNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {

    /**
     * Used for pre-scroll hides and as the fallback for out-of-range fling durations.
     * showBottomNavigationBar uses a fifth of it.
     */
    private static final long DEFAULT_HIDE_ANIMATION_DURATION = 500;
    private static final long MIN_HIDE_ANIMATION_DURATION = 100;
    /**
     * Only consumed values strictly above 500 trigger a hide in onDirectionNestedPreScroll.
     */
    private static final int SLOP = 500;
    /**
     * Created lazily on the first animation and bound to the child passed at that time.
     */
    private ViewPropertyAnimatorCompat mOffsetValueAnimator;
    /**
     * Flips as soon as an animation is requested, before it finishes. It is package-private.
     */
    boolean hidden = false;


    @SuppressWarnings("unused")
    public BottomNavigationBehavior() {
        super();
    }

    @SuppressWarnings("unused")
    public BottomNavigationBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Over-scroll does nothing, so the bar responds only to pre-scroll and fling events.
     */
    @Override
    public void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, V child, ScrollDirection direction, int currentOverScroll, int totalOverScroll) {

    }

    @Override
    public void onDirectionNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, int consumed, ScrollDirection scrollDirection) {
        Timber.d("Pre Scroll Direction scrolled: %s", scrollDirection.name());
        // Only UP is handled here. Pre-scrolling in the other direction never brings the bar back;
        // that happens only through a fling or showBottomNavigationBar.
        if (scrollDirection == ScrollDirection.UP) {
            if (consumed > SLOP) {
                handleDirection(child, scrollDirection, DEFAULT_HIDE_ANIMATION_DURATION);
            }
        }
    }

    @Override
    protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, ScrollDirection scrollDirection) {
        Timber.d("Fling Direction scrolled: %s", scrollDirection.name());

        // Duration follows the fling velocity; outside the min/default range the default is used
        long animDuration = (long) (0.01 * Math.abs(velocityY));
        // For example, a velocityY of 20000 gives 200 ms, which is kept. A velocity of 5000 gives
        // 50 and 80000 gives 800, and both become 500. The bounds 100 and 500 themselves are also
        // replaced by 500.
        if (animDuration <= MIN_HIDE_ANIMATION_DURATION || animDuration >= DEFAULT_HIDE_ANIMATION_DURATION) {
            animDuration = DEFAULT_HIDE_ANIMATION_DURATION;
        }

        handleDirection(child, scrollDirection, animDuration);

        // Returns true whatever the direction, including when handleDirection changed nothing.
        return true;
    }

    private void handleDirection(V child, ScrollDirection scrollDirection, long animDuration) {
        if (scrollDirection == ScrollDirection.DOWN) {
            // Checking the flag first means a second DOWN while the bar is shown starts no
            // animation.
            if (hidden) {
                hidden = false;
                animateOffset(child, 0, animDuration);
            }
        } else if (scrollDirection == ScrollDirection.UP) {
            if (!hidden) {
                hidden = true;
                // A positive translationY moves the view down, so translating by its full height
                // pushes it just out of its laid-out area.
                animateOffset(child, child.getHeight(), animDuration);
            }
        }
    }

    private void animateOffset(@NonNull final V child, final int offset, long animDuration) {
        // Must run before start. It creates the animator on the first call and otherwise stops the
        // running animation so the new duration applies.
        ensureOrCancelAnimator(child, animDuration);
        mOffsetValueAnimator.translationY(offset).start();
    }

    /**
     * The interpolator is set only when the animator is first created. Later calls cancel the
     * running animation and apply the new duration.
     */
    private void ensureOrCancelAnimator(V child, long duration) {
        Timber.d("animation duration %s", duration);
        if (mOffsetValueAnimator == null) {
            mOffsetValueAnimator = ViewCompat.animate(child);
            mOffsetValueAnimator.setDuration(duration);
            mOffsetValueAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        } else {
            // Cancelling leaves the view wherever it is, and the next translationY animates from
            // that point.
            mOffsetValueAnimator.cancel();
            mOffsetValueAnimator.setDuration(duration);
        }
    }


    public void showBottomNavigationBar(@NonNull V child) {
        // 500 / 5 = 100 ms.
        animateOffset(child, 0, DEFAULT_HIDE_ANIMATION_DURATION / 5);
        // Set without checking the earlier state, so the show animation runs even if the bar is
        // already shown.
        hidden = false;
    }

    public void hideBottomNavigationBar(@NonNull V child) {
        // A duration of 0 moves the bar at once instead of animating it.
        animateOffset(child, child.getHeight(), 0);
        hidden = true;
    }
}
