/*
 * Gives typed access to the four named children of the welcome onboarding layout, whose root is a
 * LinearLayout holding title, message, steps title and steps list views. inflate creates
 * R.layout.view_onboarding_welcome and passes its root to bind, which resolves the children and
 * builds the binding, or throws naming the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout onboardingStepsList;

  @NonNull
  public final TextView welcomeMessage;

  @NonNull
  public final TextView welcomeStepsTitle;

  @NonNull
  public final TextView welcomeTitle;

  private ViewOnboardingWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout onboardingStepsList, @NonNull TextView welcomeMessage,
      @NonNull TextView welcomeStepsTitle, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.onboardingStepsList = onboardingStepsList;
    this.welcomeMessage = welcomeMessage;
    this.welcomeStepsTitle = welcomeStepsTitle;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added with addView only after
   * inflation with attachToRoot false.
   */
  @NonNull
  public static ViewOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Resource ids are snake_case, such as R.id.welcome_steps_title, while fields use camelCase.
    // id tracks the current lookup, so the throw below reports the first one not found, such as
    // welcome_message when onboarding_steps_list is present but welcome_message is not.
    int id;
    missingId: {
      id = R.id.onboarding_steps_list;
      LinearLayout onboardingStepsList = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsList == null) {
        break missingId;
      }

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      id = R.id.welcome_steps_title;
      TextView welcomeStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStepsTitle == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different root type fails with
      // ClassCastException after all four lookups succeed.
      return new ViewOnboardingWelcomeBinding((LinearLayout) rootView, onboardingStepsList,
          welcomeMessage, welcomeStepsTitle, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
