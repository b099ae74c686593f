/*
 * Wraps the view_onboarding_add_number_line_item layout, whose root is itself the only exposed
 * view. inflate creates it detached and optionally attaches it. bind then casts the root to
 * LinearLayout and stores it twice.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewOnboardingAddNumberLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root, so there is no child lookup and
   * nothing can be reported missing.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ViewOnboardingAddNumberLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingAddNumberLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingAddNumberLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboarding_add_number_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingAddNumberLineItemBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the usual lookup failure; a root that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootContainer = (LinearLayout) rootView;

    return new ViewOnboardingAddNumberLineItemBinding((LinearLayout) rootView, rootContainer);
  }
}
