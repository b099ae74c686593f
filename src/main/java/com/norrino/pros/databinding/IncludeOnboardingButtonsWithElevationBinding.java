/*
 * Exposes the include_onboarding_buttons_with_elevation layout, a FrameLayout that wraps a nested
 * onboarding-buttons include. bind finds that include by ID and binds it through
 * IncludeOnboardingButtonsBinding. It stores the result so callers reach the inner views through
 * onboardingButtons.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class IncludeOnboardingButtonsWithElevationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, built in bind from the child whose ID is onboardingButtons.
   */
  @NonNull
  public final IncludeOnboardingButtonsBinding onboardingButtons;

  private IncludeOnboardingButtonsWithElevationBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeOnboardingButtonsBinding onboardingButtons) {
    this.rootView = rootView;
    this.onboardingButtons = onboardingButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingButtonsWithElevationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingButtonsWithElevationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_onboarding_buttons_with_elevation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnboardingButtonsWithElevationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onboardingButtons;
      View onboardingButtons = ViewBindings.findChildViewById(rootView, id);
      // A missing child breaks to the throw with id still set to onboardingButtons.
      if (onboardingButtons == null) {
        break missingId;
      }
      // The nested bind is given the found child, not this root, so it works on the include's own
      // subtree.
      IncludeOnboardingButtonsBinding binding_onboardingButtons = IncludeOnboardingButtonsBinding.bind(onboardingButtons);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new IncludeOnboardingButtonsWithElevationBinding((FrameLayout) rootView,
          binding_onboardingButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
