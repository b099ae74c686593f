/*
 * Binds the angi_star_rating_bar_small_layout layout, a LinearLayout root whose only bound child
 * is the SvgRatingBar with id rating_bar. Apart from the layout resource it inflates, it matches
 * the large and medium bindings.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.belnomex.ui.components.SvgRatingBar;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StarRatingBarSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SvgRatingBar ratingBar;

  public StarRatingBarSmallBinding(@NonNull LinearLayout rootView, @NonNull SvgRatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the one child directly; if rating_bar cannot be found under the root, the
   * NullPointerException message carries its resource name.
   */
  @NonNull
  public static StarRatingBarSmallBinding bind(@NonNull View rootView) {
    int id = R.id.rating_bar;
    SvgRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
    if (ratingBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
    return new StarRatingBarSmallBinding((LinearLayout) rootView, ratingBar);
  }

  @NonNull
  public static StarRatingBarSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarRatingBarSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. Attaching is a separate step taken when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.angi_star_rating_bar_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
