/*
 * Binds the lead board filter layout, whose root is a ConstraintLayout, to typed fields for the
 * archived-leads label, the status heading, the status checkbox container, the reset and update
 * buttons, and the toggle view. The inflate overloads create the root detached, optionally add it
 * to a parent, and pass it to bind. bind resolves the six children in a fixed order and fails with
 * the name of the first missing one. If all are present, it casts the root and builds the binding.
 * Only the shown views are exposed; the layout's other views, if any, are reached through getRoot.
 */
package com.belnomex.ui.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.pro.R;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.TertiaryButton;
import com.belnomex.ui.pro.components.view.AngiProStatusCheckboxContainer;
import com.belnomex.ui.pro.components.view.AngiProToggleView;

public final class ViewAngiProLeadBoardFilterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the concrete layout class without a cast by
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView archivedLeads;

  @NonNull
  public final TextView filterByStatus;

  @NonNull
  public final AngiProStatusCheckboxContainer filterContent;

  @NonNull
  public final TertiaryButton filterResetButton;

  @NonNull
  public final AngiProToggleView filterToggleView;

  @NonNull
  public final PrimaryButton filterUpdateButton;

  private ViewAngiProLeadBoardFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView archivedLeads, @NonNull TextView filterByStatus,
      @NonNull AngiProStatusCheckboxContainer filterContent,
      @NonNull TertiaryButton filterResetButton, @NonNull AngiProToggleView filterToggleView,
      @NonNull PrimaryButton filterUpdateButton) {
    this.rootView = rootView;
    this.archivedLeads = archivedLeads;
    this.filterByStatus = filterByStatus;
    this.filterContent = filterContent;
    this.filterResetButton = filterResetButton;
    this.filterToggleView = filterToggleView;
    this.filterUpdateButton = filterUpdateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAngiProLeadBoardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so no layout parameters are
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAngiProLeadBoardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false during inflation, so this returns the new root; a non-null parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_angi_pro_lead_board_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw a NullPointerException.
      parent.addView(root);
    }
    return ViewAngiProLeadBoardFilterBinding.bind(root);
  }

  @NonNull
  public static ViewAngiProLeadBoardFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // The six lookups run from archivedLeads to filterUpdateButton; if filterByStatus and
    // filterResetButton are both missing, the break happens at filterByStatus, so only that ID is
    // reported.
    missingId: {
      id = R.id.archivedLeads;
      TextView archivedLeads = ViewBindings.findChildViewById(rootView, id);
      if (archivedLeads == null) {
        break missingId;
      }

      id = R.id.filterByStatus;
      TextView filterByStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterByStatus == null) {
        break missingId;
      }

      id = R.id.filterContent;
      // findChildViewById returns a generic type, so a view with this ID but of another class
      // would throw ClassCastException at this assignment.
      AngiProStatusCheckboxContainer filterContent = ViewBindings.findChildViewById(rootView, id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.filterResetButton;
      TertiaryButton filterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (filterResetButton == null) {
        break missingId;
      }

      id = R.id.filterToggleView;
      AngiProToggleView filterToggleView = ViewBindings.findChildViewById(rootView, id);
      if (filterToggleView == null) {
        break missingId;
      }

      id = R.id.filterUpdateButton;
      PrimaryButton filterUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (filterUpdateButton == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, even after all children were found.
      return new ViewAngiProLeadBoardFilterBinding((ConstraintLayout) rootView, archivedLeads,
          filterByStatus, filterContent, filterResetButton, filterToggleView, filterUpdateButton);
    }
    // Turns the ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
