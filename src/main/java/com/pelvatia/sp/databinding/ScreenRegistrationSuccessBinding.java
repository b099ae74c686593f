/*
 * Wraps the LinearLayout root of screen_registration_success. The binding holds no child views, so
 * bind performs no lookups and has no missing-ID path.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_registration_success: one field per view with an ID, set once by bind.
 */
public final class ScreenRegistrationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScreenRegistrationSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_registration_success, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRegistrationSuccessBinding bind(@NonNull View rootView) {
    // The only failure here is a ClassCastException when rootView is not a LinearLayout.
    return new ScreenRegistrationSuccessBinding((LinearLayout) rootView);
  }
}
