/*
 * Binds the views of the statement_details_summary_item layout to typed final fields, so callers
 * can reach each child view without repeated lookups. The two inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind finds each required child by id under
 * that root, in a fixed order. If every child is found, bind passes them all to the private
 * constructor, and that instance is the result. At the first child that is absent, bind stops and
 * throws a NullPointerException naming that id's resource name. Instances hold no other state and
 * are made only through bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * Each instance wraps one inflated tree: every field points into the tree under rootView, and all
 * are set once, so they stay valid as long as that tree is in use.
 */
public final class StatementDetailsSummaryItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its LinearLayout type, so callers get the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditsAmountTextView;

  @NonNull
  public final TextView creditsDescriptionTextView;

  @NonNull
  public final TextView creditsHeaderTextView;

  /**
   * The credits, leads, opportunities, other and paymentsDue groups each have a RelativeLayout
   * section plus header, amount and description TextViews. The pastDue and outstandingBalance
   * groups have no description view.
   */
  @NonNull
  public final RelativeLayout creditsSection;

  @NonNull
  public final TextView detailsHeaderTextView;

  @NonNull
  public final RelativeLayout detailsSection;

  /**
   * The eight numbered dividers and outstandingBalanceDivider are typed as plain View, so only
   * View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * The empty* views and the filter* views are separate from the summary sections. They are plain
   * fields with no behaviour tied to them in this class.
   */
  @NonNull
  public final TextView emptyClearFilterButtonTextView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyHeaderTextView;

  @NonNull
  public final TextView emptyInstructionTextView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterDropDownArrow;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final TextView leadsAmountTextView;

  @NonNull
  public final TextView leadsDescriptionTextView;

  @NonNull
  public final TextView leadsHeaderTextView;

  @NonNull
  public final RelativeLayout leadsSection;

  @NonNull
  public final TextView opportunitiesAmountTextView;

  @NonNull
  public final TextView opportunitiesDescriptionTextView;

  @NonNull
  public final TextView opportunitiesHeaderTextView;

  @NonNull
  public final RelativeLayout opportunitiesSection;

  @NonNull
  public final TextView otherAmountTextView;

  @NonNull
  public final TextView otherDescriptionTextView;

  @NonNull
  public final TextView otherHeaderTextView;

  @NonNull
  public final RelativeLayout otherSection;

  @NonNull
  public final TextView outstandingBalanceAmountTextView;

  @NonNull
  public final View outstandingBalanceDivider;

  @NonNull
  public final TextView outstandingBalanceHeaderTextView;

  @NonNull
  public final RelativeLayout outstandingBalanceSection;

  @NonNull
  public final TextView pastDueAmountTextView;

  @NonNull
  public final TextView pastDueHeaderTextView;

  @NonNull
  public final RelativeLayout pastDueSection;

  @NonNull
  public final TextView paymentsDueAmountTextView;

  @NonNull
  public final TextView paymentsDueDescriptionTextView;

  @NonNull
  public final TextView paymentsDueHeaderTextView;

  @NonNull
  public final RelativeLayout paymentsDueSection;

  @NonNull
  public final TextView summaryHeaderTextView;

  /**
   * Reached only from bind, which has already checked every argument for null. The constructor
   * itself does no checks and just stores each view in the field of the same name.
   */
  private StatementDetailsSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creditsAmountTextView, @NonNull TextView creditsDescriptionTextView,
      @NonNull TextView creditsHeaderTextView, @NonNull RelativeLayout creditsSection,
      @NonNull TextView detailsHeaderTextView, @NonNull RelativeLayout detailsSection,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull TextView emptyClearFilterButtonTextView, @NonNull LinearLayout emptyContainer,
      @NonNull TextView emptyHeaderTextView, @NonNull TextView emptyInstructionTextView,
      @NonNull LinearLayout filterContainer, @NonNull ImageView filterDropDownArrow,
      @NonNull TextView filterTextView, @NonNull TextView leadsAmountTextView,
      @NonNull TextView leadsDescriptionTextView, @NonNull TextView leadsHeaderTextView,
      @NonNull RelativeLayout leadsSection, @NonNull TextView opportunitiesAmountTextView,
      @NonNull TextView opportunitiesDescriptionTextView,
      @NonNull TextView opportunitiesHeaderTextView,
      @NonNull RelativeLayout opportunitiesSection, @NonNull TextView otherAmountTextView,
      @NonNull TextView otherDescriptionTextView, @NonNull TextView otherHeaderTextView,
      @NonNull RelativeLayout otherSection, @NonNull TextView outstandingBalanceAmountTextView,
      @NonNull View outstandingBalanceDivider,
      @NonNull TextView outstandingBalanceHeaderTextView,
      @NonNull RelativeLayout outstandingBalanceSection, @NonNull TextView pastDueAmountTextView,
      @NonNull TextView pastDueHeaderTextView, @NonNull RelativeLayout pastDueSection,
      @NonNull TextView paymentsDueAmountTextView,
      @NonNull TextView paymentsDueDescriptionTextView,
      @NonNull TextView paymentsDueHeaderTextView, @NonNull RelativeLayout paymentsDueSection,
      @NonNull TextView summaryHeaderTextView) {
    this.rootView = rootView;
    this.creditsAmountTextView = creditsAmountTextView;
    this.creditsDescriptionTextView = creditsDescriptionTextView;
    this.creditsHeaderTextView = creditsHeaderTextView;
    this.creditsSection = creditsSection;
    this.detailsHeaderTextView = detailsHeaderTextView;
    this.detailsSection = detailsSection;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.emptyClearFilterButtonTextView = emptyClearFilterButtonTextView;
    this.emptyContainer = emptyContainer;
    this.emptyHeaderTextView = emptyHeaderTextView;
    this.emptyInstructionTextView = emptyInstructionTextView;
    this.filterContainer = filterContainer;
    this.filterDropDownArrow = filterDropDownArrow;
    this.filterTextView = filterTextView;
    this.leadsAmountTextView = leadsAmountTextView;
    this.leadsDescriptionTextView = leadsDescriptionTextView;
    this.leadsHeaderTextView = leadsHeaderTextView;
    this.leadsSection = leadsSection;
    this.opportunitiesAmountTextView = opportunitiesAmountTextView;
    this.opportunitiesDescriptionTextView = opportunitiesDescriptionTextView;
    this.opportunitiesHeaderTextView = opportunitiesHeaderTextView;
    this.opportunitiesSection = opportunitiesSection;
    this.otherAmountTextView = otherAmountTextView;
    this.otherDescriptionTextView = otherDescriptionTextView;
    this.otherHeaderTextView = otherHeaderTextView;
    this.otherSection = otherSection;
    this.outstandingBalanceAmountTextView = outstandingBalanceAmountTextView;
    this.outstandingBalanceDivider = outstandingBalanceDivider;
    this.outstandingBalanceHeaderTextView = outstandingBalanceHeaderTextView;
    this.outstandingBalanceSection = outstandingBalanceSection;
    this.pastDueAmountTextView = pastDueAmountTextView;
    this.pastDueHeaderTextView = pastDueHeaderTextView;
    this.pastDueSection = pastDueSection;
    this.paymentsDueAmountTextView = paymentsDueAmountTextView;
    this.paymentsDueDescriptionTextView = paymentsDueDescriptionTextView;
    this.paymentsDueHeaderTextView = paymentsDueHeaderTextView;
    this.paymentsDueSection = paymentsDueSection;
    this.summaryHeaderTextView = summaryHeaderTextView;
  }

  /**
   * Returns the exact view that was passed to bind, which is the top of the tree that holds every
   * field's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. LayoutInflater then ignores the layout_* attributes on the
   * layout's root, so the caller must supply layout params when adding the view somewhere.
   */
  @NonNull
  public static StatementDetailsSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementDetailsSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind needs
    // that root. Passing the parent still lets the root get layout params suited to that parent.
    View root = inflater.inflate(R.layout.statement_details_summary_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the root
    // stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds an instance from a tree that is already inflated, such as a recycled item view. The
   * root must be a LinearLayout, and every listed id must be present under it. Otherwise bind
   * throws instead of returning an object that holds nulls.
   */
  @NonNull
  public static StatementDetailsSummaryItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the throw that follows the block. Only a run
    // where all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.creditsAmountTextView;
      // findChildViewById searches beneath rootView and returns null when no view has that id. It
      // is typed by the variable it is assigned to, so a view of the wrong class fails with a
      // ClassCastException here rather than being reported as missing.
      TextView creditsAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsAmountTextView == null) {
        break missingId;
      }

      id = R.id.creditsDescriptionTextView;
      TextView creditsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.creditsHeaderTextView;
      TextView creditsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.creditsSection;
      RelativeLayout creditsSection = ViewBindings.findChildViewById(rootView, id);
      if (creditsSection == null) {
        break missingId;
      }

      id = R.id.detailsHeaderTextView;
      TextView detailsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.detailsSection;
      RelativeLayout detailsSection = ViewBindings.findChildViewById(rootView, id);
      if (detailsSection == null) {
        break missingId;
      }

      // Lookups follow the order of the fields, and only the first absent id is reported. For
      // example, if both divider3 and filterTextView are absent, divider3 is checked earlier, so
      // the exception names divider3 and filterTextView is never looked up.
      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.emptyClearFilterButtonTextView;
      TextView emptyClearFilterButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyClearFilterButtonTextView == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyHeaderTextView;
      TextView emptyHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeaderTextView == null) {
        break missingId;
      }

      id = R.id.emptyInstructionTextView;
      TextView emptyInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyInstructionTextView == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterDropDownArrow;
      ImageView filterDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterDropDownArrow == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.leadsAmountTextView;
      TextView leadsAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadsAmountTextView == null) {
        break missingId;
      }

      id = R.id.leadsDescriptionTextView;
      TextView leadsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.leadsHeaderTextView;
      TextView leadsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.leadsSection;
      RelativeLayout leadsSection = ViewBindings.findChildViewById(rootView, id);
      if (leadsSection == null) {
        break missingId;
      }

      id = R.id.opportunitiesAmountTextView;
      TextView opportunitiesAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiesAmountTextView == null) {
        break missingId;
      }

      id = R.id.opportunitiesDescriptionTextView;
      TextView opportunitiesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiesDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.opportunitiesHeaderTextView;
      TextView opportunitiesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiesHeaderTextView == null) {
        break missingId;
      }

      id = R.id.opportunitiesSection;
      RelativeLayout opportunitiesSection = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiesSection == null) {
        break missingId;
      }

      id = R.id.otherAmountTextView;
      TextView otherAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountTextView == null) {
        break missingId;
      }

      id = R.id.otherDescriptionTextView;
      TextView otherDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.otherHeaderTextView;
      TextView otherHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherHeaderTextView == null) {
        break missingId;
      }

      id = R.id.otherSection;
      RelativeLayout otherSection = ViewBindings.findChildViewById(rootView, id);
      if (otherSection == null) {
        break missingId;
      }

      id = R.id.outstandingBalanceAmountTextView;
      TextView outstandingBalanceAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalanceAmountTextView == null) {
        break missingId;
      }

      id = R.id.outstandingBalanceDivider;
      View outstandingBalanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalanceDivider == null) {
        break missingId;
      }

      id = R.id.outstandingBalanceHeaderTextView;
      TextView outstandingBalanceHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalanceHeaderTextView == null) {
        break missingId;
      }

      id = R.id.outstandingBalanceSection;
      RelativeLayout outstandingBalanceSection = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalanceSection == null) {
        break missingId;
      }

      id = R.id.pastDueAmountTextView;
      TextView pastDueAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAmountTextView == null) {
        break missingId;
      }

      id = R.id.pastDueHeaderTextView;
      TextView pastDueHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastDueHeaderTextView == null) {
        break missingId;
      }

      id = R.id.pastDueSection;
      RelativeLayout pastDueSection = ViewBindings.findChildViewById(rootView, id);
      if (pastDueSection == null) {
        break missingId;
      }

      id = R.id.paymentsDueAmountTextView;
      TextView paymentsDueAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsDueAmountTextView == null) {
        break missingId;
      }

      id = R.id.paymentsDueDescriptionTextView;
      TextView paymentsDueDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsDueDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentsDueHeaderTextView;
      TextView paymentsDueHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsDueHeaderTextView == null) {
        break missingId;
      }

      id = R.id.paymentsDueSection;
      RelativeLayout paymentsDueSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentsDueSection == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the lines below means all 44 child views were found.
      id = R.id.summaryHeaderTextView;
      TextView summaryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeaderTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // therefore fails with a ClassCastException here, but only when no child is missing, because
      // a missing child is reported first.
      return new StatementDetailsSummaryItemBinding((LinearLayout) rootView, creditsAmountTextView,
          creditsDescriptionTextView, creditsHeaderTextView, creditsSection, detailsHeaderTextView,
          detailsSection, divider0, divider1, divider2, divider3, divider4, divider5, divider6,
          divider7, emptyClearFilterButtonTextView, emptyContainer, emptyHeaderTextView,
          emptyInstructionTextView, filterContainer, filterDropDownArrow, filterTextView,
          leadsAmountTextView, leadsDescriptionTextView, leadsHeaderTextView, leadsSection,
          opportunitiesAmountTextView, opportunitiesDescriptionTextView,
          opportunitiesHeaderTextView, opportunitiesSection, otherAmountTextView,
          otherDescriptionTextView, otherHeaderTextView, otherSection, outstandingBalanceAmountTextView,
          outstandingBalanceDivider, outstandingBalanceHeaderTextView, outstandingBalanceSection,
          pastDueAmountTextView, pastDueHeaderTextView, pastDueSection, paymentsDueAmountTextView,
          paymentsDueDescriptionTextView, paymentsDueHeaderTextView, paymentsDueSection,
          summaryHeaderTextView);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example
    // com.norrino.pros:id/divider3, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so inflate and bind declare nothing, and a layout that lacks
    // a required view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
