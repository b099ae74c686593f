/*
 * Wraps a layout whose root is a single Button, view_button_borderless_elevated_arrow, with no
 * child views to look up. Both inflate overloads end in bind, which checks for null and casts the
 * root to Button.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewButtonBorderlessElevatedArrowBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewButtonBorderlessElevatedArrowBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBorderlessElevatedArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonBorderlessElevatedArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the Button itself; parent only supplies layout params, and
    // addView below does the attaching, throwing if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_button_borderless_elevated_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBorderlessElevatedArrowBinding bind(@NonNull View rootView) {
    // A view that is not a Button passes this check and fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewButtonBorderlessElevatedArrowBinding((Button) rootView);
  }
}
