/*
 * Wraps the settings full-divider layout in a binding that holds only its LinearLayout root and no
 * child views. inflate loads R.layout.view_settings_item_full_divider and passes it to bind, which
 * checks for null and casts.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewSettingsItemFullDividerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  private ViewSettingsItemFullDividerBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewSettingsItemFullDividerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewSettingsItemFullDividerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflate keeps root as the divider itself; the later addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_settings_item_full_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewSettingsItemFullDividerBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no children to look up, null is the only missing-view case, reported as a
    // NullPointerException naming the rootView argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; another view type throws ClassCastException.
    return new ViewSettingsItemFullDividerBinding((LinearLayout) rootView);
  }
}
