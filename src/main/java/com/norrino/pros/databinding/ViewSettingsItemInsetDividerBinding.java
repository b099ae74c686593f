/*
 * Wraps the inflated inset-divider layout, whose root is a plain View with no child views tracked,
 * so binding only checks that a root exists and holds on to it. Both inflate overloads end in
 * bind, which keeps the single non-null root reference returned by getRoot.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class ViewSettingsItemInsetDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSettingsItemInsetDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemInsetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemInsetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters and the view is not attached
    // here. With attachToParent true, the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_settings_item_inset_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsItemInsetDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSettingsItemInsetDividerBinding(rootView);
  }
}
