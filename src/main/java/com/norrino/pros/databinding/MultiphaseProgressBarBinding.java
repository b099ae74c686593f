/*
 * Gives typed access to a ConstraintLayout-based layout around a MultiphaseProgressBar. It holds
 * min and max labels, goal and user value labels with their bars and guidelines, a star icon and a
 * further user label. inflate builds the layout and passes it to bind, which looks up twelve
 * children in a fixed order and throws on the first that is missing. container is never searched
 * for, so getRoot and the container field return the same object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.MultiphaseProgressBar;

@Instrumented
public final class MultiphaseProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView goal;

  @NonNull
  public final FrameLayout goalBar;

  @NonNull
  public final Guideline goalGuide;

  @NonNull
  public final TextView goalValue;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final MultiphaseProgressBar multiphaseProgressBar;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView userValue;

  @NonNull
  public final FrameLayout userValueBar;

  @NonNull
  public final Guideline userValueGuide;

  @NonNull
  public final TextView userValueYou;

  /**
   * Private so instances come only from bind, after all twelve child lookups have returned views.
   */
  private MultiphaseProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView goal, @NonNull FrameLayout goalBar,
      @NonNull Guideline goalGuide, @NonNull TextView goalValue, @NonNull TextView max,
      @NonNull TextView min, @NonNull MultiphaseProgressBar multiphaseProgressBar,
      @NonNull ImageView starIcon, @NonNull TextView userValue, @NonNull FrameLayout userValueBar,
      @NonNull Guideline userValueGuide, @NonNull TextView userValueYou) {
    this.rootView = rootView;
    this.container = container;
    this.goal = goal;
    this.goalBar = goalBar;
    this.goalGuide = goalGuide;
    this.goalValue = goalValue;
    this.max = max;
    this.min = min;
    this.multiphaseProgressBar = multiphaseProgressBar;
    this.starIcon = starIcon;
    this.userValue = userValue;
    this.userValueBar = userValueBar;
    this.userValueGuide = userValueGuide;
    this.userValueYou = userValueYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiphaseProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiphaseProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The multiphase_progress_bar layout is inflated against parent only to derive layout params.
    // Attaching is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multiphase_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException ahead of the missing-view check. After that, each of the twelve lookups
   * runs in order and any null ends the block early.
   */
  @NonNull
  public static MultiphaseProgressBarBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // id is reassigned before each lookup so that, on an early exit, it still holds the ID that
    // failed. If userValueBar were absent, the first nine lookups would succeed, the tenth would
    // break out, and the message would name userValueBar.
    missingId: {
      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.goalBar;
      FrameLayout goalBar = ViewBindings.findChildViewById(rootView, id);
      if (goalBar == null) {
        break missingId;
      }

      // Guidelines must be present in the layout too; a missing goalGuide fails the bind just as a
      // missing label would.
      id = R.id.goalGuide;
      Guideline goalGuide = ViewBindings.findChildViewById(rootView, id);
      if (goalGuide == null) {
        break missingId;
      }

      id = R.id.goalValue;
      TextView goalValue = ViewBindings.findChildViewById(rootView, id);
      if (goalValue == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.multiphaseProgressBar;
      MultiphaseProgressBar multiphaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (multiphaseProgressBar == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.userValue;
      TextView userValue = ViewBindings.findChildViewById(rootView, id);
      if (userValue == null) {
        break missingId;
      }

      id = R.id.userValueBar;
      FrameLayout userValueBar = ViewBindings.findChildViewById(rootView, id);
      if (userValueBar == null) {
        break missingId;
      }

      id = R.id.userValueGuide;
      Guideline userValueGuide = ViewBindings.findChildViewById(rootView, id);
      if (userValueGuide == null) {
        break missingId;
      }

      id = R.id.userValueYou;
      TextView userValueYou = ViewBindings.findChildViewById(rootView, id);
      if (userValueYou == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container, since both fields point at
      // the same view.
      return new MultiphaseProgressBarBinding((ConstraintLayout) rootView, container, goal,
          goalBar, goalGuide, goalValue, max, min, multiphaseProgressBar, starIcon, userValue,
          userValueBar, userValueGuide, userValueYou);
    }
    // getResourceName turns the integer ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
