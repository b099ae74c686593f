/*
 * Wraps the include_inset_divider layout, whose only view is its root, so the binding just holds
 * that root and returns it from getRoot. Both inflate methods end in bind, and bind does no ID
 * lookups, so it cannot fail for a missing child.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class IncludeInsetDividerBinding implements ViewBinding {
  /**
   * Kept as plain View, so the layout's root can be any view class with no cast.
   */
  @NonNull
  private final View rootView;

  private IncludeInsetDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInsetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInsetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView attaches the root later, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_inset_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInsetDividerBinding bind(@NonNull View rootView) {
    // Without child lookups, a null root would not otherwise be caught here, so it is rejected
    // explicitly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeInsetDividerBinding(rootView);
  }
}
