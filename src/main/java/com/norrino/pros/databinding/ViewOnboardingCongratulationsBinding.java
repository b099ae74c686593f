/*
 * Turns the view_onboarding_congratulations layout into one object holding typed references to its
 * root and child views. The inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required child by id in a fixed order and only then calls
 * the private constructor, so a finished instance never holds a null reference. If any lookup
 * finds nothing, bind throws a NullPointerException naming the first missing id. The root itself
 * is cast to LinearLayout rather than looked up, so a layout with a different root type fails with
 * a ClassCastException instead.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind,
 * directly or through inflate, and the references cannot be swapped afterwards.
 */
public final class ViewOnboardingCongratulationsBinding implements ViewBinding {
  /**
   * Holds the same object as rootContainer when built by bind; it is kept private and exposed
   * through getRoot to satisfy ViewBinding.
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
  public final LinearLayout leadsOnContainer;

  @NonNull
  public final LinearLayout leadsOnInnerContainer;

  @NonNull
  public final ProgressBar onboardingLoadingSpinner;

  @NonNull
  public final View partialDivider;

  /**
   * Not found by id: bind fills this with the root view itself, so it always equals getRoot().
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
  public final LinearLayout toggleLeadsInnerContainer;

  /**
   * Declared as the platform android.widget.Switch, so the view carrying this id in the layout
   * must be that class or a subclass, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch toggleLeadsSwitch;

  @NonNull
  public final View topFullBleedDivider;

  @NonNull
  public final LinearLayout turningOnLeadsContainer;

  private ViewOnboardingCongratulationsBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomFullBleedDivider, @NonNull ImageView bullet1ImageView,
      @NonNull TextView bullet1TextTextView, @NonNull TextView bullet1TitleTextView,
      @NonNull ImageView bullet2ImageView, @NonNull TextView bullet2TextTextView,
      @NonNull TextView bullet2TitleTextView, @NonNull ImageView bullet3ImageView,
      @NonNull TextView bullet3TextTextView, @NonNull TextView bullet3TitleTextView,
      @NonNull LinearLayout leadsOnContainer, @NonNull LinearLayout leadsOnInnerContainer,
      @NonNull ProgressBar onboardingLoadingSpinner, @NonNull View partialDivider,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout scrollContent,
      @NonNull TextView titleTextView, @NonNull LinearLayout toggleLeadsContainer,
      @NonNull LinearLayout toggleLeadsInnerContainer, @NonNull Switch toggleLeadsSwitch,
      @NonNull View topFullBleedDivider, @NonNull LinearLayout turningOnLeadsContainer) {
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
    this.leadsOnContainer = leadsOnContainer;
    this.leadsOnInnerContainer = leadsOnInnerContainer;
    this.onboardingLoadingSpinner = onboardingLoadingSpinner;
    this.partialDivider = partialDivider;
    this.rootContainer = rootContainer;
    this.scrollContent = scrollContent;
    this.titleTextView = titleTextView;
    this.toggleLeadsContainer = toggleLeadsContainer;
    this.toggleLeadsInnerContainer = toggleLeadsInnerContainer;
    this.toggleLeadsSwitch = toggleLeadsSwitch;
    this.topFullBleedDivider = topFullBleedDivider;
    this.turningOnLeadsContainer = turningOnLeadsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers attach this view to a window or parent; the other fields are all descendants of it
    // or the same object.
    return rootView;
  }

  @NonNull
  public static ViewOnboardingCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // parent, so layout parameters that depend on a parent are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root; passing
    // true would return the parent instead, and bind would search and cast the wrong view. The
    // parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.view_onboarding_congratulations, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingCongratulationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return below and landing
    // on the throw, while id still holds the resource id that was just tried.
    missingId: {
      // Lookups run in this fixed order, and the first null stops the rest; if several views are
      // missing, only the earliest one in this order is reported.
      id = R.id.bottomFullBleedDivider;
      // The lookup returns the view typed to the declared local, so a view of an unrelated class
      // under this id fails with a ClassCastException rather than the missing-id error.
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

      // No null check is needed because rootView is non-null by contract; this cast fails with a
      // ClassCastException if the layout root is not a LinearLayout.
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

      id = R.id.toggleLeadsInnerContainer;
      LinearLayout toggleLeadsInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleLeadsInnerContainer == null) {
        break missingId;
      }

      id = R.id.toggleLeadsSwitch;
      Switch toggleLeadsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleLeadsSwitch == null) {
        break missingId;
      }

      id = R.id.topFullBleedDivider;
      View topFullBleedDivider = ViewBindings.findChildViewById(rootView, id);
      if (topFullBleedDivider == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-one looked-up children
      // were present.
      id = R.id.turningOnLeadsContainer;
      LinearLayout turningOnLeadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (turningOnLeadsContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rootContainer, which is why
      // those two fields always refer to the same object.
      return new ViewOnboardingCongratulationsBinding((LinearLayout) rootView,
          bottomFullBleedDivider, bullet1ImageView, bullet1TextTextView, bullet1TitleTextView,
          bullet2ImageView, bullet2TextTextView, bullet2TitleTextView, bullet3ImageView,
          bullet3TextTextView, bullet3TitleTextView, leadsOnContainer, leadsOnInnerContainer,
          onboardingLoadingSpinner, partialDivider, rootContainer, scrollContent, titleTextView,
          toggleLeadsContainer, toggleLeadsInnerContainer, toggleLeadsSwitch, topFullBleedDivider,
          turningOnLeadsContainer);
    }
    // This gives a message such as "Missing required view with ID:
    // com.norrino.pros:id/toggleLeadsSwitch" when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so a layout edited to drop or rename a required
    // id fails here at bind time rather than later when a caller touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
