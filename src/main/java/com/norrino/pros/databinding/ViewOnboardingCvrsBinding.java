/*
 * Wraps the view_onboarding_cvrs layout, a LinearLayout root holding nine required children. bind
 * looks these up in a fixed order, and the first missing id ends the search with a
 * NullPointerException naming it. rootContainer is not looked up; it is the root itself, so the
 * instance stores the same view in both rootView and rootContainer. The inflate overloads only
 * create the root and hand it to bind.
 */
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

@Instrumented
public final class ViewOnboardingCvrsBinding implements ViewBinding {

  /**
   * The same object as rootContainer; getRoot exposes it through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both dividers are held as plain Views, so any view class with these ids passes bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView finalTextView;

  @NonNull
  public final Button onboardingPrimaryButton;

  @NonNull
  public final Button onboardingSecondaryButton;

  /**
   * Found under the review_container id and exposed under its camel-case name.
   */
  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final TextView reviewSubtitleTextView;

  /**
   * Not found by id: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView titleTextView;

  private ViewOnboardingCvrsBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView finalTextView, @NonNull Button onboardingPrimaryButton,
      @NonNull Button onboardingSecondaryButton, @NonNull LinearLayout reviewContainer,
      @NonNull TextView reviewSubtitleTextView, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout scrollContent, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.finalTextView = finalTextView;
    this.onboardingPrimaryButton = onboardingPrimaryButton;
    this.onboardingSecondaryButton = onboardingSecondaryButton;
    this.reviewContainer = reviewContainer;
    this.reviewSubtitleTextView = reviewSubtitleTextView;
    this.rootContainer = rootContainer;
    this.scrollContent = scrollContent;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingCvrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingCvrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows parent only for layout params; attaching happens below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_onboarding_cvrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingCvrsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the earliest in this
      // sequence is the one reported; for example, missing divider2 and titleTextView reports
      // divider2.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.finalTextView;
      TextView finalTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalTextView == null) {
        break missingId;
      }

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

      id = R.id.review_container;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.reviewSubtitleTextView;
      TextView reviewSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubtitleTextView == null) {
        break missingId;
      }

      // This step sets no id and can't break. A root that is not a LinearLayout throws
      // ClassCastException here, before scrollContent and titleTextView are checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as rootContainer.
      return new ViewOnboardingCvrsBinding((LinearLayout) rootView, divider1, divider2,
          finalTextView, onboardingPrimaryButton, onboardingSecondaryButton, reviewContainer,
          reviewSubtitleTextView, rootContainer, scrollContent, titleTextView);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
