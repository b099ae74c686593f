/*
 * Gives typed access to the views of the opportunity-lead layout: text views, layouts, two
 * Buttons, a ProgressBar, a Space, a RecyclerView and a nested toolbar binding. Both inflate
 * methods lead into bind. bind checks fifteen children by id in declaration order and only then
 * builds the binding through the private constructor. Construction is all or nothing: one missing
 * child ends it with a NullPointerException naming that child's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OpportunityLeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView canInfoTitle;

  @NonNull
  public final LinearLayout capInfoContainer;

  @NonNull
  public final TextView capInfoSubTitle;

  /**
   * A ConstraintLayout found beneath the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout olRedesignActions;

  @NonNull
  public final FrameLayout olRedesignActionsLoading;

  /**
   * A Space view, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space olRedesignBottomAnchor;

  @NonNull
  public final Button olRedesignImInterestedButton;

  @NonNull
  public final ProgressBar olRedesignLoading;

  @NonNull
  public final Button olRedesignNegativeButton;

  /**
   * Handed over as found; nothing in this class sets its adapter or layout manager, so callers
   * must.
   */
  @NonNull
  public final RecyclerView olRedesignRecyclerView;

  @NonNull
  public final TextView oppMessage;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final LinearLayout paymentInfoContainer;

  /**
   * Holds the toolbar's nested binding rather than its view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private; bind is the only caller, so each argument has already passed its null check.
   */
  private OpportunityLeadBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonContainer,
      @NonNull TextView canInfoTitle, @NonNull LinearLayout capInfoContainer, @NonNull TextView capInfoSubTitle,
      @NonNull ConstraintLayout olRedesignActions, @NonNull FrameLayout olRedesignActionsLoading,
      @NonNull Space olRedesignBottomAnchor, @NonNull Button olRedesignImInterestedButton,
      @NonNull ProgressBar olRedesignLoading, @NonNull Button olRedesignNegativeButton,
      @NonNull RecyclerView olRedesignRecyclerView, @NonNull TextView oppMessage, @NonNull TextView paymentInfo,
      @NonNull LinearLayout paymentInfoContainer, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.canInfoTitle = canInfoTitle;
    this.capInfoContainer = capInfoContainer;
    this.capInfoSubTitle = capInfoSubTitle;
    this.olRedesignActions = olRedesignActions;
    this.olRedesignActionsLoading = olRedesignActionsLoading;
    this.olRedesignBottomAnchor = olRedesignBottomAnchor;
    this.olRedesignImInterestedButton = olRedesignImInterestedButton;
    this.olRedesignLoading = olRedesignLoading;
    this.olRedesignNegativeButton = olRedesignNegativeButton;
    this.olRedesignRecyclerView = olRedesignRecyclerView;
    this.oppMessage = oppMessage;
    this.paymentInfo = paymentInfo;
    this.paymentInfoContainer = paymentInfoContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_opportunity_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityLeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields, and id is updated before each, so after a break
    // it holds the first missing child. Example: if every view up to olRedesignBottomAnchor exists
    // but olRedesignImInterestedButton does not, id is R.id.olRedesignImInterestedButton when the
    // block is left.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.canInfoTitle;
      TextView canInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (canInfoTitle == null) {
        break missingId;
      }

      id = R.id.capInfoContainer;
      LinearLayout capInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (capInfoContainer == null) {
        break missingId;
      }

      id = R.id.capInfoSubTitle;
      TextView capInfoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (capInfoSubTitle == null) {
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

      id = R.id.oppMessage;
      TextView oppMessage = ViewBindings.findChildViewById(rootView, id);
      if (oppMessage == null) {
        break missingId;
      }

      id = R.id.paymentInfo;
      TextView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.paymentInfoContainer;
      LinearLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked last and bound only after its null check.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The inflated root has to be a ConstraintLayout or this cast throws ClassCastException.
      return new OpportunityLeadBinding((ConstraintLayout) rootView, buttonContainer, canInfoTitle,
          capInfoContainer, capInfoSubTitle, olRedesignActions, olRedesignActionsLoading,
          olRedesignBottomAnchor, olRedesignImInterestedButton, olRedesignLoading,
          olRedesignNegativeButton, olRedesignRecyclerView, oppMessage, paymentInfo,
          paymentInfoContainer, binding_toolbar);
    }
    // Runs only after a break, turning the remembered id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
