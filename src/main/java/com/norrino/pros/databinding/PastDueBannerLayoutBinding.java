/*
 * Wraps the root LinearLayout of the past_due_banner_layout resource so callers get it typed
 * without a cast. No child views are looked up, so bind only checks for null and casts. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * view to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class PastDueBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PastDueBannerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastDueBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastDueBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params and
    // any attaching happens just below.
    View root = inflater.inflate(R.layout.past_due_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastDueBannerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new PastDueBannerLayoutBinding((LinearLayout) rootView);
  }
}
