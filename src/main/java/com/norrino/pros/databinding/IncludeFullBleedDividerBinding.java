/*
 * Wraps the include_full_bleed_divider layout, which is used here only through its root view. No
 * child views are looked up, so bind accepts any View, and the binding just hands it back from
 * getRoot.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class IncludeFullBleedDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeFullBleedDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFullBleedDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFullBleedDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the view being attached. Passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_full_bleed_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFullBleedDividerBinding bind(@NonNull View rootView) {
    // The only check bind makes, since this layout has no child ids to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeFullBleedDividerBinding(rootView);
  }
}
