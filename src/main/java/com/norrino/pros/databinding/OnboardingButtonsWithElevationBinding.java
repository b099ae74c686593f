/*
 * Wraps the FrameLayout root of the include_onboarding_buttons_with_elevation layout and exposes
 * its one child as a nested IncludeOnboardingButtonsBinding. inflate builds the views and hands
 * the root to bind. bind can also be called on an already inflated view; it finds the child by ID
 * and throws if the child is absent.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OnboardingButtonsWithElevationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeOnboardingButtonsBinding onboardingButtons;

  private OnboardingButtonsWithElevationBinding(@NonNull FrameLayout rootView,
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
  public static OnboardingButtonsWithElevationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingButtonsWithElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params from it, while
    // attaching happens below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_onboarding_buttons_with_elevation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingButtonsWithElevationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onboardingButtons;
      View onboardingButtons = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtons == null) {
        break missingId;
      }
      IncludeOnboardingButtonsBinding binding_onboardingButtons = IncludeOnboardingButtonsBinding.bind(onboardingButtons);

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new OnboardingButtonsWithElevationBinding((FrameLayout) rootView,
          binding_onboardingButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
