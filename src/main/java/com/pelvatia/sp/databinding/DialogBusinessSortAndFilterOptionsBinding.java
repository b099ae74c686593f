/*
 * Binds the views of the dialog_business_sort_and_filter_options layout, which has two radio
 * groups, their radio buttons, a title, a close control and an apply button, to typed public
 * fields. inflate always attaches the layout to a required parent and then binds that parent, so
 * the parent serves as the root. bind looks up thirteen required children one after another and
 * constructs the binding only if all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Only bind creates instances; the fields are final and set once, so a binding keeps the same
 * views for its whole life.
 */
public final class DialogBusinessSortAndFilterOptionsBinding implements ViewBinding {
  /**
   * Set to the view passed to bind; after inflate, this is the parent the layout was added into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton angiFilter;

  @NonNull
  public final Button applySortAndFilterButton;

  @NonNull
  public final RadioButton businessSort;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RadioButton customerSort;

  @NonNull
  public final RadioGroup filterGroup;

  /**
   * Filled from the id home_advisor_filter, whose name does not match this field, so renaming
   * either one means updating that lookup in bind.
   */
  @NonNull
  public final RadioButton obriDexFilter;

  @NonNull
  public final RadioButton reviewSort;

  @NonNull
  public final FrameLayout sortAndFilterOptionsMoreBottomSheet;

  @NonNull
  public final TextView sortAndFilterTitle;

  @NonNull
  public final RadioGroup sortGroup;

  @NonNull
  public final View topDivider;

  /**
   * Receives the thirteen resolved children in field order and only stores them; bind has already
   * confirmed that none is null.
   */
  private DialogBusinessSortAndFilterOptionsBinding(@NonNull View rootView,
      @NonNull RadioButton angiFilter, @NonNull Button applySortAndFilterButton,
      @NonNull RadioButton businessSort, @NonNull TextView closeBtn,
      @NonNull ConstraintLayout content, @NonNull RadioButton customerSort,
      @NonNull RadioGroup filterGroup, @NonNull RadioButton obriDexFilter,
      @NonNull RadioButton reviewSort, @NonNull FrameLayout sortAndFilterOptionsMoreBottomSheet,
      @NonNull TextView sortAndFilterTitle, @NonNull RadioGroup sortGroup,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.angiFilter = angiFilter;
    this.applySortAndFilterButton = applySortAndFilterButton;
    this.businessSort = businessSort;
    this.closeBtn = closeBtn;
    this.content = content;
    this.customerSort = customerSort;
    this.filterGroup = filterGroup;
    this.obriDexFilter = obriDexFilter;
    this.reviewSort = reviewSort;
    this.sortAndFilterOptionsMoreBottomSheet = sortAndFilterOptionsMoreBottomSheet;
    this.sortAndFilterTitle = sortAndFilterTitle;
    this.sortGroup = sortGroup;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is always attached to parent, and the parent is the view that gets bound and
   * returned by getRoot.
   */
  @NonNull
  public static DialogBusinessSortAndFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early on null, because a null root would make the inflater return the views unattached
    // and leave bind with no tree to search.
    Objects.requireNonNull(parent, "parent");
    // The return value is not needed, since with a non-null root the inflater adds the new views
    // to parent and bind then searches parent.
    inflater.inflate(R.layout.dialog_business_sort_and_filter_options, parent);
    return bind(parent);
  }

  /**
   * Can also be called on a tree that was inflated elsewhere, as long as every required id is
   * present under rootView.
   */
  @NonNull
  public static DialogBusinessSortAndFilterOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block and skips the constructor call, so execution falls
    // through to the error path with id holding the failed lookup. If filter_group is absent, for
    // instance, six lookups succeed first and the exception names filter_group.
    missingId: {
      id = R.id.angi_filter;
      RadioButton angiFilter = ViewBindings.findChildViewById(rootView, id);
      if (angiFilter == null) {
        break missingId;
      }

      id = R.id.apply_sort_and_filter_button;
      Button applySortAndFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applySortAndFilterButton == null) {
        break missingId;
      }

      id = R.id.business_sort;
      RadioButton businessSort = ViewBindings.findChildViewById(rootView, id);
      if (businessSort == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customer_sort;
      RadioButton customerSort = ViewBindings.findChildViewById(rootView, id);
      if (customerSort == null) {
        break missingId;
      }

      id = R.id.filter_group;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      // The resource id and the variable name differ here; the value is still stored in
      // obriDexFilter.
      id = R.id.home_advisor_filter;
      RadioButton obriDexFilter = ViewBindings.findChildViewById(rootView, id);
      if (obriDexFilter == null) {
        break missingId;
      }

      id = R.id.review_sort;
      RadioButton reviewSort = ViewBindings.findChildViewById(rootView, id);
      if (reviewSort == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_options_more_bottom_sheet;
      FrameLayout sortAndFilterOptionsMoreBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterOptionsMoreBottomSheet == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_title;
      TextView sortAndFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterTitle == null) {
        break missingId;
      }

      id = R.id.sort_group;
      RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortGroup == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups have found their views.
      return new DialogBusinessSortAndFilterOptionsBinding(rootView, angiFilter,
          applySortAndFilterButton, businessSort, closeBtn, content, customerSort, filterGroup,
          obriDexFilter, reviewSort, sortAndFilterOptionsMoreBottomSheet, sortAndFilterTitle,
          sortGroup, topDivider);
    }
    // Resolves the id that failed to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
