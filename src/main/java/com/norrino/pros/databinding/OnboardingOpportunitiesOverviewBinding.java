package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Holds typed references to the five required views of view_onboarding_opportunities_overview,
 * whose root is a LinearLayout. Instances are only built by bind, after every lookup has
 * succeeded, so no field is ever null.
 */
@SuppressWarnings("unused")
@Instrumented
public final class OnboardingOpportunitiesOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView obOpportunitiesOverviewText1;

  @NonNull
  public final TextView obOpportunitiesOverviewText2;

  @NonNull
  public final TextView obOpportunitiesOverviewText3;

  @NonNull
  public final TextView obOpportunitiesOverviewTitle;

  @NonNull
  public final Button onboardingPrimaryButton;

  private OnboardingOpportunitiesOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView obOpportunitiesOverviewText1,
      @NonNull TextView obOpportunitiesOverviewText2,
      @NonNull TextView obOpportunitiesOverviewText3, @NonNull TextView obOpportunitiesOverviewTitle,
      @NonNull Button onboardingPrimaryButton) {
    this.rootView = rootView;
    this.obOpportunitiesOverviewText1 = obOpportunitiesOverviewText1;
    this.obOpportunitiesOverviewText2 = obOpportunitiesOverviewText2;
    this.obOpportunitiesOverviewText3 = obOpportunitiesOverviewText3;
    this.obOpportunitiesOverviewTitle = obOpportunitiesOverviewTitle;
    this.onboardingPrimaryButton = onboardingPrimaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingOpportunitiesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy. The caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingOpportunitiesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. With true, inflate would return parent instead of the
    // layout root, and bind would search and cast the wrong view. parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.view_onboarding_opportunities_overview, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingOpportunitiesOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. On a break, id names the first missing view in
    // this order.
    missingId: {
      id = R.id.obOpportunitiesOverviewText1;
      TextView obOpportunitiesOverviewText1 = ViewBindings.findChildViewById(rootView, id);
      if (obOpportunitiesOverviewText1 == null) {
        break missingId;
      }

      id = R.id.obOpportunitiesOverviewText2;
      TextView obOpportunitiesOverviewText2 = ViewBindings.findChildViewById(rootView, id);
      if (obOpportunitiesOverviewText2 == null) {
        break missingId;
      }

      id = R.id.obOpportunitiesOverviewText3;
      TextView obOpportunitiesOverviewText3 = ViewBindings.findChildViewById(rootView, id);
      if (obOpportunitiesOverviewText3 == null) {
        break missingId;
      }

      id = R.id.obOpportunitiesOverviewTitle;
      TextView obOpportunitiesOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (obOpportunitiesOverviewTitle == null) {
        break missingId;
      }

      id = R.id.onboardingPrimaryButton;
      Button onboardingPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPrimaryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is ever changed from a LinearLayout.
      return new OnboardingOpportunitiesOverviewBinding((LinearLayout) rootView,
          obOpportunitiesOverviewText1, obOpportunitiesOverviewText2, obOpportunitiesOverviewText3,
          obOpportunitiesOverviewTitle, onboardingPrimaryButton);
    }
    // For a missing title the message reads "Missing required view with ID:
    // com.norrino.pros:id/obOpportunitiesOverviewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
