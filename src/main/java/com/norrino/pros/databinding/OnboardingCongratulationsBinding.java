/*
 * Inflates the onboarding congratulations layout and wraps it in an object holding direct, typed
 * references to its views: the title, three bullet rows, lead containers, the lead-toggle switch,
 * the dividers and the loading spinner. Callers then reach these views without repeated id
 * lookups. inflate and inflateAndAttach inflate the layout and pass the result to bind, and bind
 * can also be called alone on a view inflated elsewhere. bind resolves each required child by id
 * in a fixed order and either builds the binding or fails at the first child it cannot find. The
 * references are final and do not change after construction.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.toggle.AngiSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Every public field is final and marked non-null because the only constructor is private and is
 * reached only from bind, after each lookup has succeeded.
 */
@Instrumented
public final class OnboardingCongratulationsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomFullBleedDivider;

  @NonNull
  public final ImageView bullet1ImageView;

  @NonNull
  public final TextView bullet1TextTextView;

  @NonNull
  public final TextView bullet1TitleTextView;

  @NonNull
  public final ImageView bullet2ImageView;

  @NonNull
  public final TextView bullet2TextTextView;

  @NonNull
  public final TextView bullet2TitleTextView;

  @NonNull
  public final ImageView bullet3ImageView;

  @NonNull
  public final TextView bullet3TextTextView;

  @NonNull
  public final TextView bullet3TitleTextView;

  @NonNull
  public final RelativeLayout leadFeesContainer;

  @NonNull
  public final LinearLayout leadsOnContainer;

  @NonNull
  public final LinearLayout leadsOnInnerContainer;

  @NonNull
  public final ProgressBar onboardingLoadingSpinner;

  @NonNull
  public final View partialDivider;

  /**
   * Holds the same object as rootView, because bind assigns it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout toggleLeadsContainer;

  @NonNull
  public final AngiSwitch toggleLeadsSwitch;

  @NonNull
  public final View topFullBleedDivider;

  @NonNull
  public final LinearLayout turningOnLeadsContainer;

  /**
   * Only stores the references it is given; all checking happens in bind before this runs.
   */
  private OnboardingCongratulationsBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomFullBleedDivider, @NonNull ImageView bullet1ImageView,
      @NonNull TextView bullet1TextTextView, @NonNull TextView bullet1TitleTextView,
      @NonNull ImageView bullet2ImageView, @NonNull TextView bullet2TextTextView,
      @NonNull TextView bullet2TitleTextView, @NonNull ImageView bullet3ImageView,
      @NonNull TextView bullet3TextTextView, @NonNull TextView bullet3TitleTextView,
      @NonNull RelativeLayout leadFeesContainer, @NonNull LinearLayout leadsOnContainer,
      @NonNull LinearLayout leadsOnInnerContainer, @NonNull ProgressBar onboardingLoadingSpinner,
      @NonNull View partialDivider, @NonNull LinearLayout rootContainer, @NonNull LinearLayout scrollContent,
      @NonNull TextView titleTextView, @NonNull LinearLayout toggleLeadsContainer,
      @NonNull AngiSwitch toggleLeadsSwitch, @NonNull View topFullBleedDivider,
      @NonNull LinearLayout turningOnLeadsContainer) {
    this.rootView = rootView;
    this.bottomFullBleedDivider = bottomFullBleedDivider;
    this.bullet1ImageView = bullet1ImageView;
    this.bullet1TextTextView = bullet1TextTextView;
    this.bullet1TitleTextView = bullet1TitleTextView;
    this.bullet2ImageView = bullet2ImageView;
    this.bullet2TextTextView = bullet2TextTextView;
    this.bullet2TitleTextView = bullet2TitleTextView;
    this.bullet3ImageView = bullet3ImageView;
    this.bullet3TextTextView = bullet3TextTextView;
    this.bullet3TitleTextView = bullet3TitleTextView;
    this.leadFeesContainer = leadFeesContainer;
    this.leadsOnContainer = leadsOnContainer;
    this.leadsOnInnerContainer = leadsOnInnerContainer;
    this.onboardingLoadingSpinner = onboardingLoadingSpinner;
    this.partialDivider = partialDivider;
    this.rootContainer = rootContainer;
    this.scrollContent = scrollContent;
    this.titleTextView = titleTextView;
    this.toggleLeadsContainer = toggleLeadsContainer;
    this.toggleLeadsSwitch = toggleLeadsSwitch;
    this.topFullBleedDivider = topFullBleedDivider;
    this.turningOnLeadsContainer = turningOnLeadsContainer;
  }

  /**
   * Returns the root LinearLayout, which callers pass to setContentView or add to a container
   * themselves when the binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent and the caller must add it somewhere.
   */
  @NonNull
  public static OnboardingCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; with false, parent may be null and only affects inflation.
   */
  @NonNull
  public static OnboardingCongratulationsBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater uses parent only to build
    // layout parameters and returns the inflated root rather than the parent; attaching is done
    // explicitly below.
    View view = inflater.inflate(R.layout.view_onboarding_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the view
    // already added to parent.
    return bind(view);
  }

  /**
   * Throws NullPointerException naming the first required child not found, and ClassCastException
   * if rootView is not a LinearLayout.
   */
  @NonNull
  public static OnboardingCongratulationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For example, if both bullet2ImageView and bullet3ImageView are absent, the message
    // names bullet2ImageView because it is checked first.
    missingId: {
      id = R.id.bottomFullBleedDivider;
      // findChildViewById returns the view as the declared local type, or null when no child has
      // the id; a child with the id but of another type fails with ClassCastException at this
      // assignment.
      View bottomFullBleedDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomFullBleedDivider == null) {
        break missingId;
      }

      id = R.id.bullet1ImageView;
      ImageView bullet1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (bullet1ImageView == null) {
        break missingId;
      }

      id = R.id.bullet1TextTextView;
      TextView bullet1TextTextView = ViewBindings.findChildViewById(rootView, id);
      if (bullet1TextTextView == null) {
        break missingId;
      }

      id = R.id.bullet1TitleTextView;
      TextView bullet1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bullet1TitleTextView == null) {
        break missingId;
      }

      id = R.id.bullet2ImageView;
      ImageView bullet2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (bullet2ImageView == null) {
        break missingId;
      }

      id = R.id.bullet2TextTextView;
      TextView bullet2TextTextView = ViewBindings.findChildViewById(rootView, id);
      if (bullet2TextTextView == null) {
        break missingId;
      }

      id = R.id.bullet2TitleTextView;
      TextView bullet2TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bullet2TitleTextView == null) {
        break missingId;
      }

      id = R.id.bullet3ImageView;
      ImageView bullet3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (bullet3ImageView == null) {
        break missingId;
      }

      id = R.id.bullet3TextTextView;
      TextView bullet3TextTextView = ViewBindings.findChildViewById(rootView, id);
      if (bullet3TextTextView == null) {
        break missingId;
      }

      id = R.id.bullet3TitleTextView;
      TextView bullet3TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bullet3TitleTextView == null) {
        break missingId;
      }

      id = R.id.leadFeesContainer;
      RelativeLayout leadFeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadFeesContainer == null) {
        break missingId;
      }

      id = R.id.leadsOnContainer;
      LinearLayout leadsOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadsOnContainer == null) {
        break missingId;
      }

      id = R.id.leadsOnInnerContainer;
      LinearLayout leadsOnInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadsOnInnerContainer == null) {
        break missingId;
      }

      id = R.id.onboardingLoadingSpinner;
      ProgressBar onboardingLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.partialDivider;
      View partialDivider = ViewBindings.findChildViewById(rootView, id);
      if (partialDivider == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, because findChildViewById searches only the
      // root's children and would not match the root's own id.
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

      id = R.id.toggleLeadsContainer;
      LinearLayout toggleLeadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleLeadsContainer == null) {
        break missingId;
      }

      id = R.id.toggleLeadsSwitch;
      AngiSwitch toggleLeadsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleLeadsSwitch == null) {
        break missingId;
      }

      id = R.id.topFullBleedDivider;
      View topFullBleedDivider = ViewBindings.findChildViewById(rootView, id);
      if (topFullBleedDivider == null) {
        break missingId;
      }

      id = R.id.turningOnLeadsContainer;
      LinearLayout turningOnLeadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (turningOnLeadsContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // private rootView field.
      return new OnboardingCongratulationsBinding((LinearLayout) rootView, bottomFullBleedDivider,
          bullet1ImageView, bullet1TextTextView, bullet1TitleTextView, bullet2ImageView,
          bullet2TextTextView, bullet2TitleTextView, bullet3ImageView, bullet3TextTextView,
          bullet3TitleTextView, leadFeesContainer, leadsOnContainer, leadsOnInnerContainer,
          onboardingLoadingSpinner, partialDivider, rootContainer, scrollContent, titleTextView,
          toggleLeadsContainer, toggleLeadsSwitch, topFullBleedDivider, turningOnLeadsContainer);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // exception message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
