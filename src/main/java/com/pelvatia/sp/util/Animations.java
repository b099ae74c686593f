package com.pelvatia.sp.util;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.pelvatia.mobile.core.util.Preconditions;

/** Default animations configuration helper */
public final class Animations {

  /** Animation duration. */
  public static final long DURATION_MS = 250;
  /** Default {@link TimeInterpolator}. */
  public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

  private Animations() {
    throw new AssertionError("No instances");
  }

  /**
   * Configures a {@link ViewPropertyAnimator} for a view.
   *
   * @param view the view to be animated.
   * @return the configured animator
   */
  public static ViewPropertyAnimator animate(View view) {
    // Every animator gets the same 250 ms duration and shared interpolator, so callers only need
    // to set the target property.
    return Preconditions.notNull(view, "view")
        .animate()
        .setDuration(DURATION_MS)
        .setInterpolator(DEFAULT_INTERPOLATOR);
  }

  /**
   * Changes the visible view between original and progress form using the alpha attribute.
   *
   * @param isLoading whether the view is loading or not
   * @param view the view to display whenever there is no loading.
   * @param progress the loading view.
   */
  public static void setLoading(boolean isLoading, View view, View progress) {
    // Both fades start together, so content and progress crossfade over DURATION_MS.
    if (isLoading) {
      // Only alpha changes. Both views stay laid out and keep their visibility while transparent.
      animate(view).alpha(0f);
      animate(progress).alpha(1f);
    } else {
      animate(view).alpha(1f);
      animate(progress).alpha(0f);
    }
  }

  /**
   * Changes a view visibility using the alpha attribute.
   *
   * @param isLoading whether the progress view is loading or not
   * @param toProgress the loading view.
   */
  public static void setLoading(boolean isLoading, View toProgress) {
    // Single-view form: only the progress view fades, and any content view is left untouched.
    if (isLoading) {
      animate(toProgress).alpha(1f);
    } else {
      animate(toProgress).alpha(0f);
    }
  }
}
