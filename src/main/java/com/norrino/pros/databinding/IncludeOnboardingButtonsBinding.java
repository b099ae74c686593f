/*
 * Wraps a LinearLayout that holds a primary and a secondary button, exposing both as non-null
 * fields. Inflating and binding an existing view both end in bind. bind finds the primary button
 * first, then the secondary, and builds the binding only when both exist.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class IncludeOnboardingButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button onboardingPrimaryButton;

  @NonNull
  public final Button onboardingSecondaryButton;

  private IncludeOnboardingButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button onboardingPrimaryButton, @NonNull Button onboardingSecondaryButton) {
    this.rootView = rootView;
    this.onboardingPrimaryButton = onboardingPrimaryButton;
    this.onboardingSecondaryButton = onboardingSecondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingButtonsBinding bind(@NonNull View rootView) {
    int id;
    // If a button is missing, id still holds that button's id. The code below turns it into a
    // resource name such as package:id/onboardingSecondaryButton and puts it in the
    // NullPointerException message.
    missingId: {
      id = R.id.onboardingPrimaryButton;
      Button onboardingPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPrimaryButton == null) {
        break missingId;
      }

      id = R.id.onboardingSecondaryButton;
      Button onboardingSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSecondaryButton == null) {
        break missingId;
      }

      return new IncludeOnboardingButtonsBinding((LinearLayout) rootView, onboardingPrimaryButton,
          onboardingSecondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeOnboardingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_onboarding_buttons, parent, false);
    if (attachToParent) {
        // Callers that pass true must also pass a non-null parent, because addView is called on it
        // directly.
        parent.addView(root);
    }
    return bind(root);
  }
}
