/*
 * Gives typed access to the ten child views of the activity_opp_lead_redesign layout, which sits
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass it to bind.
 * bind looks up each child id in field order and stops at the first absent one with a
 * NullPointerException that names it. Once bind succeeds, every field is set and final, so holders
 * of a binding can use the views without null checks. No field refers to the root itself; only
 * getRoot returns it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityOppLeadRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout olRedesignActions;

  @NonNull
  public final FrameLayout olRedesignActionsLoading;

  @NonNull
  public final Space olRedesignBottomAnchor;

  @NonNull
  public final Button olRedesignImInterestedButton;

  @NonNull
  public final ProgressBar olRedesignLoading;

  @NonNull
  public final Button olRedesignNegativeButton;

  @NonNull
  public final RecyclerView olRedesignRecyclerView;

  @NonNull
  public final Toolbar olRedesignToolbar;

  @NonNull
  public final TextView oppCostMessage;

  private ActivityOppLeadRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout olRedesignActions,
      @NonNull FrameLayout olRedesignActionsLoading, @NonNull Space olRedesignBottomAnchor,
      @NonNull Button olRedesignImInterestedButton, @NonNull ProgressBar olRedesignLoading,
      @NonNull Button olRedesignNegativeButton, @NonNull RecyclerView olRedesignRecyclerView,
      @NonNull Toolbar olRedesignToolbar, @NonNull TextView oppCostMessage) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.olRedesignActions = olRedesignActions;
    this.olRedesignActionsLoading = olRedesignActionsLoading;
    this.olRedesignBottomAnchor = olRedesignBottomAnchor;
    this.olRedesignImInterestedButton = olRedesignImInterestedButton;
    this.olRedesignLoading = olRedesignLoading;
    this.olRedesignNegativeButton = olRedesignNegativeButton;
    this.olRedesignRecyclerView = olRedesignRecyclerView;
    this.olRedesignToolbar = olRedesignToolbar;
    this.oppCostMessage = oppCostMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOppLeadRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that need a container to interpret them are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOppLeadRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below and only on
    // request.
    View root = inflater.inflate(R.layout.activity_opp_lead_redesign, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in the order the fields are declared, and the first null leaves the labeled
   * block. For example, if both buttonContainer and oppCostMessage are absent, only
   * com.norrino.pros:id/buttonContainer is reported.
   */
  @NonNull
  public static ActivityOppLeadRedesignBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still naming the missing view.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.olRedesignActions;
      ConstraintLayout olRedesignActions = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignActions == null) {
        break missingId;
      }

      id = R.id.olRedesignActionsLoading;
      FrameLayout olRedesignActionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignActionsLoading == null) {
        break missingId;
      }

      id = R.id.olRedesignBottomAnchor;
      Space olRedesignBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignBottomAnchor == null) {
        break missingId;
      }

      id = R.id.olRedesignImInterestedButton;
      // The lookup is generic, so the cast to Button happens at this assignment. A view with this
      // id that is not a Button passes no null check and throws ClassCastException instead of the
      // missing-id message.
      Button olRedesignImInterestedButton = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignImInterestedButton == null) {
        break missingId;
      }

      id = R.id.olRedesignLoading;
      ProgressBar olRedesignLoading = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignLoading == null) {
        break missingId;
      }

      id = R.id.olRedesignNegativeButton;
      Button olRedesignNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignNegativeButton == null) {
        break missingId;
      }

      id = R.id.olRedesignRecyclerView;
      RecyclerView olRedesignRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignRecyclerView == null) {
        break missingId;
      }

      id = R.id.olRedesignToolbar;
      Toolbar olRedesignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignToolbar == null) {
        break missingId;
      }

      id = R.id.oppCostMessage;
      TextView oppCostMessage = ViewBindings.findChildViewById(rootView, id);
      if (oppCostMessage == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
      // only after all ten lookups pass.
      return new ActivityOppLeadRedesignBinding((ConstraintLayout) rootView, buttonContainer,
          olRedesignActions, olRedesignActionsLoading, olRedesignBottomAnchor,
          olRedesignImInterestedButton, olRedesignLoading, olRedesignNegativeButton,
          olRedesignRecyclerView, olRedesignToolbar, oppCostMessage);
    }
    // Reached only through a break, with id still holding the last value assigned, which is the
    // failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
