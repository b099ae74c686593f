/*
 * Animates a view's height, either collapsing it until it becomes GONE or expanding it from zero
 * to its measured height. Each frame rewrites the layout params height and requests layout. The
 * single-argument overloads use DEFAULT_ANIMATION_TIME, and durations are in milliseconds.
 */
package com.norrino.library.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

@SuppressWarnings("unused")
public class ViewAnimationUtilities {
    public static final int DEFAULT_ANIMATION_TIME = 250;
    public static final int LONG_ANIMATION_TIME = 500;
    public static final int SHORT_ANIMATION_TIME = 100;

    public static void collapse(View view) {
        collapse(view, DEFAULT_ANIMATION_TIME);
    }

    public static void expand(View view) {
        expand(view, DEFAULT_ANIMATION_TIME);
    }

    /**
     * Collapse a view with the specified duration.
     *
     * @param v View to animate
     * @param duration Duration in milliseconds.
     */
    public static void collapse(final View v, int duration) {
        // Uses the last measured height, so a view that was never measured collapses from 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation collapseAnim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden rather than sized to 0. Its layout params
                // keep the last interpolated height, which is why expand re-measures instead of
                // reading them.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    // Example: initialHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
                    // AnticipateInterpolator first yields negative values, so early frames make
                    // the view taller than initialHeight.
                    params.height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        collapseAnim.setDuration(duration);
        collapseAnim.setInterpolator(new AnticipateInterpolator());
        v.startAnimation(collapseAnim);
    }


    /**
     * Expand a view with the specified duration.
     *
     * @param v View to animate
     * @param duration Duration in milliseconds.
     */
    public static void expand(final View v, int duration) {
        // Measures at the parent's current width with unbounded height to get the full content
        // height. If the parent has not been laid out yet, its width is 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int targtetHeight = v.getMeasuredHeight();
        // Height is set to 0 before the view becomes visible so it never shows at full size for a
        // frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation expandAnim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame sets WRAP_CONTENT so the view can follow later content changes.
                // OvershootInterpolator passes values above 1 mid-animation, so a target of 100 at
                // 1.1 sets 110 and the view briefly grows past its target.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        expandAnim.setDuration(duration);

        expandAnim.setInterpolator(new OvershootInterpolator());
        v.startAnimation(expandAnim);
    }
}
