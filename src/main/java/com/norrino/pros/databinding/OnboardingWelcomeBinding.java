/*
 * Gives typed access to the onboarding welcome layout: a LinearLayout root holding a container for
 * steps plus three text views for the title, message and steps title. inflate passes the inflated
 * root to bind, which resolves the four children in a fixed order and builds the instance only
 * when all are present.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks only that this container exists, not which children it holds.
   */
  @NonNull
  public final LinearLayout onboardingStepsList;

  @NonNull
  public final TextView welcomeMessage;

  @NonNull
  public final TextView welcomeStepsTitle;

  @NonNull
  public final TextView welcomeTitle;

  private OnboardingWelcomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout onboardingStepsList,
      @NonNull TextView welcomeMessage, @NonNull TextView welcomeStepsTitle, @NonNull TextView welcomeTitle) {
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
  public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingWelcomeBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view when a lookup fails.
    int id;
    // Order matters only for the message. With welcome_message and welcome_title both missing, the
    // break happens at welcome_message and that name is reported.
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

      // Casting the root to LinearLayout throws ClassCastException if the layout root is a
      // different type.
      return new OnboardingWelcomeBinding((LinearLayout) rootView, onboardingStepsList,
          welcomeMessage, welcomeStepsTitle, welcomeTitle);
    }
    // Resolves the id that failed into its resource name. This line is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
