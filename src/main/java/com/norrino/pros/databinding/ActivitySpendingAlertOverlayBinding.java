/*
 * Holds typed references to the views of the spending-alert overlay layout, including nested
 * bindings for two included divider layouts. The inflate methods inflate
 * R.layout.activity_spending_alert_overlay and pass the root to bind, or callers call bind on a
 * tree they already have. bind looks up each child in a fixed order, wraps each divider view in
 * its own IncludeFullBleedDividerBinding as soon as it is found, and builds this binding only if
 * nothing is missing; otherwise it throws, naming the first absent id. The root view is also
 * stored as spendingAlertOverlayRootContainer, so those two fields refer to the same object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * The root is a ConstraintLayout, and bind casts the given view to that type.
 */
public final class ActivitySpendingAlertOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button spendingAlertOverlayCloseButton;

  /**
   * Holds a nested binding rather than a view, so callers reach the divider's own views through
   * it; it is built from the view found at this id.
   */
  @NonNull
  public final IncludeFullBleedDividerBinding spendingAlertOverlayDivider1;

  @NonNull
  public final IncludeFullBleedDividerBinding spendingAlertOverlayDivider2;

  @NonNull
  public final TextView spendingAlertOverlayHeaderTextView;

  @NonNull
  public final TextView spendingAlertOverlayInstructionTextView;

  @NonNull
  public final TextView spendingAlertOverlayLeadsCostTextView;

  @NonNull
  public final TextView spendingAlertOverlayLeadsCountTextView;

  @NonNull
  public final TextView spendingAlertOverlayOpportunitiesCostTextView;

  @NonNull
  public final TextView spendingAlertOverlayOpportunitiesCountTextView;

  /**
   * Not a child found by lookup but the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout spendingAlertOverlayRootContainer;

  @NonNull
  public final TextView spendingAlertOverlayThisWeekTextView;

  @NonNull
  public final TextView spendingAlertOverlayTotalLabelTextView;

  @NonNull
  public final TextView spendingAlertOverlayTotalValueTextView;

  @NonNull
  public final Button spendingAlertOverlayViewActivityReportButton;

  @NonNull
  public final ConstraintLayout spendingAlertOverlayWhiteContainer;

  /**
   * Private so that instances come only from bind. Argument order must match the call in bind:
   * many parameters share the TextView type, and a swap would compile yet bind the wrong views.
   */
  private ActivitySpendingAlertOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button spendingAlertOverlayCloseButton,
      @NonNull IncludeFullBleedDividerBinding spendingAlertOverlayDivider1,
      @NonNull IncludeFullBleedDividerBinding spendingAlertOverlayDivider2,
      @NonNull TextView spendingAlertOverlayHeaderTextView,
      @NonNull TextView spendingAlertOverlayInstructionTextView,
      @NonNull TextView spendingAlertOverlayLeadsCostTextView,
      @NonNull TextView spendingAlertOverlayLeadsCountTextView,
      @NonNull TextView spendingAlertOverlayOpportunitiesCostTextView,
      @NonNull TextView spendingAlertOverlayOpportunitiesCountTextView,
      @NonNull ConstraintLayout spendingAlertOverlayRootContainer,
      @NonNull TextView spendingAlertOverlayThisWeekTextView,
      @NonNull TextView spendingAlertOverlayTotalLabelTextView,
      @NonNull TextView spendingAlertOverlayTotalValueTextView,
      @NonNull Button spendingAlertOverlayViewActivityReportButton,
      @NonNull ConstraintLayout spendingAlertOverlayWhiteContainer) {
    this.rootView = rootView;
    this.spendingAlertOverlayCloseButton = spendingAlertOverlayCloseButton;
    this.spendingAlertOverlayDivider1 = spendingAlertOverlayDivider1;
    this.spendingAlertOverlayDivider2 = spendingAlertOverlayDivider2;
    this.spendingAlertOverlayHeaderTextView = spendingAlertOverlayHeaderTextView;
    this.spendingAlertOverlayInstructionTextView = spendingAlertOverlayInstructionTextView;
    this.spendingAlertOverlayLeadsCostTextView = spendingAlertOverlayLeadsCostTextView;
    this.spendingAlertOverlayLeadsCountTextView = spendingAlertOverlayLeadsCountTextView;
    this.spendingAlertOverlayOpportunitiesCostTextView = spendingAlertOverlayOpportunitiesCostTextView;
    this.spendingAlertOverlayOpportunitiesCountTextView = spendingAlertOverlayOpportunitiesCountTextView;
    this.spendingAlertOverlayRootContainer = spendingAlertOverlayRootContainer;
    this.spendingAlertOverlayThisWeekTextView = spendingAlertOverlayThisWeekTextView;
    this.spendingAlertOverlayTotalLabelTextView = spendingAlertOverlayTotalLabelTextView;
    this.spendingAlertOverlayTotalValueTextView = spendingAlertOverlayTotalValueTextView;
    this.spendingAlertOverlayViewActivityReportButton = spendingAlertOverlayViewActivityReportButton;
    this.spendingAlertOverlayWhiteContainer = spendingAlertOverlayWhiteContainer;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), giving a detached tree whose root has no layout params
   * from a parent.
   */
  @NonNull
  public static ActivitySpendingAlertOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivitySpendingAlertOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated view, not parent; the
    // parent is still passed so the root's layout params can be built from it.
    View root = inflater.inflate(R.layout.activity_spending_alert_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. Unlike the other checks, the cast of rootView to
   * ConstraintLayout happens partway through the lookups, so a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  public static ActivitySpendingAlertOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried; for
    // example, a missing second divider leaves id set to R.id.spendingAlertOverlayDivider2, and
    // that is the name in the error.
    missingId: {
      id = R.id.spendingAlertOverlayCloseButton;
      Button spendingAlertOverlayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayCloseButton == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayDivider1;
      // Taken as a plain View because the typed access to the divider comes from the nested
      // binding created next.
      View spendingAlertOverlayDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayDivider1 == null) {
        break missingId;
      }
      // Created only after the null check passes, so the nested bind always receives a real view
      // from this tree.
      IncludeFullBleedDividerBinding binding_spendingAlertOverlayDivider1 = IncludeFullBleedDividerBinding.bind(spendingAlertOverlayDivider1);

      id = R.id.spendingAlertOverlayDivider2;
      View spendingAlertOverlayDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayDivider2 == null) {
        break missingId;
      }
      IncludeFullBleedDividerBinding binding_spendingAlertOverlayDivider2 = IncludeFullBleedDividerBinding.bind(spendingAlertOverlayDivider2);

      id = R.id.spendingAlertOverlayHeaderTextView;
      TextView spendingAlertOverlayHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayHeaderTextView == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayInstructionTextView;
      TextView spendingAlertOverlayInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayInstructionTextView == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayLeadsCostTextView;
      TextView spendingAlertOverlayLeadsCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayLeadsCostTextView == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayLeadsCountTextView;
      TextView spendingAlertOverlayLeadsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayLeadsCountTextView == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayOpportunitiesCostTextView;
      TextView spendingAlertOverlayOpportunitiesCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayOpportunitiesCostTextView == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayOpportunitiesCountTextView;
      TextView spendingAlertOverlayOpportunitiesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayOpportunitiesCountTextView == null) {
        break missingId;
      }

      // No lookup or null check for this field: the root view itself is cast and used, and a root
      // of another type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout spendingAlertOverlayRootContainer = (ConstraintLayout) rootView;

      id = R.id.spendingAlertOverlayThisWeekTextView;
      TextView spendingAlertOverlayThisWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayThisWeekTextView == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayTotalLabelTextView;
      TextView spendingAlertOverlayTotalLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayTotalLabelTextView == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayTotalValueTextView;
      TextView spendingAlertOverlayTotalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayTotalValueTextView == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayViewActivityReportButton;
      Button spendingAlertOverlayViewActivityReportButton = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayViewActivityReportButton == null) {
        break missingId;
      }

      id = R.id.spendingAlertOverlayWhiteContainer;
      ConstraintLayout spendingAlertOverlayWhiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (spendingAlertOverlayWhiteContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as the root and as
      // spendingAlertOverlayRootContainer, and the dividers go in as their nested bindings.
      return new ActivitySpendingAlertOverlayBinding((ConstraintLayout) rootView,
          spendingAlertOverlayCloseButton, binding_spendingAlertOverlayDivider1,
          binding_spendingAlertOverlayDivider2, spendingAlertOverlayHeaderTextView,
          spendingAlertOverlayInstructionTextView, spendingAlertOverlayLeadsCostTextView,
          spendingAlertOverlayLeadsCountTextView, spendingAlertOverlayOpportunitiesCostTextView,
          spendingAlertOverlayOpportunitiesCountTextView, spendingAlertOverlayRootContainer,
          spendingAlertOverlayThisWeekTextView, spendingAlertOverlayTotalLabelTextView,
          spendingAlertOverlayTotalValueTextView, spendingAlertOverlayViewActivityReportButton,
          spendingAlertOverlayWhiteContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix joined
    // to that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
